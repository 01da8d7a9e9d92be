/*
 * Completes the request's future from a binder callback. A file descriptor becomes an auto-closing
 * input stream, and a status becomes an ErrorCodeException carrying its message and code.
 */
package app.ads;

import android.os.ParcelFileDescriptor;

import app.ads2.ErrorCodeException;
import app.ads2.StatusInfo;

public final class StreamCallbackHandler extends ParcelServiceStub {
  public final ConnectionBase request;

  public StreamCallbackHandler(ConnectionBase request) {
    super();
    this.request = request;
  }

  @Override
  public final void onFileReady(ParcelFileDescriptor fileDescriptor) {
    SettableFuture result = request.future;
    ParcelFileDescriptor.AutoCloseInputStream stream =
        new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
    // checkState receives the result of set, which is false when the future was already completed.
    // Closing the stream also closes the descriptor.
    SettableFuture.checkState(result.delegate.set(stream));
  }

  @Override
  public final void onStatusReceived(StatusInfo statusInfo) {
    SettableFuture result = request.future;
    ErrorCodeException exception = new ErrorCodeException(statusInfo.message, statusInfo.code);
    SettableFuture.checkState(result.delegate.setException(exception));
  }
}

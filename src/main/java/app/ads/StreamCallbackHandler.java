package app.ads;

import android.os.ParcelFileDescriptor;

import app.ads2.ErrorCodeException;
import app.ads2.StatusInfo;

public final class StreamCallbackHandler extends ParcelServiceStub {
  public final FutureHolder holder;

  public StreamCallbackHandler(FutureHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onStream(ParcelFileDescriptor fileDescriptor) {
    SettableFuture result = holder.result;
    ParcelFileDescriptor.AutoCloseInputStream stream =
        new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
    SettableFuture.checkState(result.delegate.set(stream));
  }

  @Override
  public final void onMetadata(StatusInfo statusInfo) {
    SettableFuture result = holder.result;
    ErrorCodeException exception = new ErrorCodeException(statusInfo.message, statusInfo.code);
    SettableFuture.checkState(result.delegate.setException(exception));
  }
}

package app.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.account.service.ServiceClient;
import app.util.TextAppender;

/**
 * Connection callbacks that complete a pending result with the loader's service once connected,
 * or fail it when the connection is suspended.
 */
public final class ConnectionCallbacks3 implements ServiceClient.ConnectionCallbacks {
  public final AdLoader connectionHolder;
  public final ResultFuture callback;

  public ConnectionCallbacks3(AdLoader connectionHolder, ResultFuture callback) {
    this.connectionHolder = connectionHolder;
    this.callback = callback;
  }

  @Override
  public final void onConnectionSuspended(int i) {
    ResultFuture pending = callback;
    RuntimeException exception = new RuntimeException(TextAppender.appendLabelled("", new StringBuilder(34), i));
    ResultFuture.handleResult(pending.future.setFailure(exception));
  }

  @Override
  public final void onConnected(Bundle bundle) {
    try {
      ResultFuture pending = this.callback;
      LoaderService service = (LoaderService) this.connectionHolder.session.getService();
      ResultFuture.handleResult(pending.future.setResult(service));
    } catch (DeadObjectException e) {
      ResultFuture.handleResult(this.callback.future.setFailure(e));
    }
  }
}

/*
 * Bridges a service connection to a future. Once connected, the loader session's service is cast
 * and set as the future's value. A suspension or a dead-object error instead completes it
 * exceptionally.
 */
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
  public final SettableFuture callback;

  public ConnectionCallbacks3(AdLoader connectionHolder, SettableFuture callback) {
    this.connectionHolder = connectionHolder;
    this.callback = callback;
  }

  @Override
  public final void onConnectionSuspended(int i) {
    SettableFuture pending = callback;
    // The suspension cause code i is appended to the message, so the failure records the cause.
    RuntimeException exception = new RuntimeException(TextAppender.appendLabelled("", new StringBuilder(34), i));
    SettableFuture.checkState(pending.delegate.setException(exception));
  }

  @Override
  public final void onConnected(Bundle bundle) {
    try {
      SettableFuture pending = this.callback;
      LoaderService service = (LoaderService) this.connectionHolder.session.getService();
      // getService can throw DeadObjectException when the remote process has died; the catch below
      // fails the future on that path.
      SettableFuture.checkState(pending.delegate.set(service));
    } catch (DeadObjectException e) {
      SettableFuture.checkState(this.callback.delegate.setException(e));
    }
  }
}

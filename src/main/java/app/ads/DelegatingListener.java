package app.ads;

import android.view.View;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.SignalListener;

public final class DelegatingListener implements SignalListener {

  @GuardedBy("this")
  public SignalListener delegate;

  @Override
  public final synchronized void onStarted() {
    if (this.delegate != null) {
      this.delegate.onStarted();
    }
  }

  @Override
  public final synchronized void onStopped() {
    if (this.delegate != null) {
      this.delegate.onStopped();
    }
  }

  @Override
  public final synchronized void onViewReady(View view) {
    if (this.delegate != null) {
      this.delegate.onViewReady(view);
    }
  }
}

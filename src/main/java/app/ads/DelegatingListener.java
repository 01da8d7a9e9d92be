/*
 * Forwards start, stop and recordClick to a replaceable SignalListener delegate and does nothing
 * while it is null. Each method synchronizes on this, matching the GuardedBy annotation, so code
 * that replaces delegate should hold the same lock.
 */
package app.ads;

import android.view.View;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.SignalListener;

public final class DelegatingListener implements SignalListener {

  @GuardedBy("this")
  public SignalListener delegate;

  @Override
  public final synchronized void start() {
    if (this.delegate != null) {
      this.delegate.start();
    }
  }

  @Override
  public final synchronized void stop() {
    if (this.delegate != null) {
      this.delegate.stop();
    }
  }

  @Override
  public final synchronized void recordClick(View view) {
    if (this.delegate != null) {
      this.delegate.recordClick(view);
    }
  }
}

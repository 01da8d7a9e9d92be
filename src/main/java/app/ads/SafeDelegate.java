/*
 * Wraps an optional video controller and an optional event source. setVideoModel and getVideoModel
 * are forwarded to the controller under a private lock. The two time and volume getters read from
 * the source without the lock and return 0.0f when it is null. Every other control method throws
 * RemoteException.
 */
package app.ads;

import android.os.RemoteException;

import javax.annotation.Nullable;

public final class SafeDelegate extends AdServiceStub3 {
  @Nullable
  public final AdInfoService2 source;
  @Nullable
  public final VideoControllerInterface delegate;
  /**
   * Guards only the delegate calls; the source reads do not take it.
   */
  public final Object lock = new Object();

  public SafeDelegate(@Nullable VideoControllerInterface videoController, @Nullable AdInfoService2 videoEventListener) {
    this.delegate = videoController;
    this.source = videoEventListener;
  }

  @Override
  public final float getVolume() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final float getDuration() {
    // Returns 0.0f when no source was supplied.
    return this.source != null ? this.source.getVolume() : 0.0f;
  }

  @Override
  public final float getCurrentTime() {
    return this.source != null ? this.source.getCurrentTime() : 0.0f;
  }

  @Override
  public final void setMuted(boolean z) {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final boolean isMuted() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final void play() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final void pause() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final void stop() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final boolean isPlaying() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final boolean isReady() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final int getPlaybackState() {
    throw sneakyThrow(new RemoteException());
  }

  @Override
  public final void setVideoModel(VideoControls videoControls) {
    synchronized (this.lock) {
      // A null delegate makes this a no-op, so callers need not check it.
      if (this.delegate != null) {
        this.delegate.setVideoModel(videoControls);
      }
    }
  }

  @Override
  public final VideoControls getVideoModel() {
    synchronized (this.lock) {
      if (this.delegate != null) {
        VideoControls videoModel = this.delegate.getVideoModel();
        // The delegate's answer is returned while the lock is still held, so two model calls never
        // overlap.
        return videoModel;
      }
      return null;
    }
  }

  // Throws a checked exception from a method that does not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so no throws clause is needed; the cast
    // is erased at runtime, and the RemoteException propagates as it is. Writing the call as
    // "throw sneakyThrow(...)" tells the compiler the method does not return normally.
    throw (T) thrown;
  }
}

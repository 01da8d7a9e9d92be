/*
 * One-shot completion flag that tryFinish settles and that accept reports to a StateListener2.
 */
package app.ads;

public final class CompletionFlag implements Listener2 {
  public final int kind;
  public boolean completed;

  public CompletionFlag() {
    this.kind = 0;
  }

  public CompletionFlag(boolean z, int i) {
    this.kind = i;
    if (i != 2 && i != 3) {
      this.completed = z;
    } else {
      this.completed = z;
    }
  }

  /**
   * Only the first call on an unfinished flag returns true, and notifyAll then wakes any thread
   * waiting on this object's monitor.
   */
  public synchronized boolean tryFinish() {
    if (this.completed) {
      return false;
    }
    this.completed = true;
    notifyAll();
    return true;
  }

  @Override // app.ads.Listener2
  public void accept(Object obj) {
    // Kind 1 calls setEnabled; all other kinds call setActive.
    switch (this.kind) {
      case 1:
        ((StateListener2) obj).setEnabled(this.completed);
        return;
      default:
        ((StateListener2) obj).setActive(this.completed);
        return;
    }
  }
}

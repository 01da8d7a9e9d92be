/*
 * Binder interface that reports integer progress updates and a final completion event.
 */
package app.ads;

import android.os.IInterface;

public interface StatusListener extends IInterface {
  void onProgress(int i);

  void onComplete();
}

/*
 * Callbacks for start, stop and a click on a view.
 */
package ads.signals;

import android.view.View;

public interface SignalListener {
   void start();

   void stop();

   void recordClick(View view);
}

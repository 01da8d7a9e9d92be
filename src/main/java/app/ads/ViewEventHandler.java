/*
 * Declares the callbacks a view-event receiver supplies: a plain event notice, raw touch events
 * and a JSON signal snapshot.
 */
package app.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface ViewEventHandler {
  void onViewEvent();

  void onTouchEvent(MotionEvent motionEvent);

  JSONObject getSignals();
}

/*
 * Adds a stored amount to a running frame total when run. The constructor used picks the target: a
 * ListenerHolder whose listener is a FrameCounter, or a NativeCallbackAdapter whose callback is a
 * Marker5.
 */
package app.ads;

import dispatch.ListenerHolder;

public final class DispatchTask3 implements Runnable {

    public final int tag;

    public DispatchTask3(ListenerHolder holder, int amount, long elapsedRealtime) {
      this.tag = 0;
      this.target = holder;
      this.amount = amount;
    }

    public final Object target;

    public final int amount;

    @Override
    public final void run() {
      // Tag 0 is set only by the ListenerHolder constructor, and any other tag takes the adapter
      // branch; each cast fails with ClassCastException if the target holds another type.
      switch (tag) {
        case 0:
          {
            FrameListener listener = (FrameListener) ((ListenerHolder) this.target).listener;
            int sdkVersion = DeviceUtils2.sdkVersion;
            ((FrameCounter) listener).total += amount;
            return;
          }
        default:
          {
            FrameCallback callback = (FrameCallback) ((NativeCallbackAdapter) this.target).callback;
            ((Marker5) callback).total += amount;
            return;
          }
      }
    }

    public DispatchTask3(NativeCallbackAdapter obj, int amount, long elapsedRealtimeNs) {
      this.tag = 1;
      this.target = obj;
      this.amount = amount;
    }
}

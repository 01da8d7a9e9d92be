/*
 * Runnable that acts on the listener of a ViewHost and does nothing when that listener is null.
 * Kind 0 makes the listener's view invisible. Any other kind stops the listener's tracker and
 * posts a DispatchTask for it to the main handler. Both branches cast the listener to
 * VisibilityAwareView.
 */
package app.ads;

import android.view.View;

import app.ads2.ClientUtil;
import app.ads2.DispatchTask;

public final class ViewHideTask implements Runnable {

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                {
                    ViewHost th = target;
                    {
                        VisibilityListener l = th.listener;
                        // INVISIBLE keeps the view's layout space, unlike GONE.
                        if (l != null) {
                            ((VisibilityAwareView)l).view.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                }
            default:
                {
                    ViewHost th = target;
                    {
                        VisibilityListener l = th.listener;
                        if (l != null) {
                            VisibilityAwareView svh = (VisibilityAwareView)l;
                            svh.tracker.stop();
                            // The follow-up runs later on the main handler, after the tracker has
                            // already been stopped here.
                            ClientUtil.mainHandler.post(new DispatchTask(svh));
                        }
                    }
                    break;
                }
        }
    }

	public ViewHideTask(ViewHost viewHost, int count) {
		super();
		this.kind = count;
		if (count != 1) {
			this.target = viewHost;
		} else {
			this.target = viewHost;
		}
	}

	public final int kind;
    public final ViewHost target;
}

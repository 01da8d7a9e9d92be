/*
 * Runs one of two teardown calls on a web view when executed: action 0 destroys it, and any other
 * action calls onDestroyView.
 */
package app.ads;

public final class LifecycleRunnable implements Runnable {
	public final int action;
	public final AdWebView target;
	
	public LifecycleRunnable(AdWebView webview, int action) {
		this.action = action;
        if (action != 1) {
        	this.target = webview;
        	return;
        } else {
        	this.target = webview;
        	return;
        }
    }
	
	@Override
	public final void run() {
        switch (this.action) {
        	case 0:
        		this.target.destroy();
        		break;
        	default:	
				this.target.onDestroyView();
        }    
    }
}

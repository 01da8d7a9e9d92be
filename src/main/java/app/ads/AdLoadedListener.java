/*
 * On reset, tells the owning web view's ad size, when one is present, that loading has finished.
 */
package app.ads;

public final class AdLoadedListener implements Resettable2 {
    public final AdWebView owner;

    public AdLoadedListener(AdWebView adWebView) {
        this.owner = adWebView;
    }

    @Override
    public final void reset() {
        AdWebView adWebView = this.owner;
        if (adWebView.getAdSize() != null) {
            adWebView.getAdSize().notifyLoaded();
        }
    }
}

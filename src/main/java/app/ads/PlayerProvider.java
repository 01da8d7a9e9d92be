/*
 * Supplies a LoadController by calling the wrapped ErrorReporter provider on each get and
 * returning that reporter's loadController field; nothing is cached here.
 */
package app.ads;

import overlay.OverlayConfig;

public final class PlayerProvider implements Provider2<LoadController> {

    public PlayerProvider(OverlayConfig overlayConfig, Provider2<ErrorReporter> provider) {
        this.provider = provider;
    }

    @Override
    public final LoadController get() {
        return provider.get().loadController;
    }

    public final Provider2<ErrorReporter> provider;
}

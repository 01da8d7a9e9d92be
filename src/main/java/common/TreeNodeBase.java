package common;

import ads.overlay.OverlayListener;
import app.ads.Listener2;

// Tells each overlay listener of a ListenerMultiplexer the overlay's exit state (kind 4).
public final class TreeNodeBase implements Listener2<OverlayListener> {
    public final int value;
    public final int kind;

    public TreeNodeBase(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept(OverlayListener listener) {
        listener.setExitState(this.value);
    }
}

package app.ads;

import ads.ListenerCall;
import ads.overlay.OverlayListener;

// Kind 2: a picture parameter set's id. Kind 6: the exit state handed to an overlay listener.
public final class PpsData implements ListenerCall<OverlayListener> {
  public final int id;
  public final int kind;

  public PpsData(int id, int kind) {
    this.id = id;
    this.kind = kind;
  }

  @Override
  public final void invoke(OverlayListener listener) {
    if (this.kind == 6) {
      listener.setExitState(this.id);
    }
  }
}

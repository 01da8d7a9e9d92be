package app.ads;

import android.graphics.Rect;

// An event of a tracked ad view: whether the view is active (on screen) and its bounds on screen.
public final class TouchEvent {
    public final boolean active;
    public final Rect bounds;

    public TouchEvent(boolean active, Rect bounds) {
        this.active = active;
        this.bounds = bounds;
    }
}

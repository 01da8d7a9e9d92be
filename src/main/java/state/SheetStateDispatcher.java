package state;

/** Tells a bottom sheet's observers of its state; an observer is known by its type alone here. */
public final class SheetStateDispatcher {
    public interface SheetStateObserver {
    }
}

package app.ads;

/**
 * Applies one Schedule to a listener chosen by kind. For kind 0 the hub's onResult receives the
 * target; any other kind casts the object to ResultListener instead.
 */
public final class DispatchHolder implements EventDispatcher, ListenerDispatcher {
    public final int kind;
    public final Schedule target;

    @Override
    public final void dispatch(Object obj) {
        switch (kind) {
            case 0:
                ((AdListenerHub) obj).onResult(target);
                return;
            default:
                ((ResultListener) obj).onResult(target);
                return;
        }
    }

    public DispatchHolder(Schedule schedule, int i) {
        this.kind = i;
        this.target = schedule;
    }
}

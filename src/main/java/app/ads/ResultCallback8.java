/*
 * Holds one StateMessage and passes it on: to a StateListener2's onDone when accepted, or as the
 * policy on a ConfigBuilder on each event.
 */
package app.ads;

public final class ResultCallback8 implements Listener2, EventListener3 {
    public final StateMessage target;

    @Override
    public final void accept(Object obj) {
        StateMessage policy = this.target;
        ((StateListener2) obj).onDone(policy);
    }

    @Override
    public final void onEvent(ConfigBuilder builder) {
        builder.setPolicy(target);
    }

    public ResultCallback8(StateMessage policy, int i) {
        this.target = policy;
    }
}

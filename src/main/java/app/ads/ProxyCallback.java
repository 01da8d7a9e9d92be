/*
 * Binds one StateMessage and hands it on: as a listener action it calls onStart with it, and as an
 * event handler it sets it as a builder's policy.
 */
package app.ads;

public final class ProxyCallback implements Listener2, EventListener3 {
    public final StateMessage target;

    public ProxyCallback(StateMessage target, int i) {
        this.target = target;
    }

    @Override
    public void accept(Object listener) {
        ((StateListener2) listener).onStart(this.target);
    }

    @Override
    public void onEvent(ConfigBuilder builder) {
        builder.setPolicy(this.target);
    }
}

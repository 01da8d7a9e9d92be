/*
 * Carries a value and a name to a listener. Kind 0 calls onAppEvent on an AdStateListener, and
 * every other kind calls onMessage on a ServiceCallback.
 */
package app.ads;

public final class StringPairAction implements Listener2, Acceptor {
    public final String value;
    public final String name;
    public final int kind;

    public StringPairAction(String value, String str, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.value = value;
                this.name = str;
                return;

            case 1:
            default:
                this.value = value;
                this.name = str;
                return;

        }
    }

    @Override
    public final void accept(Object player) {

        // A player of the wrong type for the kind fails the cast with a ClassCastException.
        switch (kind) {
            case 0:
                ((AdStateListener) player).onAppEvent(value, name);
                return;
            default:
                ((ServiceCallback) player).onMessage(value, name);
        }
    }
}

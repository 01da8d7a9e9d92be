/*
 * Delivers a stored pair of strings to a listener whose kind depends on type. Type 0 treats the
 * object as an AdEventRelay and calls onAppEvent; any other type treats it as an AdEventListener3.
 */
package app.ads;

public final class PairConsumer implements EventMarker, Listener2 {
    public final int type;
    public final String first;
    public final String second;

    public PairConsumer(String first, String second, int type) {
        this.type = type;
        // Both branches store the same two fields, so type only changes what accept does.
        if (type == 1) {
            this.first = first;
            this.second = second;
            return;
        }
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                String first = this.first;
                String second = this.second;
                ((AdEventRelay) obj).onAppEvent(first, second);
                return;
            default:
                String first2 = this.first;
                String second2 = this.second;
                ((AdEventListener3) obj).onEvent(first2, second2);
                return;
        }
    }
}

/*
 * Holds one string and passes it on through three listener roles: as an error to an
 * AdEventListener3, to a Writer2, or into a ConfigBuilder's instance.
 */
package app.ads;

public final class StringValue implements EventListener2, Listener2, EventListener3 {
    public final String value;

    // Every variant stores the same value.
    public StringValue(String value, int i) {
        if (i != 1) {
            if (i != 2) {
                this.value = value;
                return;
            }
            this.value = value;
            return;
        }
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be an AdEventListener3, or the cast throws.
        String str = this.value;
        ((AdEventListener3) obj).onError(str);
    }

    @Override
    public void onEvent(Writer2 writer2) {
        writer2.write(this.value);
    }

    @Override
    public void onEvent(ConfigBuilder builder) {
        String str = this.value;
        // A built builder runs copyOnWrite and clears the flag before setString writes. Later
        // writes then skip the copy until the builder is marked built again.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StringUtil.setString(builder.instance, str);
    }
}

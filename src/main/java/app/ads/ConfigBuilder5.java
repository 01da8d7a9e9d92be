/*
 * Builder for KeyFormat2 messages; both constructors start from
 * KeyFormat2.getDefaultInstanceCopy().
 */
package app.ads;


public final class ConfigBuilder5 extends MessageBuilder2<KeyFormat2, ConfigBuilder5> {
    public ConfigBuilder5() {
        super(KeyFormat2.getDefaultInstanceCopy());
    }

    public ConfigBuilder5(Marker schema) {
        super(KeyFormat2.getDefaultInstanceCopy());
    }
}

/*
 * Builds BatchEntry messages, with both constructors starting from BatchEntry's default instance.
 */
package app.proto;


public final class ConfigBuilder2 extends BuilderBase<BatchEntry, ConfigBuilder2> {
    public ConfigBuilder2() {
        super(BatchEntry.getDefaultInstance());
    }

    public ConfigBuilder2(Object unused) {
        super(BatchEntry.getDefaultInstance());
    }
}

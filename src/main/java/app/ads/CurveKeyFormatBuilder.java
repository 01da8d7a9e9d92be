/*
 * Builds CurveKeyFormat messages, starting from its shared default instance.
 */
package app.ads;

public final class CurveKeyFormatBuilder extends MessageBuilder2<CurveKeyFormat, CurveKeyFormatBuilder> {
    public CurveKeyFormatBuilder() {
        super(CurveKeyFormat.getDefaultInstance());
    }
}

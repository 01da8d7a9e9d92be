/*
 * Builder for KeyMessage2 messages; both constructors start from the KeyMessage2 default instance.
 */
package app.ads;

public final class TemplateBuilder2 extends MessageBuilder2<KeyMessage2, TemplateBuilder2> {
    public TemplateBuilder2() {
        super(KeyMessage2.getDefaultInstance());
    }

    public TemplateBuilder2(com.google.android.gms.internal.ads.h1_2 marker) {
        this();
    }
}

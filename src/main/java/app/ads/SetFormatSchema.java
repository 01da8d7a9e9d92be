package app.ads;

import app.proto.FieldInfo;

import java.util.Collections;

/**
 * The schema of a message in the message-set wire format: such a message has no fields of its own, only
 * extensions, which are not kept here.
 */
public final class SetFormatSchema<T> extends com.google.android.gms.internal.ads.w1_2 {
    public SetFormatSchema(FieldFlavour unknownFields, ExtensionHandler extensions, Key2 defaultInstance) {
        super(defaultInstance, Collections.<FieldInfo>emptyList());
    }
}

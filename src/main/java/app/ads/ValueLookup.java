package app.ads;

import com.google.android.gms.internal.ads.e2_2;

public final class ValueLookup implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new ValueLookup();

    // Values 0 to 4 map to known constants; any other value is unsupported.
    @Override
    public final boolean isSupported(int protoValue) {
        e2_2 initial = e2_2.g;
        // For example, 5 or any negative value falls through every test to null, giving false.
        return (protoValue != 0
                ? protoValue != 1
                ? protoValue != 2
                ? protoValue != 3 ? protoValue != 4 ? null : e2_2.r
                : e2_2.q : e2_2.p
                : e2_2.o : e2_2.g) != null;
    }
}

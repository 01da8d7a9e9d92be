/*
 * Provider that builds a new object on each call to get, chosen by type: 0 gives a TripleHolder of
 * three fixed values, and any other type gives an AdComponent.
 */
package app.ads;

public final class ObjectFactory implements Provider2 {
    public final int type;

    public ObjectFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new TripleHolder(com.google.android.gms.internal.ads.h_2.y,
                        com.google.android.gms.internal.ads.h_2.z,
                        com.google.android.gms.internal.ads.h_2.P);
            default:
                return new AdComponent();
        }
    }
}

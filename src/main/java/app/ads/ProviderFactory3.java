/*
 * Supplies a fresh object on each get call, chosen by the kind fixed at construction: kind 0
 * builds a TripleHolder from three static values, and any other kind builds a DefaultProduct.
 */
package app.ads;

/**
 * Creates one of two objects, chosen by {@link #kind}.
 */
public final class ProviderFactory3 implements Provider2 {
    public final int kind;

    public ProviderFactory3(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new TripleHolder(com.google.android.gms.internal.ads.h_2.w,
                        com.google.android.gms.internal.ads.h_2.x,
                        com.google.android.gms.internal.ads.h_2.O);
            default:
                return new DefaultProduct();
        }
    }
}

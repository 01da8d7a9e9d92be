/*
 * Immutable holder for an AdServiceBinding, a ClientProxy and an AdInfoService2, all set once in
 * the constructor.
 */
package app.ads;

/**
 * A simple container that holds three values.
 */
public final class TrioHolder {
    public final AdServiceBinding first;
    public final ClientProxy second;
    public final AdInfoService2 third;

    public TrioHolder(AdServiceBinding first, ClientProxy second, AdInfoService2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

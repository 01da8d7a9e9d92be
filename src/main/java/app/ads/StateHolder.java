/*
 * A plain holder of seven mutable int fields with no behavior.
 */
package app.ads;

public final class StateHolder {
    public int alpha;
    public int beta;
    public int gamma;
    public int delta;
    public int epsilon;
    public int zeta;
    public int eta;
}

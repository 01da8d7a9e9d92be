package app.ads;

/** Picks the {@link ChainedFutureTask} constructor of one of {@link AdRequestTask}'s render modes; only ever null. */
public final class BridgeTaskTag {
    private BridgeTaskTag() {
    }
}

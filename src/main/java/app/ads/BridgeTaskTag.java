package app.ads;

/** Marks which of AdRequestTask's render steps a ChainedFutureTask runs; only its type is used, never a value. */
public final class BridgeTaskTag {
    private BridgeTaskTag() {
    }
}

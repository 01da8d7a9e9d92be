package app.proto;

import app.text.Strings;

// The batch size setting of the measurement, read from the settings store; flags() hands out this group.
public final class BatchSizeFlags {
    public static final BatchSizeFlags INSTANCE = new BatchSizeFlags();
    public static final Flag<Long> batchSizeFlag = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 1000L);

    public final BatchSizeFlags flags() {
        return this;
    }

    public final long batchSize() {
        return batchSizeFlag.get();
    }
}

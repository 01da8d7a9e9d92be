package app.proto;

import app.text.Strings;

// The upload batch setting of the measurement, read from the settings store; source hands out this group.
public final class UploadFlags implements Supplier<UploadFlags> {
    public static final UploadFlags INSTANCE = new UploadFlags();
    public static final Flag<Long> batchFlag = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 100L);
    public final Supplier<UploadFlags> source = new ConstantSupplier<UploadFlags>(this);

    @Override
    public final UploadFlags get() {
        return this;
    }

    public final long batch() {
        return batchFlag.get();
    }
}

package app.proto;

import app.text.Strings;

// The measurement's upload interval setting, read from the settings store; supplier hands out the setting.
public final class UploadConfigFacade {
    public static final UploadConfigFacade INSTANCE = new UploadConfigFacade();
    public static final Flag<Long> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 3600000L);
    public final Supplier<Flag<Long>> supplier = new ConstantSupplier<Flag<Long>>(FLAG);
}

package app.proto;

// Hands out the measurement settings (cache times, limits, intervals, texts), made once on first use.
public final class ConfigFacadeB implements Supplier<FlagSource> {
    public static final ConfigFacadeB INSTANCE = new ConfigFacadeB();
    public final Supplier<FlagSource> supplier = new LazySupplier<FlagSource>(new ConstantSupplier<FlagSource>(new FlagValues()));

    @Override
    public final FlagSource get() {
        return this.supplier.get();
    }
}

package app.measurement2;

// The config source used until the app config store is ready: it holds no values, so every setting keeps its default.
public final class DefaultValueSource implements ConnectionManager {
    public static final DefaultValueSource INSTANCE = new DefaultValueSource();

    @Override
    public final String getConfigValue(String appId, String key) {
        return null;
    }
}

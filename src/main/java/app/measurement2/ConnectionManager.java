package app.measurement2;

// Gives the value an app's downloaded measurement config holds for a key (null when it holds none).
public interface ConnectionManager {
    String getConfigValue(String appId, String key);
}

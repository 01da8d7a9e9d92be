/*
 * Holds one shared SdkInitializer, created when the class is first initialized.
 */
package app.ads;

public final class AppConfig2 {
    public static final SdkInitializer DEFAULT_CONFIG = new SdkInitializer();
}

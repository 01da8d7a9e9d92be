/*
 * Builds AppInfo messages, starting from AppInfo's shared default instance.
 */
package app.proto;

public final class AppInfoBuilder extends BuilderBase<AppInfo, AppInfoBuilder> {
    public AppInfoBuilder() {
        super(AppInfo.getDefaultInstance());
    }
}

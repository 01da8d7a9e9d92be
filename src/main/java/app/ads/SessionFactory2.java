/*
 * Builds a new ItemListStub on each get() from four injected providers.
 */
package app.ads;

/** A {@link Provider2 Provider} for {@link ItemListStub} instances. */
public final class SessionFactory2 implements Provider2<ItemListStub> {

  public final Provider2<AdConfig2> profileProvider;
  public final Provider2<String> nameProvider;
  public final Provider2<BundleData> bundleProvider;
  public final Provider2<UserSettings> settingsProvider;

  public SessionFactory2(
      Provider2<AdConfig2> profileProvider,
      Provider2<String> nameProvider,
      Provider2<BundleData> bundleProvider,
      Provider2<UserSettings> settingsProvider) {
    this.profileProvider = profileProvider;
    this.nameProvider = nameProvider;
    this.bundleProvider = bundleProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ItemListStub get() {
    // Three providers are cast to concrete classes, so get() throws ClassCastException unless they
    // are a ConfigProvider2, a StringSupplier2 and a SettingsHolder. Only bundleProvider is used
    // through the Provider2 interface.
    AdConfig2 profile = ((ConfigProvider2) profileProvider).getConfig();
    String sourceText = ((StringSupplier2) nameProvider).getSourceText();
    BundleData bundle = bundleProvider.get();
    UserSettings settings = ((SettingsHolder) settingsProvider).getSettings();
    return new ItemListStub(profile, sourceText, bundle, settings);
  }
}

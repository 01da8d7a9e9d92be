/*
 * Serves the AdConfig2 stored as the owner of a TaskHandler, through both the untyped get() and
 * the typed getConfig().
 */
package app.ads;

import app.util.Checks;

/** A {@link Provider2 Provider} for {@link AdConfig2}s. */
public final class ConfigProvider2 implements Provider2 {

  public final TaskHandler holder;

  public ConfigProvider2(TaskHandler holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return getConfig();
  }

  public AdConfig2 getConfig() {
    AdConfig2 cfg = (AdConfig2) holder.owner;
    Checks.checkNotNull(cfg);
    return cfg;
  }
}

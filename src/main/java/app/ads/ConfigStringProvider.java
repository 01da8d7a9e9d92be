/*
 * Supplies the string at config.get().stats.value, read afresh on each get call and passed through
 * Checks.requireNonNull first.
 */
package app.ads;

import app.util.Checks;

public final class ConfigStringProvider implements Provider2<String> {
  public final Provider2<SessionTimingListener> config;

  @Override
  public final String get() {
    String value = config.get().stats.value;
    Checks.requireNonNull(value);
    return value;
  }

  public ConfigStringProvider(AppDataSource appScope,Provider2<SessionTimingListener> config) {
    this.config = config;
  }
}

package app.ads;

/**
 * Builder for {@link KeyFormat} messages.
 */
public final class ConfigBuilder4
    extends MessageBuilder2<
    KeyFormat, ConfigBuilder4> {
  public ConfigBuilder4() {
    super(KeyFormat.getDefaultInstance());
  }
}

package app.ads;

public final class ConfigProvider3 implements ConfigHolder {
  public static final BoxWriter config;

  static {
    BoxWriterBuilder builder = BoxWriter.newBuilder();
    String name = r2.a_2.a("DQ==");
    // An already built builder has to be made writable again before it is changed.
    if (builder.built) {
      builder.ensureWritable();
      builder.built = false;
    }
    BoxWriter.setName((BoxWriter) builder.message, name);
    config = (BoxWriter) builder.buildMessage();
  }

  @Override // app.ads.ConfigHolder
  public final BoxWriter getConfig() {
    return config;
  }
}

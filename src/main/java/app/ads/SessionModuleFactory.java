package app.ads;

/**
 * The component graph's provider of the SDK version parcel ({@link AdSession3}) its module holds.
 */
public final class SessionModuleFactory implements Provider2<AdSession3> {
  public final AdSession3 session;

  public SessionModuleFactory(AdSession3 session) {
    this.session = session;
  }

  public final AdSession3 provideSession() {
    return this.session;
  }

  public final AdSession3 getSession() {
    return provideSession();
  }

  public final AdSession3 create() {
    return provideSession();
  }

  @Override
  public final AdSession3 get() {
    return provideSession();
  }
}

package app.ads;

import android.content.Context;

/**
 * The component graph's provider of the app's {@link Context} (the module that holds it).
 */
public final class ContextModule implements Provider2<Context> {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  public final Context getContext() {
    return this.context;
  }

  public final Context provideContext() {
    return getContext();
  }

  public final Context provide() {
    return getContext();
  }

  @Override
  public final Context get() {
    return getContext();
  }
}

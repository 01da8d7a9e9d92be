/*
 * Returns the package name of the context from the wrapped provider, failing fast when it is null.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;

/** Provides the package name of the provided context. */
public final class PackageNameProvider implements Provider2<String> {
  public final Provider2<Context> contextProvider;

  public PackageNameProvider(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final String get() {
    // The provider must be a ContextModule; any other implementation fails this cast.
    String packageName = ((ContextModule) contextProvider).getContext().getPackageName();
    Checks.requireNonNull(packageName);
    return packageName;
  }
}

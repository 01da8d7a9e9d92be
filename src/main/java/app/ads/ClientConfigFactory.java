/*
 * Assembles a ClientConfig by pulling each value from its injected provider on every get() call,
 * so each call can yield fresh objects. Several providers are cast to concrete factory types and
 * read through those types' own methods. The executor-bound set is rebuilt here from the static
 * shared executor and the set factory's own provider instead of being taken from mkProvider.get().
 * All fields are assigned once by the constructor and never changed.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.util.Checks;

import java.util.List;
import java.util.Set;

public final class ClientConfigFactory implements Provider2<ClientConfig> {
   public final Provider2<ClientData> dataProvider;
   public final Provider2<SessionInfo> sessionProvider;
   public final Provider2<ApplicationInfo> appInfoProvider;
   public final Provider2<String> packageNameProvider;
   public final Provider2<List<String>> packageNamesProvider;
   public final Provider2<PackageInfo> packageInfoProvider;
   public final Provider2<AsyncResult<String>> futureProvider;
   public final Provider2<settings.ClientSettings> settingsProvider;
   public final Provider2<String> stringProvider;
   public final Provider2<ExecutorBoundSet> mkProvider;

   @Override
   public final ClientConfig get() {
      ClientData data = this.dataProvider.get();
      // These casts require the injected providers to be exactly those factory types; any other
      // implementation fails here with ClassCastException.
      SessionInfo session = ((SessionInfoFactory)this.sessionProvider).provide();
      ApplicationInfo appInfo = ((AppInfoFactory)this.appInfoProvider).get();
      String packageName = ((PackageNameFactory)this.packageNameProvider).get();
      List<String> packageNames = Flags.getPrimaryKeys();
      PackageInfo packageInfo = this.packageInfoProvider.get();
      // The future provider is not read here; it is wrapped by DoubleCheckedLazy.of and passed on
      // as a Lazy.
      Lazy lazy = DoubleCheckedLazy.of(this.futureProvider);
      ((ClientSettingsFactory)this.settingsProvider).get();
      String value = this.stringProvider.get();
      ExecutorBoundSetFactory setFactory = (ExecutorBoundSetFactory)this.mkProvider;
      // The executor comes from static state, so it must have been assigned before get() runs;
      // checkNotNull guards that.
      AsyncExecutor executor = ExecutorHolder.executor;
      Checks.checkNotNull(executor);
      // mkProvider must be an ExecutorBoundSetFactory; only its setProvider is read, and the
      // resulting set is bound to the shared executor here.
      Set set = ((SetFactory)setFactory.setProvider).get();
      ExecutorBoundSet boundSet = new ExecutorBoundSet(executor, set);
      return new ClientConfig(data, session, appInfo, packageName, packageNames, packageInfo, lazy, value, boundSet);
   }

   public ClientConfigFactory(
      Provider2<ClientData> dataProvider,
      Provider2<SessionInfo> sessionProvider,
      Provider2<ApplicationInfo> appInfoProvider,
      Provider2<String> packageNameProvider,
      Provider2<List<String>> packageNamesProvider,
      Provider2<PackageInfo> packageInfoProvider,
      Provider2<AsyncResult<String>> futureProvider,
      Provider2<settings.ClientSettings> settingsProvider,
      Provider2<String> stringProvider,
      Provider2<ExecutorBoundSet> mkProvider
   ) {
      this.dataProvider = dataProvider;
      this.sessionProvider = sessionProvider;
      this.appInfoProvider = appInfoProvider;
      this.packageNameProvider = packageNameProvider;
      this.packageNamesProvider = packageNamesProvider;
      this.packageInfoProvider = packageInfoProvider;
      this.futureProvider = futureProvider;
      this.settingsProvider = settingsProvider;
      this.stringProvider = stringProvider;
      this.mkProvider = mkProvider;
   }
}

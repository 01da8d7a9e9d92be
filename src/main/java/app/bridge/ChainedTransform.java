/*
 * Implements Recoverer as a switch over six continuation steps: the constructor that runs supplies
 * source and fixes kind, and apply casts source and its input back and returns a future for the
 * next stage. The kind numbers do not follow constructor order, because RequestConfigurator is
 * kind 4 and FallbackResolver is kind 2. The largest step, kind 1, merges names from a map of JSON
 * strings into per-key tracked messages held by PendingFutures. It then builds a container message
 * under the shared lock and posts its bytes to the configured endpoint. The other kinds fetch a
 * click URL, delegate to a resolver, check a web view, load an ad web view, or parse JSON into an
 * AdRequest.
 */
package app.bridge;

import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdLoader4;
import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdWebView;
import app.ads.AdWebViewImpl;
import app.ads.BaseWebViewClient;
import app.ads.ConfigMessage2;
import app.ads.ContainerMessage;
import app.ads.ExecutableFuture;
import app.ads.ExecutorHolder2;
import app.ads.FallbackResolver;
import app.ads.FeatureFlags;
import app.ads.FlagHolder;
import app.ads.LoadRequest;
import app.ads.LogRunnable;
import app.ads.MessageBuilder2;
import app.ads.MultiTypeHolder;
import app.ads.PendingFutures;
import app.ads.Recoverer;
import app.ads.RequestConfigurator;
import app.ads.ResolvedFuture;
import app.ads.ResponseException;
import app.ads.SettableFuture;
import app.ads.Flags;
import app.ads.SignalException;
import app.ads.StringFutureMapper;
import app.ads.TaskExecutor2;
import app.ads.TrackedMessage;
import app.ads.AdSession2;
import app.ads.AdLoadException;
import app.ads2.ConnectionInfo;
import app.strings.Strings;
import app.util.LogUtils;
import ads.signals.SignalChain;
import util.Utils2;

public final class ChainedTransform implements Recoverer {
  /**
   * Fixed by the constructor; any value other than 0 to 4 falls to the kind 5 branch.
   */
  public final int kind;
  public final Object source;

  public ChainedTransform(ClickUrlProcessor clickUrlProcessor) {
    this.kind = 0;
    this.source = clickUrlProcessor;
  }

  public ChainedTransform(PendingFutures pendingFutures) {
    this.kind = 1;
    this.source = pendingFutures;
  }

  public ChainedTransform(RequestConfigurator requestConfigurator) {
    this.kind = 4;
    this.source = requestConfigurator;
  }

  public ChainedTransform(FallbackResolver fallbackResolver) {
    this.kind = 2;
    this.source = fallbackResolver;
  }

  public ChainedTransform(ExecutableFuture f) {
    this.kind = 3;
    this.source = f;
  }

  public ChainedTransform(SignalChain signalChain) {
    this.kind = 5;
    this.source = signalChain;
  }

  @Override
  public final ExecutableFuture apply(Object obj)
      throws AdLoadException, ResponseException, SignalException {

    switch (kind) {

      case 0: {
        ClickUrlProcessor processor = (ClickUrlProcessor) source;
        ArrayList list = (ArrayList) obj;
        return h1_2.l(
            processor.fetchClickUrl(Strings.decode("")),
            new AppendQueryFunction(processor, list),
            processor.taskExecutor
        );
      }

      case 1: {
        PendingFutures system = (PendingFutures) source;
        Map map = (Map) obj;
        ExecutableFuture future;
        try {
          // A null map skips the merge entirely but still reaches the send decision, using
          // whatever values changed and forced already hold.
          if (map != null) {
            for (String key : (Set<String>) map.keySet()) {
              // Each map value must be a JSON object string. A malformed one throws JSONException
              // and abandons the whole step through the catch below, even after earlier keys were
              // merged.
              JSONArray arr = new JSONObject((String) map.get(key))
                  .optJSONArray(Strings.decode(""));
              // Keys whose object lacks the array are skipped without logging.
              if (arr == null) continue;
              synchronized (system.lock) {
                int size = arr.length();
                TrackedMessage tracked;
                // The lock is already held here; Java monitors are reentrant, so this nested block
                // does not wait.
                synchronized (system.lock) {
                  tracked = (TrackedMessage) system.trackers.get(key);
                }
                // A key with no tracker is logged and skipped, and it leaves changed untouched.
                if (tracked == null) {
                  String msg = Strings.decode("");
                  String keyStr = String.valueOf(key);
                  Utils2.logIfEnabled(
                      keyStr.length() != 0 ? msg.concat(keyStr) : new String(msg)
                  );
                  continue;
                }
                for (int i = 0; i < size; i++) {
                  // Each array element must be an object holding the name field; getJSONObject and
                  // getString throw JSONException otherwise.
                  String name = arr.getJSONObject(i).getString(Strings.decode(""));
                  // The same guard precedes every mutation in this method: a builder marked built
                  // calls ensureOwnInstance and clears isBuilt before its instance is changed.
                  if (tracked.isBuilt) {
                    tracked.ensureOwnInstance();
                    tracked.isBuilt = false;
                  }
                  ConfigMessage2.addName((ConfigMessage2) tracked.instance, name);
                }
                // changed is a field of PendingFutures that this method only ever sets. Once any
                // key adds a name, it stays true for later calls here, while an empty array (size
                // 0) leaves it as it was.
                system.changed |= size > 0;
              }
            }
          }

          if (system.changed) {
            synchronized (system.lock) {
              g2_2 flag = g2_2.w;
              {
                MessageBuilder2 builder = system.builder;
                if (builder.isBuilt) {
                  builder.ensureOwnInstance();
                  builder.isBuilt = false;
                }
                ContainerMessage.setFlag(
                    (ContainerMessage) builder.instance,
                    flag
                );
              }
            }
          }

          // Any of three rules triggers a send: changed with sendOnChange, forced with
          // sendOnForce, or unchanged with sendOnEmpty. For example, with changed false and forced
          // true but sendOnForce false, it still sends if sendOnEmpty is true.
          boolean shouldSend = false;
          if (system.changed && system.config.sendOnChange)  shouldSend = true;
          if (system.forced  && system.config.sendOnForce)   shouldSend = true;
          if (!system.changed&& system.config.sendOnEmpty)   shouldSend = true;

          if (shouldSend) {
            synchronized (system.lock) {
              // Every tracker's message is built and appended as an entry, and then the name and
              // tag lists are set. All of this happens under the lock, so other code synchronized
              // on it cannot alter trackers or builder mid-build.
              Iterator<TrackedMessage> it = system.trackers.values().iterator();
              while (it.hasNext()) {
                TrackedMessage tm = it.next();
                MessageBuilder2 builder = system.builder;
                ConfigMessage2 msg = (ConfigMessage2) tm.build();
                if (builder.isBuilt) { builder.ensureOwnInstance(); builder.isBuilt = false; }
                ContainerMessage.addEntry((ContainerMessage) builder.instance, msg);
              }
              {
                MessageBuilder2 builder = system.builder;
                List<String> names = system.names;
                if (builder.isBuilt) { builder.ensureOwnInstance(); builder.isBuilt = false; }
                ContainerMessage.setNames((ContainerMessage) builder.instance, names);
              }
              {
                MessageBuilder2 builder = system.builder;
                List<String> tags = system.tags;
                if (builder.isBuilt) { builder.ensureOwnInstance(); builder.isBuilt = false; }
                ContainerMessage.setTags((ContainerMessage) builder.instance, tags);
              }
              // The summary log is assembled only when the flag is on; it lists each entry's name
              // count and name after the origin and version.
              if ((Boolean) FlagHolder.enabledFlag.get()) {
                String tag1 = system.builder.instance.getOrigin();
                String tag2 = system.builder.instance.getVersion();
                StringBuilder sb = new StringBuilder(
                    Strings.decode("") + tag1 + Strings.decode("")
                        + tag2 + Strings.decode("")
                );
                Iterator<ConfigMessage2> entryIt = Collections.unmodifiableList(
                    ((ContainerMessage) system.builder.instance).getEntriesList()
                ).iterator();
                while (entryIt.hasNext()) {
                  ConfigMessage2 entry = entryIt.next();
                  sb.append(Strings.decode(""));
                  sb.append(entry.getNamesCount());
                  sb.append(Strings.decode(""));
                  sb.append(entry.getName());
                }
                Utils2.logIfEnabled(sb.toString());
              }
              // The container is serialized and posted as request type 1 to the configured
              // endpoint. When the flag is on, LogRunnable is added as a listener that runs on the
              // cached executor.
              byte[] payload = system.builder.build().toByteArray();
              ExecutableFuture raw = new ConnectionInfo(system.context)
                  .sendRequest(1, system.config.endpoint, null, payload);
              if ((Boolean) FlagHolder.enabledFlag.get()) {
                Runnable logger = LogRunnable.INSTANCE;
                TaskExecutor2 taskExecutor = ExecutorHolder2.cachedExecutor;
                ((SettableFuture) raw).delegate.addListener(logger, taskExecutor);
              }
              future = h1_2.l(
                  raw,
                  StringFutureMapper.MAPPER,
                  ExecutorHolder2.mainExecutor
              );
            }
          } else {
            // When no rule calls for a send, nothing is posted and the step returns h1_2.a(null).
            future = h1_2.a(null);
          }

        } catch (JSONException e) {
          // A JSON error is logged only when the flag is on, and the step returns an i1_2 built
          // from a new Exception instead of throwing.
          if ((Boolean) FlagHolder.enabledFlag.get()) {
            LogUtils.logDebugThrowable(Strings.decode(""), e);
          }
          future = new i1_2<>(new Exception(Strings.decode("")));
        }
        return future;
      }

      case 2:
        // Passes the input, cast to LoadRequest, to the resolver's fetch.
        return ((FallbackResolver) source).fetch((LoadRequest) obj);

      case 3: {
        ExecutableFuture child = (ExecutableFuture) source;
        AdWebView adWebView = (AdWebView) obj;
        // A null view, or one whose getWebView is null, throws ResponseException with code 1;
        // otherwise the input is dropped and the held future is returned.
        if (adWebView == null || adWebView.getWebView() == null) {
          throw new ResponseException(1,  Strings.decode(""));
        }
        return child;
      }

      case 4: {
        RequestConfigurator configurator = (RequestConfigurator) source;
        // Creates an interstitial-sized view and applies the configurator to it. The loader
        // callback is hooked to a holder over the returned future before the flag-configured URL
        // is loaded, so it is already in place when loading begins.
        AdWebView view = configurator.factory.createView(
            AdSize.createInterstitial(), null, null
        );
        ResolvedFuture future = new ResolvedFuture(view);
        configurator.configure(view);
        AdWebViewImpl adWebViewImpl = (AdWebViewImpl) view;
        ((BaseWebViewClient) adWebViewImpl.getLoaderState()).loaderCallback =
            new MultiTypeHolder(future);
        String url = FeatureFlags.instance.store.get(Flags.adWebViewUrl);
        adWebViewImpl.webView.loadUrl(url);
        return future;
      }

      default: { // case 5
        SignalChain chain = (SignalChain) source;
        JSONObject json = (JSONObject) obj;
        // The chain's tasks field is cast to AdSession2 and wrapped as the request holder, and the
        // JSON object is re-read through a StringReader into an AdLoader4.
        AdSession2 session = (AdSession2) chain.tasks;
        MultiTypeHolder holder = new MultiTypeHolder(session);
        StringReader reader = new StringReader(json.toString());
        AdLoader4 loader = AdLoader4.fromReader(reader);
        AdRequest request = new AdRequest(holder, loader);
        return h1_2.a(request);
      }
    }
  }
}

/*
 * Collects ad lifecycle details into the shared concurrent store's string map. It hands that whole
 * map to the reporter on error events and on close. A successful load records a value chosen by
 * the type of the first response entry, plus the response id when present. A failed request copies
 * up to two integer extras. Only onEvent and onAdClosed report, so values written by the success
 * and failure callbacks reach the reporter only with a later event or close.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import text.Strings;

public final class EventRecorder implements ResultCallback10, Listener2, EventListener4 {

  public final ConcurrentStore store;
  public final LegacyExecutorTask reporter;

  public EventRecorder(ConcurrentStore store, LegacyExecutorTask reporter) {
    this.store = store;
    this.reporter = reporter;
  }

  @Override
  public final void onSuccess(LoadResult result) {
    ConcurrentStore store = this.store;
    // getClass serves as a null check on the store, throwing before any write if it is null.
    store.getClass();
    // An empty entries list skips the type mapping, but the id step below still runs.
    if (((List) result.body.entries).size() > 0) {
      switch (((ResponseEntry) ((List) result.body.entries).get(0)).type) {
        case 1:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
        case 2:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
        case 3:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
        case 4:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
        case 5:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
        case 6: {
          store.values.put(Strings.decode(""), Strings.decode(""));
          ConcurrentHashMap<String, String> values = store.values;
          // Type 6 also records a second value chosen by the store's options enabled flag.
          String value = !store.options.enabled ? Strings.decode("") : Strings.decode("");
          values.put(Strings.decode(""), value);
          break;
        }
        default:
          store.values.put(Strings.decode(""), Strings.decode(""));
          break;
      }
    }
    // TextUtils.isEmpty treats both null and empty ids as absent, so no entry is written for them.
    if (!TextUtils.isEmpty(((ResponseInfo) result.body.info).id)) {
      store.values.put(Strings.decode(""), ((ResponseInfo) result.body.info).id);
    }
  }

  @Override
  public final void onFailure(AdRequestParams params) {
    ConcurrentStore store = this.store;
    Bundle extras = params.extras;
    store.getClass();
    if (extras.containsKey(Strings.decode(""))) {
      // Each present extra is stored as decimal text; Bundle.getInt gives 0 if the value under
      // that key is not an int.
      store.values.put(Strings.decode(""), Integer.toString(extras.getInt(Strings.decode(""))));
    }
    if (extras.containsKey(Strings.decode(""))) {
      store.values.put(Strings.decode(""), Integer.toString(extras.getInt(Strings.decode(""))));
    }
  }

  @Override
  public final void onEvent(AdParcelable event) {
    store.values.put(Strings.decode(""), Strings.decode(""));
    store.values.put(Strings.decode(""), String.valueOf(event.code));
    store.values.put(Strings.decode(""), event.message);
    // The store's own map is passed to the reporter.
    reporter.report(store.values);
  }

  @Override
  public final void onAdClosed() {
    store.values.put(Strings.decode(""), Strings.decode(""));
    reporter.report(store.values);
  }
}

/*
 * Handles binder transactions over a map of Lifecycle entries keyed by long id. Code 1 reads a URI
 * string, turns its query parameters into a map and branches on an action parameter: clearing,
 * stopping all, creating entries through entryFactory, removing, or passing start calls and parsed
 * AdRequestParcel events to an existing entry, with tracker told of creations, rejections and
 * misses. Code 2 empties the map.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.JsonReader;

import ads.StringList;
import app.util.LogUtils;
import core.Globals;
import core.StatusEvent;
import text.Strings;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles parcel transactions that manage a map of {@link Lifecycle} entries.
 */
public final class RemoteEntryManager extends BinderBase2 {

  /**
   * A map from unique id to entry.
   */
  public final Map<Long, Lifecycle> entries = new HashMap<>();

  /**
   * Entry creator.
   */
  public final ResultProvider3 entryFactory;

  /**
   * Receives the results of entry operations.
   */
  public final Callback4 tracker;

  /**
   * Constructor.
   */
  public RemoteEntryManager(ResultProvider3 entryFactory,
      Callback4 tracker) {
    super(Strings.decode(""));
    this.entryFactory = entryFactory;
    this.tracker = tracker;
  }

  /**
   * Builds an {@link AdRequestParcel} from the url-encoded JSON object held in one of the query
   * parameters.
   */
  public static AdRequestParcel parseArguments(Map<String, String> json) {
    // These defaults are used when the arguments are absent or lack a field; customTargeting,
    // publisherProvidedExtras, neighboringContentUrls and categoryFilter are never filled from the
    // JSON and stay empty.
    Bundle extras = new Bundle();
    ArrayList<String> keywords = new ArrayList<>();
    Bundle customTargeting = new Bundle();
    Bundle publisherProvidedExtras = new Bundle();
    ArrayList<String> neighboringContentUrls = new ArrayList<>();
    ArrayList<String> categoryFilter = new ArrayList<>();
    String encodedArguments = json.get(Strings.decode(""));
    boolean manualImpressions = false;
    int maxAdsContentRating = -1;
    String adUnitName = null;
    int maxAdContentRating = 60000;
    // With no encoded arguments the defaults go straight into a parcel, skipping the later step
    // that nests extras inside customTargeting.
    if (encodedArguments == null) {
      return new AdRequestParcel(
          8,
          -1L,
          extras,
          -1,
          keywords,
          false,
          -1,
          false,
          null,
          null,
          null,
          null,
          customTargeting,
          publisherProvidedExtras,
          neighboringContentUrls,
          null,
          null,
          false,
          null,
          -1,
          null,
          categoryFilter,
          60000,
          null);
    }
    // Uri.decode undoes the percent encoding before parsing; for example %7B%7D becomes {} and
    // leaves every default in place.
    JsonReader reader = new JsonReader(new StringReader(Uri.decode(encodedArguments)));
    int adSize = -1;
    // Only IOException, which includes malformed JSON, is caught; a value of the wrong type makes
    // JsonReader throw IllegalStateException, which reaches the caller.
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (name.equals(Strings.decode(""))) {
          reader.beginObject();
          // Filled in a fresh bundle and assigned only after endObject, so a failure inside the
          // object keeps the previous extras.
          Bundle newBundle = new Bundle();
          while (reader.hasNext()) {
            newBundle.putString(reader.nextName(), reader.nextString());
          }
          reader.endObject();

          extras = newBundle;
        } else if (name.equals(Strings.decode(""))) {
          reader.beginArray();
          // Built in a temporary list for the same reason: a failure mid-array leaves the previous
          // keywords in place.
          ArrayList<String> tmpkeywords = new ArrayList<>();
          while (reader.hasNext()) {
            tmpkeywords.add(reader.nextString());
          }
          reader.endArray();

          keywords = tmpkeywords;
        } else if (name.equals(Strings.decode(""))) {
          manualImpressions = reader.nextBoolean();
        } else if (name.equals(Strings.decode(""))) {
          maxAdsContentRating = reader.nextBoolean() ? 1 : 0;
        } else if (name.equals(Strings.decode(""))) {
          adSize = reader.nextBoolean() ? 1 : 0;
        } else if (name.equals(Strings.decode(""))) {
          // Accepted only when listed in StringList.KEYS; any other value leaves adUnitName null.
          String tmpAdUnitName = reader.nextString();
          if (StringList.KEYS.contains(tmpAdUnitName)) {
            adUnitName = tmpAdUnitName;
          }
        } else if (name.equals(Strings.decode(""))) {
          maxAdContentRating = reader.nextInt();
        } else {
          // Unknown names are skipped together with their whole value, nested or not, so the
          // reader stays positioned at the next name.
          reader.skipValue();
        }
      }
      reader.endObject();
    } catch (IOException e) {
      // Parsing stops at the first IOException, but fields read before it are kept in the parcel
      // built below.
      LogUtils.logDebug(Strings.decode(""));
    }

    final AdRequestParcel result =
        new AdRequestParcel(
            8,
            -1L,
            extras,
            -1,
            keywords,
            manualImpressions,
            maxAdsContentRating,
            false,
            null,
            null,
            null,
            null,
            customTargeting,
            publisherProvidedExtras,
            neighboringContentUrls,
            null,
            null,
            false,
            null,
            adSize,
            adUnitName,
            categoryFilter,
            maxAdContentRating,
            null);

    // customTargeting is still the empty bundle made above, so the lookup finds nothing and extras
    // is stored under that key; the same Bundle object then sits in both places.
    Bundle passthroughExtras = result.customTargeting.getBundle(Strings.decode(""));
    if (passthroughExtras == null) {
      passthroughExtras = result.extras;
      result.customTargeting.putBundle(Strings.decode(""), passthroughExtras);
    }

    // The copy repeats every field of result, with extras taken from passthroughExtras, which on
    // this path is the same bundle.
    return new AdRequestParcel(
        result.versionCode,
        result.timestamp,
        passthroughExtras,
        result.tagForChildDirectedTreatment,
        result.keywords,
        result.manualImpressionsEnabled,
        result.maxAdsContentRating,
        result.highQualityImages,
        result.requestAgent,
        result.contentInfo,
        result.location,
        result.contentUrl,
        result.customTargeting,
        result.publisherProvidedExtras,
        result.neighboringContentUrls,
        result.publisherId,
        result.channelId,
        result.immersiveMode,
        result.adUnitMode,
        result.adSize,
        result.adUnitName,
        result.categoryFilter,
        result.maxAdContentRating,
        result.adUnitMapId);
  }

  /**
   * Code 1 carries an action encoded in a URI; code 2 clears all entries.
   */
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        // Read before the flag check, so with the flag off the parcel is still consumed and the
        // call still replies with no exception and returns true.
        String uriString = data.readString();

        if (!FeatureFlags.instance.store.get(Flags.ENTRY_MANAGER_ENABLED).booleanValue()) {
          break;
        }

        LogUtils.logVerbose(Strings.decode("") + uriString);
        Uri originalUri = Uri.parse(uriString);

        // All routing below reads this map: the action, the entry id, the URLs and the encoded
        // arguments for parseArguments.
        Map<String, String> json = Globals.instance.clientUtil.getQueryParameters(originalUri);
        String action = json.get(Strings.decode(""));
        // A missing or empty action is logged and ignored.
        if (TextUtils.isEmpty(action)) {
          LogUtils.logDebug(Strings.decode(""));
          break;
        }
        // This action empties the map without stopping the entries and reports a StatusEvent to
        // tracker.
        if (action.equals(Strings.decode(""))) {
          entries.clear();
          tracker.reportStatus(new StatusEvent(Strings.decode("")));
          break;
        }
        // This one stops each entry first, then empties the map, and reports nothing.
        if (action.equals(Strings.decode(""))) {
          for (Lifecycle entry : entries.values()) {
            entry.stop();
          }
          entries.clear();
          break;
        }
        String parsedEntryId =
            json.get(Strings.decode(""));
        long entryId;
        // Every action from here on needs a numeric id; for example 42 parses to 42L, while a
        // missing or non-numeric value is logged and ends the transaction.
        try {
          entryId = Long.parseLong(parsedEntryId);
        } catch (NumberFormatException | NullPointerException e) {
          LogUtils.logDebug(Strings.decode("") + parsedEntryId);
          break;
        }

        // Checks run in order (capacity, duplicate id, URL), each failure calling onEntryRejected;
        // with MAX_ENTRIES at 5 and five entries held, even a new id is rejected.
        if (action.equals(Strings.decode(""))) {
          if (entries.size()
              >= FeatureFlags.instance.store.get(Flags.MAX_ENTRIES).intValue()) {
            LogUtils.logWarning(Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          if (entries.containsKey(entryId)) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          String loadAdUrl = json.get(Strings.decode(""));
          if (TextUtils.isEmpty(loadAdUrl)) {
            LogUtils.logWarning(
                Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          // Each call takes a loader from entryFactory, sets its id and URL, then builds the
          // component whose fields are cast below; a different runtime type throws
          // ClassCastException.
          AdLoader4 loader = entryFactory.getResult();
          loader.entryId = entryId;
          loader.url = loadAdUrl;
          EntryComponent component = loader.build();
          long componentId = (Long) component.entryId;
          EntryServices services = (EntryServices) component.services;
          CompositeEntry entry = new CompositeEntry(
              componentId,
              services.context,
              new Callback4(services.eventSink),
              services.config,
              (String) component.url);
          // Stored under the id from the query, not under componentId.
          entries.put(entryId, entry);
          tracker.onEntryCreated(entryId);
          LogUtils.logVerbose(
              new StringBuilder(59 + String.valueOf(loadAdUrl).length())
                  .append(Strings.decode(""))
                  .append(entryId)
                  .append(Strings.decode(""))
                  .append(loadAdUrl)
                  .toString());

        } else if (action.equals(Strings.decode(""))) {
          // Same checks and steps as the branch above, but it reads a different URL parameter and
          // stores an EntryHandler instead of a CompositeEntry.
          if (entries.size()
              >= FeatureFlags.instance.store.get(Flags.MAX_ENTRIES).intValue()) {
            LogUtils.logWarning(Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          if (entries.containsKey(entryId)) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          String fetchConfigUrl = json.get(Strings.decode(""));
          if (TextUtils.isEmpty(fetchConfigUrl)) {
            LogUtils.logWarning(
                Strings.decode(""));
            tracker.onEntryRejected(entryId);
            break;
          }
          AdLoader4 loader = entryFactory.getResult();
          loader.entryId = entryId;
          loader.url = fetchConfigUrl;
          EntryComponent component = loader.build();
          long componentId = (Long) component.entryId;
          EntryServices services = (EntryServices) component.services;
          EntryHandler fetchEntry = new EntryHandler(
              componentId,
              services.context,
              new Callback4(services.eventSink),
              services.config,
              (String) component.url);
          entries.put(entryId, fetchEntry);
          tracker.onEntryCreated(entryId);
          LogUtils.logVerbose(
              new StringBuilder(55 + String.valueOf(fetchConfigUrl).length())
                  .append(Strings.decode(""))
                  .append(entryId)
                  .append(Strings.decode(""))
                  .append(fetchConfigUrl)
                  .toString());

        } else if (action.equals(Strings.decode(""))) {
          // Removal stops the entry before dropping it; an unknown id is only logged, with no
          // tracker call.
          Lifecycle existingEntry = entries.get(entryId);
          if (existingEntry == null) {
            LogUtils.logDebug(
                Strings.decode(""));
            break;
          }
          existingEntry.stop();
          entries.remove(entryId);
          LogUtils.logVerbose(new StringBuilder(36).append(Strings.decode(""))
              .append(entryId)
              .toString());

        } else if (action.equals(Strings.decode(""))) {
          // The arguments are parsed from the same query map; an unknown id is reported through
          // onCompositeEntryMissing.
          Lifecycle prepareEntry = entries.get(entryId);
          if (prepareEntry == null) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onCompositeEntryMissing(entryId);
            break;
          }
          prepareEntry.onEvent(parseArguments(json));
        } else if (action.equals(Strings.decode(""))) {
          // Starts the stored entry; an unknown id goes to onCompositeEntryMissing as well.
          Lifecycle startEntry = entries.get(entryId);
          if (startEntry == null) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onCompositeEntryMissing(entryId);
            break;
          }
          startEntry.start();
        } else if (action.equals(Strings.decode(""))) {
          // Works like the branch above but reports a miss through onHandlerEntryMissing; the
          // lookup does not check which entry class is stored under the id.
          Lifecycle passLoadEntry = entries.get(entryId);
          if (passLoadEntry == null) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onHandlerEntryMissing(entryId);
            break;
          }
          passLoadEntry.onEvent(parseArguments(json));
        } else if (action.equals(Strings.decode(""))) {
          // Starts the entry, with misses again reported through onHandlerEntryMissing.
          Lifecycle passResumeEntry = entries.get(entryId);
          if (passResumeEntry == null) {
            LogUtils.logDebug(Strings.decode(""));
            tracker.onHandlerEntryMissing(entryId);
            break;
          }
          passResumeEntry.start();

        } else {
          LogUtils.logDebug(
              Strings.decode("") + action);
        }
        break;
      }

      // Code 2 empties the map without stopping entries or telling tracker.
      case 2: {
        entries.clear();
      }
      break;

      // Unknown codes return false and write nothing to reply.
      default:
        return false;
    }
    // Reached by every branch of codes 1 and 2, including the early breaks, so the caller sees
    // success even when an action was ignored or rejected.
    reply.writeNoException();
    return true;
  }
}

package app.measurement2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import app.ads.Callback4;
import app.ads.LoadTracker;
import app.proto.Batch;
import app.proto.BuilderBase;
import app.proto.ConfigEntry;
import app.proto.Event;
import app.proto.ListBuilder;
import app.proto.MeasurementMessage;
import app.proto.MessageBuilder;
import app.proto.MessageProto;
import app.proto.ParamBuilder;
import app.proto.PropertyBuilder;
import app.strings.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.f_2;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventProcessor implements ServiceHost {

  public FileChannel fileChannel;
  public FilterBatchLoader batchBuilder;
  public boolean disabled;

  public final EventUtils dataUtils;
  public MeasurementStore database;
  public long lastActivityTime;
  public boolean dispatching;
  public FileLock fileLock;
  public int batchIndex;
  public int pendingCount;
  public Listener eventSink;
  public JobScheduling alarmHelper;

  public final AppConfigStore appContext;
  public final Map<String, AppState> appStates;

  public final boolean processBatch(String appId, long n) {
    MeasurementStore store = this.database;
    requireInitialized(store);
    store.beginTransaction2();
    try {
      LoadTracker tracker = new LoadTracker(this);
      requireInitialized(database);
      database.iterateRecords(null, n, lastActivityTime, tracker);

      List<Event> eventList = (List<Event>) tracker.eventInfo;
      if (eventList == null || eventList.isEmpty()) {
        // Nothing to process: no events were loaded
        requireInitialized(database);
        database.setTransactionSuccessful2();
        return false;
      }
      MessageBuilder batchBuilderItem = ((Batch) tracker.tag).toBuilder();

      // Clear existing events so the batch is rebuilt with processed events
      batchBuilderItem.clearEvents();

      boolean hasExistingSessionCount = getFlags()
          .getBooleanFlag(((Batch) tracker.tag).getAppId(), Settings2.includeSystemEventsFlag);
      long totalCounterCount = 0L;
      int writeIndex = 0;
      ListBuilder firstEvent = null;
      ListBuilder secondEvent = null;
      int firstEventIndex = -1;
      int secondEventIndex = -1;
      boolean passesLimit = false;

      // Iterate over the original events to validate/mutate and prepare the batch.
      for (int idx = 0; idx < ((List<Event>) tracker.eventInfo).size(); idx++) {
        ListBuilder eventItem = ((List<Event>) tracker.eventInfo).get(idx).toBuilder();

        AppConfigStore config = this.appContext;
        requireInitialized(config);
        if (config.isBooleanFlagSet(((Batch) tracker.tag).getAppId(), eventItem.getName())) {
          getLogger().n().c(Strings.get(""),
              b_2.t(((Batch) tracker.tag).getAppId()), this.appMeasurement.t().n(eventItem.getName()));

          AppConfigStore appContext2 = this.appContext;
          requireInitialized(appContext2);
          if (!appContext2.hasAdIdSource(((Batch) tracker.tag).getAppId())) {
            AppConfigStore appContext3 = this.appContext;
            requireInitialized(appContext3);
            if (!appContext3.hasAppSetIdSource(((Batch) tracker.tag).getAppId()) && !Strings.get("").equals(eventItem.getName())) {
              getAnalytics().y(fetchListener, ((Batch) tracker.tag).getAppId(), 11, Strings.get(""), eventItem.getName(), 0,
                  getFlags().getBooleanFlag(null, Settings2.errorLogEnabledFlag));
            }
          }
          // Blocked events are left out of the batch
          continue;
        }

        if (eventItem.getName().equals(LookupStrings.encode(Strings.get("")))) {
          eventItem.setName(Strings.get(""));
          getLogger().s().a(Strings.get(""));

          if (Log.isLoggable(getLogger().v(), 5)) {
            for (int j = 0; j < eventItem.getItemCount(); j++) {
              if (Strings.get("").equals(eventItem.getItem(j).getName())
                  && !TextUtils.isEmpty(eventItem.getItem(j).getValue())
                  && Strings.get("").equalsIgnoreCase(eventItem.getItem(j).getValue())) {
                getLogger().p().a(Strings.get(""));
              }
            }
          }
        }

        AppConfigStore config2 = this.appContext;
        requireInitialized(config2);
        boolean allowed = config2.isAllowedKey(((Batch) tracker.tag).getAppId(), eventItem.getName());

        // Allowed events and a few fixed event names get the counter parameters
        boolean isSpecialEvent = allowed;
        if (!allowed) {
          requireInitialized(dataUtils);
          String eventName = eventItem.getName();
          Preconditions.checkNotEmpty(eventName);
          isSpecialEvent = Strings.get("").equals(eventName)
              || Strings.get("").equals(eventName)
              || Strings.get("").equals(eventName);
        }

        if (isSpecialEvent) {
          boolean purchaseChecked = false;
          boolean hasAdId = false;

          for (int j = 0; j < eventItem.getItemCount(); j++) {
            if (Strings.get("").equals(eventItem.getItem(j).getName())) {
              ParamBuilder currencyParamBuilder = eventItem.getItem(j).toBuilder();
              currencyParamBuilder.setCount(1L);
              eventItem.setItem(j, currencyParamBuilder.build());
              purchaseChecked = true;
            } else if (Strings.get("").equals(eventItem.getItem(j).getName())) {
              ParamBuilder valueParamBuilder = eventItem.getItem(j).toBuilder();
              valueParamBuilder.setCount(1L);
              eventItem.setItem(j, valueParamBuilder.build());
              hasAdId = true;
            }
          }

          // If the first parameter is missing and the event is allowed by config, add it
          if (!purchaseChecked && allowed) {
            getLogger().s().b(Strings.get(""),
                this.appMeasurement.t().n(eventItem.getName()));
            ParamBuilder addedParamBuilder = MessageProto.newBuilder2();
            addedParamBuilder.setName(Strings.get(""));
            addedParamBuilder.setCount(1L);
            eventItem.addItem(addedParamBuilder);
          }

          // Always ensure the second parameter exists
          if (!hasAdId) {
            getLogger().s().b(Strings.get(""), this.appMeasurement.t().n(eventItem.getName()));
            ParamBuilder addedParamBuilder = MessageProto.newBuilder2();
            addedParamBuilder.setName(Strings.get(""));
            addedParamBuilder.setCount(1L);
            eventItem.addItem(addedParamBuilder);
          }

          MeasurementStore store2 = this.database;
          requireInitialized(store2);
          EventCounters evCounters = store2.incrementCounters(getCurrentDay(), ((Batch) tracker.tag).getAppId(), false, true);
          if (evCounters.eventCount > getFlags().getIntFlag(((Batch) tracker.tag).getAppId(), Settings2.eventCountLimit)) {
            removeParam(eventItem, Strings.get(""));
          } else {
            passesLimit = true;
          }

          if (f_2.f0(eventItem.getName()) && allowed) {
            MeasurementStore store3 = this.database;
            requireInitialized(store3);
            evCounters = store3.incrementCounters(getCurrentDay(), ((Batch) tracker.tag).getAppId(), true, false);
            if (evCounters.userCount > getFlags().getIntFlag(((Batch) tracker.tag).getAppId(), Settings2.userCountLimit)) {
              getLogger().n().b(Strings.get(""),
                  b_2.t(((Batch) tracker.tag).getAppId()));
              int valueParamIndex = -1;
              BuilderBase currencyParamBuilder = null;
              boolean hasAllottedValue = false;

              for (int j = 0; j < eventItem.getItemCount(); j++) {
                MessageProto item = eventItem.getItem(j);
                if (Strings.get("").equals(item.getName())) {
                  currencyParamBuilder = item.toBuilder();
                  valueParamIndex = j;
                } else if (Strings.get("").equals(item.getName())) {
                  hasAllottedValue = true;
                }
              }

              if (hasAllottedValue && currencyParamBuilder != null) {
                eventItem.removeItem(valueParamIndex);
              } else if (currencyParamBuilder != null) {
                ParamBuilder b = (ParamBuilder) currencyParamBuilder.clone();
                b.setName(Strings.get(""));
                b.setCount(10L);
                eventItem.setItem(valueParamIndex, b.build());
              } else {
                getLogger().m().b(Strings.get(""),
                    b_2.t(((Batch) tracker.tag).getAppId()));
              }
            }
          }
        }

        // Validate the value parameter and its three-letter code parameter
        if (allowed) {
          ArrayList<MessageProto> params = new ArrayList<>(eventItem.getItemList());
          int valueIndex = -1;
          int currencyIndex = -1;
          for (int j = 0; j < params.size(); j++) {
            if (Strings.get("").equals(params.get(j).getName())) {
              valueIndex = j;
            } else if (Strings.get("").equals(params.get(j).getName())) {
              currencyIndex = j;
            }
          }
          if (valueIndex != -1) {
            if (!params.get(valueIndex).hasCount() && !params.get(valueIndex).hasDoubleValue()) {
              getLogger().p().a(Strings.get(""));
              eventItem.removeItem(valueIndex);
              removeParam(eventItem, Strings.get(""));
              addParamIfAbsent(eventItem, 18, Strings.get(""));
            } else {
              boolean valid = false;
              if (currencyIndex != -1) {
                String str = params.get(currencyIndex).getValue();
                if (str.length() == 3) {
                  valid = true;
                  int pos = 0;
                  while (pos < str.length()) {
                    int cp = str.codePointAt(pos);
                    if (!Character.isLetter(cp)) {
                      valid = false;
                      break;
                    }
                    pos += Character.charCount(cp);
                  }
                }
              }
              if (!valid) {
                getLogger().p().a(Strings.get(""));
                eventItem.removeItem(valueIndex);
                removeParam(eventItem, Strings.get(""));
                addParamIfAbsent(eventItem, 19, Strings.get(""));
              }
            }
          }
        }

        // Merge paired events that arrive close together in time
        if (Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto realtimeParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          if (realtimeParam == null) {
            if (firstEvent != null && Math.abs(firstEvent.getTimestamp() - eventItem.getTimestamp()) <= 1000L) {
              ListBuilder firstEventBuilder = firstEvent.clone();
              boolean mergedOk = tryMergeCounters(eventItem, firstEventBuilder);
              if (mergedOk) {
                batchBuilderItem.setItem(firstEventIndex, firstEventBuilder);
                secondEvent = null;
                firstEvent = null;
              } else {
                secondEvent = eventItem;
                secondEventIndex = writeIndex;
              }
            } else {
              secondEvent = eventItem;
              secondEventIndex = writeIndex;
            }
          }
        } else if (Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto realtimeParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          if (realtimeParam == null) {
            if (secondEvent != null && Math.abs(secondEvent.getTimestamp() - eventItem.getTimestamp()) <= 1000L) {
              ListBuilder secondEventBuilder = secondEvent.clone();
              if (tryMergeCounters(secondEventBuilder, eventItem)) {
                batchBuilderItem.setItem(secondEventIndex, secondEventBuilder);
                secondEvent = null;
                firstEvent = null;
              } else {
                firstEvent = eventItem;
                firstEventIndex = writeIndex;
              }
            } else {
              firstEvent = eventItem;
              firstEventIndex = writeIndex;
            }
          }
        } else if (getFlags()
            .getBooleanFlag(((Batch) tracker.tag).getAppId(), Settings2.conditionalEventFlag)
            && Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto existingParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          if (existingParam == null && secondEvent != null
              && Math.abs(secondEvent.getTimestamp() - eventItem.getTimestamp()) <= 4000L) {
            ListBuilder secondEventBuilder = secondEvent.clone();
            mergeCounters(secondEventBuilder, eventItem);
            Preconditions.checkArgument(Strings.get("").equals(secondEventBuilder.getName()));

            requireInitialized(dataUtils);
            MessageProto realtimeParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));
            requireInitialized(dataUtils);
            MessageProto realtimeValueParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));
            requireInitialized(dataUtils);
            MessageProto timedOutParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));

            String realtimeValue = realtimeParam != null ? realtimeParam.getValue() : "";
            if (!TextUtils.isEmpty(realtimeValue)) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), realtimeValue);
            }

            String realtimeValueVal = realtimeValueParam != null ? realtimeValueParam.getValue() : "";
            if (!TextUtils.isEmpty(realtimeValueVal)) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), realtimeValueVal);
            }

            if (timedOutParam != null) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), timedOutParam.getCount());
            }

            batchBuilderItem.setItem(secondEventIndex, secondEventBuilder);
            secondEvent = null;
          }
        }

        if (!hasExistingSessionCount && Strings.get("").equals(eventItem.getName())) {
          if (eventItem.getItemCount() == 0) {
            getLogger().n().b(Strings.get(""),
                b_2.t(((Batch) tracker.tag).getAppId()));
          } else {
            requireInitialized(dataUtils);
            Long counterCount = (Long) EventUtils.getParamValue(eventItem.build(), Strings.get(""));
            if (counterCount == null) {
              getLogger().n().b(Strings.get(""),
                  b_2.t(((Batch) tracker.tag).getAppId()));
            } else {
              totalCounterCount += counterCount;
            }
          }
        }

        ((List<Event>) tracker.eventInfo).set(idx, eventItem.build());
        writeIndex++;

        // Append the (possibly mutated) event to the batch we will persist
        batchBuilderItem.appendItem(eventItem);
      }

      // Drop marked events and sum the counter parameter of the remaining ones
      if (hasExistingSessionCount) {
        for (int i = 0; i < writeIndex; i++) {
          Event batchEvent = batchBuilderItem.getItem(i);
          if (Strings.get("").equals(batchEvent.getName())) {
            requireInitialized(dataUtils);
            if (EventUtils.findParam(batchEvent, Strings.get("")) != null) {
              batchBuilderItem.removeItem(i);
              writeIndex--;
              i--;
              continue;
            }
          }
          requireInitialized(dataUtils);
          MessageProto counterParam = EventUtils.findParam(batchEvent, Strings.get(""));
          if (counterParam != null) {
            Long counterCount;
            if (counterParam.hasCount()) {
              counterCount = counterParam.getCount();
            } else {
              counterCount = null;
            }
            if (counterCount != null && counterCount > 0L) {
              totalCounterCount += counterCount;
            }
          }
        }
      }

      storeEventRecord(batchBuilderItem, totalCounterCount, false);

      // Ensure marked batches are flushed/deleted
      for (Event batchEvent : batchBuilderItem.getItemsList()) {
        if (Strings.get("").equals(batchEvent.getName())) {
          MeasurementStore store2 = this.database;
          requireInitialized(store2);
          store2.deleteRecord(batchBuilderItem.getLabel(), Strings.get(""));
          break;
        }
      }

      int tagIndex = EventUtils.indexOfField(batchBuilderItem, Strings.get(""));

      if (tagIndex >= 0) {
        storeEventRecord(batchBuilderItem, totalCounterCount, true);
      } else {
        // Otherwise remove the other tag if present
        tagIndex = EventUtils.indexOfField(batchBuilderItem, Strings.get(""));
        if (tagIndex >= 0) {
          batchBuilderItem.removeTag(tagIndex);
          getLogger().m().b(Strings.get(""),
              b_2.t(((Batch) tracker.tag).getAppId()));
        }
      }

      requireInitialized(dataUtils);
      dataUtils.host.D().s().a(Strings.get(""));

      AppConfigStore config = dataUtils.processor.appContext;
      requireInitialized(config);
      if (config.isEnabled(batchBuilderItem.getLabel())) {
        MeasurementStore store3 = dataUtils.processor.database;
        requireInitialized(store3);
        AppRecord appRecord = store3.readAppMetadata(batchBuilderItem.getLabel());
        if (appRecord != null && appRecord.isEnabled() && dataUtils.host.z().q()) {
          dataUtils.host.D().r().a(Strings.get(""));
          PropertyBuilder b = MeasurementMessage.newBuilder4();
          b.setName(Strings.get(""));
          b.setCategory(dataUtils.host.z().o());
          b.setCount(1L);
          MeasurementMessage q = b.build();
          // Replace an existing tag with the same label, or add a new one
          boolean replied = false;
          for (int i = 0; i < batchBuilderItem.getTagsCount(); i++) {
            if (Strings.get("").equals(batchBuilderItem.getTag(i).getLabel())) {
              batchBuilderItem.setTag(i, q);
              replied = true;
              break;
            }
          }
          if (!replied) {
            batchBuilderItem.addTag(q);
          }
        }
      }

      batchBuilderItem.setStartTime(Long.MAX_VALUE);
      batchBuilderItem.setEndTime(Long.MIN_VALUE);

      for (int i = 0; i < batchBuilderItem.getItemsCount(); i++) {
        Event ev = batchBuilderItem.getItem(i);
        if (ev.getTimestamp() < batchBuilderItem.getStartTime()) {
          batchBuilderItem.setStartTime(ev.getTimestamp());
        }
        if (ev.getTimestamp() > batchBuilderItem.getEndTime()) {
          batchBuilderItem.setEndTime(ev.getTimestamp());
        }
      }

      batchBuilderItem.sortItems();
      batchBuilderItem.deduplicate();
      FilterBatchLoader loader = batchBuilder;
      requireInitialized(loader);
      batchBuilderItem.setFilterResults(loader
          .evaluateFilters(batchBuilderItem.getLabel(), batchBuilderItem.getItemsList(), batchBuilderItem.getTagsList(), batchBuilderItem.getStartTime(), batchBuilderItem.getEndTime()));

      if (getFlags().matchesOtherConfigValue(((Batch) tracker.tag).getAppId())) {
        HashMap<String, ServiceRecord> serviceByName = new HashMap<>();
        ArrayList<Event> filtered = new ArrayList<>();
        SecureRandom rng = getAnalytics().e0();

        for (int i = 0; i < batchBuilderItem.getItemsCount(); i++) {
          ListBuilder eventBuilder = batchBuilderItem.getItem(i).toBuilder();

          // Events of this kind take their options from the record named by a parameter
          if (eventBuilder.getName().equals(Strings.get(""))) {
            requireInitialized(dataUtils);
            String errorSource = (String) EventUtils.getParamValue(eventBuilder.build(), Strings.get(""));

            ServiceRecord serviceRecord = serviceByName.get(errorSource);
            if (serviceRecord == null) {
              requireInitialized(database);
              Preconditions.checkNotNull(errorSource);
              serviceRecord = database.readTriggerRecord(((Batch) tracker.tag).getAppId(), errorSource);
              if (serviceRecord != null) {
                serviceByName.put(errorSource, serviceRecord);
              }
            }

            if (serviceRecord != null && serviceRecord.sessionCount == null) {
              if (serviceRecord.trialEndAt != null && serviceRecord.trialEndAt > 1L) {
                requireInitialized(dataUtils);
                EventUtils.setParamValue(eventBuilder, Strings.get(""), serviceRecord.trialEndAt);
              }
              if (serviceRecord.consentGranted != null && serviceRecord.consentGranted) {
                requireInitialized(dataUtils);
                EventUtils.setParamValue(eventBuilder, Strings.get(""), 1L);
              }
              filtered.add(eventBuilder.build());
            }
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          AppConfigStore config2 = this.appContext;
          requireInitialized(config2);
          String sampleKey = ((Batch) tracker.tag).getAppId();
          String sampleStr = config2.getConfigValue(sampleKey, Strings.get(""));

          long parsedConfig;
          if (TextUtils.isEmpty(sampleStr)) {
            parsedConfig = 0L;
          } else {
            try {
              parsedConfig = Long.parseLong(sampleStr);
            } catch (NumberFormatException nfe) {
              config2.host.D().n().c(Strings.get(""), b_2.t(sampleKey), nfe);
              parsedConfig = 0L;
            }
          }

          long currentBucket = getAnalytics().N(eventBuilder.getTimestamp(), parsedConfig);
          Event builtEvent = eventBuilder.build();

          // Events whose marker parameter equals 1 always use a sampling rate of 1
          boolean hasSampleParam = false;
          String followUpParamName = Strings.get("");
          if (!TextUtils.isEmpty(followUpParamName)) {
            for (MessageProto p : builtEvent.getParamsList()) {
              if (followUpParamName.equals(p.getName())) {
                hasSampleParam = Long.valueOf(1L).equals(p.getCount());
                break;
              }
            }
          }

          int rate;
          if (hasSampleParam) {
            rate = 1;
          } else {
            AppConfigStore config3 = this.appContext;
            requireInitialized(config3);
            rate = config3.getSamplingRate(((Batch) tracker.tag).getAppId(), eventBuilder.getName());
          }

          // Invalid sample rate: log and keep the original event
          if (rate <= 0) {
            getLogger().n().c(Strings.get(""),
                eventBuilder.getName(), rate);
            filtered.add(eventBuilder.build());
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          ServiceRecord serviceRecord = serviceByName.get(eventBuilder.getName());
          if (serviceRecord == null) {
            requireInitialized(database);
            serviceRecord = database.readTriggerRecord(((Batch) tracker.tag).getAppId(), eventBuilder.getName());

            // If missing, create a default record
            if (serviceRecord == null) {
              getLogger().n().c(Strings.get(""),
                  ((Batch) tracker.tag).getAppId(), eventBuilder.getName());
              serviceRecord = new ServiceRecord(((Batch) tracker.tag).getAppId(), eventBuilder.getName(), 1L, 1L, 1L, eventBuilder.getTimestamp(), 0L, null, null, null, null);
            }
          }

          requireInitialized(dataUtils);
          Long storedRate = (Long) EventUtils.getParamValue(eventBuilder.build(), Strings.get(""));
          boolean hasPriorSession = storedRate != null;

          if (rate == 1) {
            filtered.add(eventBuilder.build());
            if (hasPriorSession && (serviceRecord.sessionCount != null || serviceRecord.trialEndAt != null || serviceRecord.consentGranted != null)) {
              ServiceRecord zero = serviceRecord.withOptions(null, null, null);
              serviceByName.put(eventBuilder.getName(), zero);
            }
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          // Keep one event out of every "rate" events
          if (rng.nextInt(rate) == 0) {
            requireInitialized(dataUtils);
            Long sampleRate = (long) rate;
            EventUtils.setParamValue(eventBuilder, Strings.get(""), sampleRate);
            filtered.add(eventBuilder.build());
            if (hasPriorSession) {
              serviceRecord = serviceRecord.withOptions(null, sampleRate, null);
            }
            serviceByName.put(eventBuilder.getName(), serviceRecord.withBundleTimes(eventBuilder.getTimestamp(), currentBucket));
          } else {
            Long storedParam = serviceRecord.installCount;
            long baselineVal;
            if (storedParam != null) {
              baselineVal = storedParam;
            } else {
              baselineVal = getAnalytics().N(eventBuilder.getSizeBytes(), parsedConfig);
            }

            // The first event of a new bucket is always kept
            if (baselineVal != currentBucket) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventBuilder, Strings.get(""), 1L);
              requireInitialized(dataUtils);
              Long sampleRate = (long) rate;
              EventUtils.setParamValue(eventBuilder, Strings.get(""), sampleRate);
              filtered.add(eventBuilder.build());
              if (hasPriorSession) {
                serviceRecord = serviceRecord.withOptions(null, sampleRate, Boolean.TRUE);
              }
              serviceByName.put(eventBuilder.getName(), serviceRecord.withBundleTimes(eventBuilder.getTimestamp(), currentBucket));
            } else if (hasPriorSession) {
              serviceByName.put(eventBuilder.getName(), serviceRecord.withOptions(storedRate, null, null));
            }
          }
          batchBuilderItem.setItem(i, eventBuilder);
        }

        // If some events were dropped, replace the events list
        if (filtered.size() < batchBuilderItem.getItemsCount()) {
          batchBuilderItem.clearEvents();
          batchBuilderItem.addAllEvents(filtered);
        }

        // Persist all updated trigger/service records we accumulated
        for (Map.Entry<String, ServiceRecord> entry : serviceByName.entrySet()) {
          requireInitialized(database);
          database.insertTriggerRecord(entry.getValue());
        }
      }

      String currentAppId = ((Batch) tracker.tag).getAppId();
      requireInitialized(database);
      AppRecord appRecord = database.readAppMetadata(currentAppId);

      if (appRecord == null) {
        getLogger().m().b(Strings.get(""),
            b_2.t(((Batch) tracker.tag).getAppId()));
      } else if (batchBuilderItem.getItemsCount() > 0) {
        long appRecordInstallCount = appRecord.getFirstOpenAt();
        if (appRecordInstallCount != 0L) {
          batchBuilderItem.setFirstOpenAt(appRecordInstallCount);
        } else {
          batchBuilderItem.clearFirstOpenAt();
        }

        long appRecordInitScale = appRecord.getLastOpenAt();
        if (appRecordInitScale == 0L) {
          appRecordInitScale = appRecordInstallCount;
        }
        if (appRecordInitScale != 0L) {
          batchBuilderItem.setLastOpenAt(appRecordInitScale);
        } else {
          batchBuilderItem.clearLastOpenAt();
        }

        appRecord.refresh();
        batchBuilderItem.setPriority((int) appRecord.getInstallCount());
        appRecord.setFirstOpenAt(batchBuilderItem.getStartTime());
        appRecord.setLastOpenAt(batchBuilderItem.getEndTime());

        String appRecordEs = appRecord.getSourceName();
        if (appRecordEs != null) {
          batchBuilderItem.setSourceName(appRecordEs);
        } else {
          batchBuilderItem.clearSourceName();
        }

        requireInitialized(database);
        database.upsertAppMetadata(appRecord);
      }

      // Persist/insert the constructed message batch
      if (batchBuilderItem.getItemsCount() > 0) {
        AppConfigStore appCtx = this.appContext;
        requireInitialized(appCtx);
        ConfigEntry appConfigCfg = appCtx.getConfig(((Batch) tracker.tag).getAppId());

        if (appConfigCfg != null && appConfigCfg.isEnabled()) {
          batchBuilderItem.setLimit(appConfigCfg.getLimit());
        } else if (TextUtils.isEmpty(((Batch) tracker.tag).getAppInstanceId())) {
          batchBuilderItem.setLimit(-1L);
        } else {
          getLogger().n().b(Strings.get(""),
              b_2.t(((Batch) tracker.tag).getAppId()));
        }

        MeasurementStore store5 = this.database;
        requireInitialized(store5);
        store5.insertEvent(batchBuilderItem.build(), passesLimit);
      }

      // Remove the requested rows from storage
      MeasurementStore database2 = this.database;
      requireInitialized(database2);
      List<Long> list = (List<Long>) tracker.requestInfo;
      Preconditions.checkNotNull(list);

      database2.beginDelete();
      database2.endDelete();

      // Build the id list for the delete clause
      StringBuilder idList = new StringBuilder(Strings.get(""));
      for (int i = 0; i < list.size(); i++) {
        if (i != 0) {
          idList.append(Strings.get(""));
        }
        idList.append(list.get(i).longValue());
      }

      StringBuilder kk2 = idList.append(Strings.get(""));

      MeasurementStore store6 = database2;
      SQLiteDatabase writable = store6.openDatabase();
      int deletedRows = writable.delete(Strings.get(""), kk2.toString(), null);

      if (deletedRows != list.size()) {
        store6.host.D().m().c(Strings.get(""), deletedRows, list.size());
      }

      MeasurementStore store7 = this.database;
      requireInitialized(store7);
      writable = store7.openDatabase();
      try {
        String sql = Strings.get("");
        String[] sqlArgs = {currentAppId, currentAppId};
        writable.execSQL(sql, sqlArgs);
      } catch (SQLiteException e) {
        store7.host.D().m().c(Strings.get(""), b_2.t(currentAppId), e);
      }

      MeasurementStore store8 = this.database;
      requireInitialized(store8);
      store8.setTransactionSuccessful2();

      return true;
    } finally {
      MeasurementStore store10 = this.database;
      requireInitialized(store10);
      store10.endTransaction2();
    }
  }

  public final TaskRunner fetchListener = new Callback4(this);
  public final d_2 appMeasurement;

}

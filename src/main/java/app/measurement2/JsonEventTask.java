/*
 * Wraps two kinds of deferred work behind Callable, chosen by mode. Modes 0 to 3 call acquireLock
 * on the measurement service's app context, check that its store is initialized, and then read
 * from it with three filter strings. Modes 0 and 1 read user attributes, and modes 2 and 3 read
 * conditional properties. Mode 4 builds a NativeAdData from an ad response JSONObject. It checks
 * the ad's type and advertiser name against the request's AdSession2 and throws
 * AdResponseException when they are not supported. The two kinds share the same fields, so what
 * each field holds depends on mode.
 */
package app.measurement2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.ads.AdConfig2;
import app.ads.AdRequest;
import app.ads.AdResponseException;
import app.ads.AdSession2;
import app.ads.NativeAdData;
import app.ads.TaskHandler;
import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import text.Strings;

public final class JsonEventTask implements Callable {
    /**
     * Picks the branch in call(): 0 to 3 read from the store, and any other value takes the ad
     * branch.
     */
    public final int mode;
    /**
     * First filter string in modes 0 to 3, and the TaskHandler in mode 4.
     */
    public final Object firstArg;
    /**
     * Second filter string in modes 0 to 3, and the AdRequest in mode 4.
     */
    public final Object secondArg;
    /**
     * Third filter string in modes 0 to 3, and the AdConfig2 in mode 4.
     */
    public final Object thirdArg;
    /**
     * The MeasurementServiceImpl in modes 0 to 3, and the response JSONObject in mode 4.
     */
    public final Object source;

    // Modes 0 to 3: MeasurementServiceImpl, String, String, String
    public JsonEventTask(MeasurementServiceImpl service, String first, String second, String third, int mode) {
        // mode is stored exactly as given. A value outside 0 to 3 would send call() into the ad
        // branch, which casts these fields to ad types.
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    this.source = service;
                    this.firstArg = first;
                    this.secondArg = second;
                    this.thirdArg = third;
                    return;
                }
                this.source = service;
                this.firstArg = first;
                this.secondArg = second;
                this.thirdArg = third;
                return;
            }
            this.source = service;
            this.firstArg = first;
            this.secondArg = second;
            this.thirdArg = third;
            return;
        }
        this.source = service;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    // Mode 4: TaskHandler, AdRequest, AdConfig2, JSONObject
    public JsonEventTask(TaskHandler handler, AdRequest request, AdConfig2 config, JSONObject json) {
        // The JSON is stored in source rather than an argument field, and mode 4 reaches call()'s
        // default branch.
        this.mode = 4;
        this.firstArg = handler;
        this.secondArg = request;
        this.thirdArg = config;
        this.source = json;
    }

    @Override
    public final Object call() throws AdResponseException {
        // Each store branch calls acquireLock on the app context and requireInitialized on the
        // database before reading, in that order.
        switch (mode) {
            case 0:
                ((MeasurementServiceImpl) source).appContext.acquireLock();
                MeasurementStore database = ((MeasurementServiceImpl) source).appContext.database;
                EventProcessor.requireInitialized(database);
                return database.readUserAttributesByFilter((String) firstArg, (String) secondArg, (String) thirdArg);
            case 1:
                ((MeasurementServiceImpl) source).appContext.acquireLock();
                MeasurementStore database1 = ((MeasurementServiceImpl) source).appContext.database;
                EventProcessor.requireInitialized(database1);
                return database1.readUserAttributesByFilter((String) firstArg, (String) secondArg, (String) thirdArg);
            case 2:
                ((MeasurementServiceImpl) source).appContext.acquireLock();
                MeasurementStore database2 = ((MeasurementServiceImpl) source).appContext.database;
                EventProcessor.requireInitialized(database2);
                return database2.readConditionalProperties((String) firstArg, (String) secondArg, (String) thirdArg);
            case 3:
                ((MeasurementServiceImpl) source).appContext.acquireLock();
                MeasurementStore database3 = ((MeasurementServiceImpl) source).appContext.database;
                EventProcessor.requireInitialized(database3);
                return database3.readConditionalProperties((String) firstArg, (String) secondArg, (String) thirdArg);
            default:
                // Ad branch: the request and config come from secondArg and thirdArg, and the
                // response comes from source.
                AdRequest request = (AdRequest) secondArg;
                AdConfig2 config = (AdConfig2) thirdArg;
                JSONObject json = (JSONObject) source;
                NativeAdData data = new NativeAdData();
                // A missing type gives -1. That value then fails the supported-type check below
                // unless the session lists "-1".
                int typeValue = json.optInt(Strings.decode(""), -1);
                synchronized (data) {
                    data.type = typeValue;
                }
                String assetName = json.optString(Strings.decode(""));
                synchronized (data) {
                    data.advertiserName = assetName;
                }
                String headline = null;
                // The headline sits in a nested object. If that object is absent, headline stays
                // null.
                JSONObject headlineObject = json.optJSONObject(Strings.decode(""));
                if (headlineObject != null) {
                    headline = headlineObject.optString(Strings.decode(""));
                }
                synchronized (data) {
                    data.headline = headline;
                }
                AdSession2 session = (AdSession2) request.requestInfo.payload;
                // Supported types are held as strings, so the integer type is compared as its
                // decimal text. For example, type 3 is looked up as "3". An unlisted type is
                // rejected with code 1, and the message carries the type number.
                if (!session.supportedTypes.contains(Integer.toString(data.getType()))) {
                    int type = data.getType();
                    StringBuilder sb = new StringBuilder(32);
                    sb.append(Strings.decode(""));
                    sb.append(type);
                    throw new AdResponseException(1, sb.toString());
                }
                // Type 3 must also carry an advertiser name that the session lists. A null or
                // unlisted name rejects the response with code 1.
                if (data.getType() == 3) {
                    if (data.getAdvertiserName() == null) {
                        throw new AdResponseException(1, Strings.decode(""));
                    }
                    if (!session.supportedAdvertiserNames.contains(data.getAdvertiserName())) {
                        throw new AdResponseException(1, Strings.decode(""));
                    }
                }
                // A missing rating is stored as -1.0.
                double rating = json.optDouble(Strings.decode(""), -1.0);
                synchronized (data) {
                    data.starRating = rating;
                }
                // Passing null as the fallback means a missing key yields null, not an empty
                // string.
                String assetText = json.optString(Strings.decode(""), null);
                // In verbose mode, the app label and a separator are prefixed to the text.
                // String.valueOf and append turn a null label or text into "null", so the result
                // here is never null.
                if (config.verbose) {
                    ClientUtil appLabel = ServiceContainer.INSTANCE.deviceInfo;
                    String label = ClientUtil.getAppLabel();
                    StringBuilder sb2 = new StringBuilder(String.valueOf(label).length() + 3 + String.valueOf(assetText).length());
                    sb2.append(label);
                    sb2.append(Strings.decode(""));
                    sb2.append(assetText);
                    assetText = sb2.toString();
                }
                // Each call stores one optional string asset under its key. Absent JSON keys pass
                // null because of the null fallback.
                data.setStringAsset(Strings.decode(""), assetText);
                data.setStringAsset(Strings.decode(""), json.optString(Strings.decode(""), null));
                data.setStringAsset(Strings.decode(""), json.optString(Strings.decode(""), null));
                data.setStringAsset(Strings.decode(""), json.optString(Strings.decode(""), null));
                data.setStringAsset(Strings.decode(""), json.optString(Strings.decode(""), null));
                data.setStringAsset(Strings.decode(""), json.optString(Strings.decode(""), null));
                return data;
        }
    }
}

/*
 * Records one ad unit's load outcome as callbacks arrive. accept, onEvent and onSuccess set the
 * state, the request, the response or the error code. toJson renders the record as a JSON object.
 * onFailure may queue this collector into the shared AdSignalCollector under its ad unit id, when
 * a feature flag and the hub's collecting state allow it and a cap is not reached.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.c0_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils;
import app.ads.StringDecoder;

public final class SignalCollector2 implements EventListener4, ResultCallback10, Callback2
{
    /**
     * Set by accept, and takes precedence over adResponse in toJson.
     */
    public ItemListStub signalsRequest;
    public final AdSignalCollector collectorHub;
    public final String adUnitId;
    public c0_2 state;
    public AdParcelable adResponse;
    /**
     * 0 until onSuccess sets it. In toJson, values 1 to 7 map to their own decoded labels, and
     * anything else to a default label.
     */
    public int errorCode;
    
    public SignalCollector2(final AdSignalCollector collectorHub, final AdSession2 adSession2) {
        this.collectorHub = collectorHub;
        this.adUnitId = adSession2.adUnitId;
        this.errorCode = 0;
        // Starts in c0_2.f. accept moves it to g and onEvent to o.
        this.state = c0_2.f;
    }
    
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), (Object)this.state);
        String s = null;
        switch (this.errorCode) {
            default: {
                s = StringDecoder.decode("");
                break;
            }
            case 7: {
                s = StringDecoder.decode("");
                break;
            }
            case 6: {
                s = StringDecoder.decode("");
                break;
            }
            case 5: {
                s = StringDecoder.decode("");
                break;
            }
            case 4: {
                s = StringDecoder.decode("");
                break;
            }
            case 3: {
                s = StringDecoder.decode("");
                break;
            }
            case 2: {
                s = StringDecoder.decode("");
                break;
            }
            case 1: {
                s = StringDecoder.decode("");
                break;
            }
        }
        jsonObject.put(StringDecoder.decode(""), (Object)s);
        JSONObject jsonAd;
        // Precedence is signalsRequest first, then adResponse's binder cast to ItemListStub,
        // otherwise null. When that binder's item list is present but empty, the response itself
        // is added as a one-element array.
        if (this.signalsRequest != null) {
            jsonAd = toJsonAd(this.signalsRequest);
        }
        else if (this.adResponse != null && this.adResponse.binder != null) {
            final ItemListStub iInterface = (ItemListStub)this.adResponse.binder;
            jsonAd = toJsonAd(iInterface);
            final List<AppEventParcel> items = iInterface.getItems();
            if (items != null && items.isEmpty()) {
                final JSONArray jsonArray = new JSONArray();
                jsonArray.put((Object)toJsonResponse(this.adResponse));
                jsonAd.put(StringDecoder.decode(""), (Object)jsonArray);
            }
        }
        else {
            jsonAd = null;
        }
        jsonObject.put(StringDecoder.decode(""), (Object)jsonAd);
        return jsonObject;
    }
    
    public static JSONObject toJsonAd(final ItemListStub itemListStub) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), itemListStub.token);
        jsonObject.put(StringDecoder.decode(""), itemListStub.createdAtSeconds);
        jsonObject.put(StringDecoder.decode(""), itemListStub.appId);
        // flags are added only when flagSetting345 is on and flags is non-empty. Invalid JSON in
        // flags makes the JSONObject constructor throw JSONException.
        if (FeatureFlags.instance.store.get(Flags.flagSetting345).booleanValue()) {
            final String flags = itemListStub.flags;
            if (!TextUtils.isEmpty((CharSequence)flags)) {
                final String s = StringDecoder.decode("");
                final String s2 = String.valueOf(flags);
                LogUtils.logDebug(s2.length() != 0 ? s.concat(s2) : new String(s));
                final JSONObject jsonObject2 = new JSONObject(flags);
                jsonObject.put(StringDecoder.decode(""), (Object)jsonObject2);
            }
        }
        final JSONArray jsonArray = new JSONArray();
        // A null item list still writes an empty array.
        final List<AppEventParcel> items = itemListStub.getItems();
        if (items != null) {
            for (final AppEventParcel event : items) {
                final JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put(StringDecoder.decode(""), (Object)event.name);
                jsonObject3.put(StringDecoder.decode(""), (Object)event.timestamp);
                JSONObject jsonObject2 = null;
                // A null payload passes null to put, which in org.json removes the key, so it is
                // absent from the output.
                if (event.payload != null) {
                    jsonObject2 = toJsonResponse(event.payload);
                }
                jsonObject3.put(StringDecoder.decode(""), (Object)jsonObject2);
                jsonArray.put((Object)jsonObject3);
            }
        }
        jsonObject.put(StringDecoder.decode(""), (Object)jsonArray);
        return jsonObject;
    }
    
    /**
     * Recurses through cause, nesting one object per link. For example, a response whose cause has
     * no cause yields two levels.
     */
    public static JSONObject toJsonResponse(final AdParcelable adParcelable) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), (Object)adParcelable.code);
        jsonObject.put(StringDecoder.decode(""), (Object)adParcelable.message);
        jsonObject.put(StringDecoder.decode(""), (Object)adParcelable.domain);
        JSONObject jsonObject2 = null;
        if (adParcelable.cause != null) {
            jsonObject2 = toJsonResponse(adParcelable.cause);
        }
        // With no cause, the key is absent because putting null removes it.
        jsonObject.put(StringDecoder.decode(""), (Object)jsonObject2);
        return jsonObject;
    }
    
    @Override
    public final void onSuccess(final AdRequest adRequest) {
        // Only the first config's version is used. An empty list leaves errorCode unchanged.
        if (!((List)adRequest.response.target).isEmpty()) {
            this.errorCode = ((AdConfig2) ((List)adRequest.response.target).get(0)).version;
        }
    }
    
    @Override
    public final void accept(final ComponentHolder componentHolder) {
        this.signalsRequest = componentHolder.listener;
        this.state = c0_2.g;
    }
    
    @Override
    public final void onEvent(final AdParcelable adResponse) {
        this.state = c0_2.o;
        this.adResponse = adResponse;
    }
    
    @Override
    public final void onFailure(final LoadRequest loadRequest) {
        final AdSignalCollector collectorHub = this.collectorHub;
        final String adUnitId = this.adUnitId;
        // Runs under the hub's lock, so the count check and the insert are atomic with respect to
        // other collectors. pendingCount is shared across all ad units. With a cap of 3, for
        // example, a fourth failure from any unit logs a warning and is dropped. The per-unit list
        // is created on first use.
        synchronized (collectorHub) {
            if (FeatureFlags.instance.store.get(Flags.flagSetting328).booleanValue() && collectorHub.isCollecting()) {
                if (collectorHub.pendingCount >= FeatureFlags.instance.store.get(Flags.numberSetting330).intValue()) {
                    LogUtils.logWarning(StringDecoder.decode(""));
                }
                else {
                    if (!collectorHub.pendingSignals.containsKey(adUnitId)) {
                        collectorHub.pendingSignals.put(adUnitId, new ArrayList<>());
                    }
                    ++collectorHub.pendingCount;
                    collectorHub.pendingSignals.get(adUnitId).add(this);
                }
            }
        }
    }
}

/*
 * Service-side binder object that answers three queries: code 1 returns the token, code 2 the app
 * title and code 3 the item list. The constructor fixes every value once. For certain names it
 * takes the token from the config's JSON, and it reads the flags string from the request params
 * only when a feature flag allows it.
 */
package app.ads;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

public final class ItemListStub extends BinderBase2 implements ItemService {
    public final long createdAtSeconds;
    public final String token;
    public final String flags;
    public final List<AppEventParcel> items;

    @Override
    public final String getTitle() {
        return appId;
    }

    @Override
    public final String getId() {
        return token;
    }

    @Override
    public final List<AppEventParcel> getItems() {
        // Returns null while flagSetting310 is off, so callers must handle a missing list.
        if (!FeatureFlags.instance.store.get(Flags.flagSetting310).booleanValue()) {
            return null;
        }
        return items;
    }

    /**
     * Unknown codes return false without writing to the reply parcel.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        String str;
        if (i == 1) {
            str = getId();
        } else if (i != 2) {
            List<AppEventParcel> items = null;
            if (i != 3) {
                return false;
            } else {
                items = getItems();
                // Each handled code writes the no-exception header before its payload, and
                // writeTypedList writes a null list from getItems as a length of -1.
                parcel2.writeNoException();
                parcel2.writeTypedList(items);
            }
            return true;
        } else {
            str = getTitle();
        }
        parcel2.writeNoException();
        parcel2.writeString(str);
        return true;
    }

    public final String appId;

    public ItemListStub(AdConfig2 adConfig2, String str, NavigationHandler navigationResponse, AdRequestParams adRequestParams) {
        super(StringDecoder.decode(""));
        String str2 = null;
        appId = adConfig2 == null ? null : adConfig2.title;

        // When the given name matches either decoded string, the token is looked up in the
        // config's source JSON instead.
        if (StringDecoder.decode("").equals(str)
                || StringDecoder.decode("").equals(str)) {
            try {
                str2 = adConfig2.sourceJson.getString(StringDecoder.decode(""));
            } catch (JSONException e) {
                // fall back to the given name
            }
        }
        // Falls back to the given name when no JSON value was found.
        token = str2 != null ? str2 : str;
        items = navigationResponse.items;
        // Integer division drops the milliseconds, so 12,345 ms gives 12 seconds.
        createdAtSeconds = ServiceContainer.INSTANCE.idProvider.currentTimeMillis() / 1000;
        // The header is used only when flagSetting345 is on and the header is non-empty; otherwise
        // flags is the empty string, never null.
        if (!FeatureFlags.instance.store.get(Flags.flagSetting345).booleanValue() || adRequestParams == null || TextUtils.isEmpty(adRequestParams.header)) {
            flags = "";
        } else {
            flags = adRequestParams.header;
        }
    }
}

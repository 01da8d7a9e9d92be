/*
 * Collects what an ItemService reports about a mediation adapter: its title, its id and, when
 * flagSetting310 is on, its loaded ad events, each wrapped as LoadedAdInfo. The constructor
 * fetches the events once. toJson asks the service for title and id on every call. Remote failures
 * are logged rather than thrown and leave the value missing. Missing values become placeholder
 * strings in the JSON.
 */
package ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppEventParcel;
import app.ads.FeatureFlags;
import app.ads.Flag;
import app.ads.Flags;
import app.ads.ItemService;
import app.util.LogUtils;
import text.Strings;

public final class MediationAdapterInfo {
    public final ItemService service;
    public final List<LoadedAdInfo> loadedAds;

    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A RemoteException leaves title null, so it takes the same placeholder branch as a null
        // service.
        String title = null;
        try {
            ItemService itemService = this.service;
            title = itemService != null ? itemService.getTitle() : null;
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable(Strings.lookup(""), e);
        }
        if (title == null) {
            json.put(Strings.lookup(""), Strings.lookup(""));
        } else {
            json.put(Strings.lookup(""), title);
        }
        // The id is fetched with the same fallback: a null service or a remote failure both lead
        // to a placeholder.
        String id = null;
        try {
            ItemService itemService2 = this.service;
            id = itemService2 != null ? itemService2.getId() : null;
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable(Strings.lookup(""), e);
        }
        if (id == null) {
            json.put(Strings.lookup(""), Strings.lookup(""));
        } else {
            json.put(Strings.lookup(""), id);
        }
        JSONArray array = new JSONArray();
        // loadedAds is empty when the flag was off at construction or the fetch failed, which
        // gives an empty array.
        for (LoadedAdInfo loadedAdInfo : this.loadedAds) {
            array.put(loadedAdInfo.toJson());
        }
        json.put(Strings.lookup(""), array);
        return json;
    }

    public MediationAdapterInfo(ItemService itemService) {
        this.service = itemService;
        this.loadedAds = new ArrayList();
        Flag<Boolean> flag = Flags.flagSetting310;
        // With the flag off, no remote call is made and loadedAds stays empty.
        if (FeatureFlags.instance.store.get(flag).booleanValue()) {
            try {
                List<AppEventParcel> items = itemService.getItems();
                if (items != null) {
                    // Null entries are skipped. A RemoteException partway through keeps the events
                    // already added.
                    for (AppEventParcel appEventParcel : items) {
                        LoadedAdInfo loadedAdInfo = null;
                        if (appEventParcel != null) {
                            loadedAdInfo = new LoadedAdInfo(appEventParcel);
                        }
                        if (loadedAdInfo != null) {
                            this.loadedAds.add(loadedAdInfo);
                        }
                    }
                }
            } catch (RemoteException e) {
                LogUtils.logErrorThrowable(Strings.lookup(""), e);
            }
        }
    }

    @RecentlyNonNull
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return Strings.lookup("");
        }
    }
}

/*
 * Collects ad request settings through setter calls. Listeners go on a ComponentBuilder and
 * request values on a shared RequestState. build takes a ConfigSnapshot of the builder, writes
 * tags, attribute types and a default ad size into the same RequestState the setters fill, and
 * passes it all to a new AdLoaderImpl. Setters can be called in any order before build.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;

import adconfig.PrimaryConfig;
import adconfig.SecondaryConfig;
import androidx.collection.SimpleArrayMap;

public final class AdRequestBuilder extends LoaderBuilderStub {
    public final ComponentBuilder builder;
    public final Context context;
    public AdLoadCallback listener;
    public final AppConfig config;
    /**
     * One RequestState is shared by every setter and by build, and it is passed to the loader
     * without being copied here.
     */
    public final RequestState state = new RequestState();

    public AdRequestBuilder(AppConfig appConfig, Context context, String str) {
        this.config = appConfig;
        this.builder = new ComponentBuilder();
        this.state.adUnitId = str;
        this.context = context;
    }

    @Override
    public final AdLoaderHandle build() {
        ConfigSnapshot snapshot = new ConfigSnapshot(this.builder);
        RequestState requestState = this.state;
        // Records which snapshot components are present as numeric strings in a fixed order 6, 1,
        // 2, 3, 7. For example, a snapshot with only an identity and two attributes gives ["1",
        // "3"].
        ArrayList<String> arrayList = new ArrayList<>();
        if (snapshot.storage != null) {
            arrayList.add(Integer.toString(6));
        }
        if (snapshot.identity != null) {
            arrayList.add(Integer.toString(1));
        }
        if (snapshot.transport != null) {
            arrayList.add(Integer.toString(2));
        }
        if (snapshot.attributeMap.size > 0) {
            arrayList.add(Integer.toString(3));
        }
        if (snapshot.scheduler != null) {
            arrayList.add(Integer.toString(7));
        }
        requestState.tags = arrayList;
        RequestState requestState2 = this.state;
        // The list is presized to the map's size and filled from the value at each index, so it
        // follows the map's own order.
        requestState2.types = new ArrayList<>(snapshot.attributeMap.size);
        for (int i = 0; i < snapshot.attributeMap.size; i++) {
            requestState2.types.add((String) snapshot.attributeMap.getAt(i));
        }
        // The default is used only when setAppInfo has not supplied a size.
        if (this.state.adSize == null) {
            this.state.adSize = SignalSpec.createDefault();
        }
        // The listener is null if setListener was never called.
        return new AdLoaderImpl(this.context, this.config, this.state, snapshot, this.listener);
    }

    @Override
    public final void setCallbackListener(CallbackListener callbackListener) {
        this.builder.context = callbackListener;
    }

    @Override
    public final void setSecondaryConfig(SecondaryConfig secondaryConfig) {
        this.state.secondaryConfig = secondaryConfig;
        // A null config is still stored, but appInfo and secondaryPlacement keep whatever earlier
        // calls set.
        if (secondaryConfig != null) {
            this.state.appInfo = secondaryConfig.appInfo;
            this.state.secondaryPlacement = secondaryConfig.placement;
        }
    }

    @Override
    public final void setEventListener(EventListener eventListener) {
        this.builder.eventListener = eventListener;
    }

    /**
     * Listeners are keyed by the string, so a repeated key replaces the earlier listener.
     */
    @Override
    public final void addLoadListener(String str, LoadListener loadListener, SignalListener signalListener) {
        ((SimpleArrayMap) this.builder.loadListener).put(str, loadListener);
        // A null signal listener leaves any earlier signal stored under the same key in place.
        if (signalListener != null) {
            ((SimpleArrayMap) this.builder.signals).put(str, signalListener);
        }
    }

    @Override
    public final void setClickListener(ClickListener clickListener) {
        this.builder.clickListener = clickListener;
    }

    @Override
    public final void setNativeParams(NativeParams nativeParams) {
        this.state.nativeParams = nativeParams;
        // Every call also resets adOptions to the same fixed options parcel.
        this.state.adOptions = new NativeAdOptionsParcel(false, true, false);
    }

    @Override
    public final void setRequestInfo(RequestInfoSource requestInfoSource) {
        this.builder.requestInfo = requestInfoSource;
    }

    @Override
    public final void setNativeOptions(NativeOptions nativeOptions) {
        this.state.extras = nativeOptions;
    }

    @Override
    public final void setAppInfo(AppInfoProvider appInfoProvider, SignalSpec signalSpec) {
        this.builder.appInfo = appInfoProvider;
        // The size set here keeps build from installing the default.
        this.state.adSize = signalSpec;
    }

    @Override
    public final void setRequestBody(RequestBody requestBody) {
        this.state.requestBody = requestBody;
    }

    @Override
    public final void setPrimaryConfig(PrimaryConfig primaryConfig) {
        this.state.primaryConfig = primaryConfig;
        if (primaryConfig != null) {
            // appInfo can come from the primary or the secondary config; the last non-null config
            // set wins.
            this.state.appInfo = primaryConfig.appInfo;
        }
    }

    @Override
    public final void setListener(AdLoadCallback adLoadCallback) {
        this.listener = adLoadCallback;
    }
}

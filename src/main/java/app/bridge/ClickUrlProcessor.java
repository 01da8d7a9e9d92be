/*
 * Turns ad click requests into asynchronous work and reports the results back through callbacks.
 * fetchClickUrl takes a pooled vn0, runs ClientHandler on it, and maps the result to a string,
 * with exceptions handled by LogExceptionFunction. z3 unwraps the caller's context and stores it
 * in the shared context field. It fills the request holders in the environment's g21, wires a
 * graph of memoized providers, starts the resulting future and passes its outcome to a JsCallback.
 * The static helpers test a Uri against host and path lists, and add a parameter to a Uri.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.util.Strings;

import app.ads.AppConfig;
import app.ads.aa0;
import app.ads.an;
import app.ads.b20;
import app.ads.Provider2;
import app.ads.cb0;
import app.ads.f51;
import app.ads.ft0;
import app.ads.g21;
import app.ads.g80;
import app.ads.gb0;
import app.ads.hr0;
import app.ads.ht0;
import app.ads.hy;
import app.ads.ij;
import app.ads.ir0;
import app.ads.ObjectPool;
import app.ads.je0;
import app.ads.jp0;
import app.ads.jr0;
import app.ads.jz;
import app.ads.k10;
import app.ads.kr0;
import app.ads.l20;
import app.ads.l31;
import app.ads.UrlInterceptorChain;
import app.ads.lb0;
import app.ads.lf0;
import app.ads.m31;
import app.ads.me0;
import app.ads.mi;
import app.ads.mp0;
import app.ads.mq0;
import app.ads.mr0;
import app.ads.ms0;
import app.ads.n21;
import app.ads.n31;
import app.ads.FutureUtil2;
import app.ads.ne0;
import app.ads.np0;
import app.ads.nr0;
import app.ads.ny0;
import app.ads.od0;
import app.ads.oe0;
import app.ads.or0;
import app.ads.q80;
import app.ads.qe0;
import app.ads.qi;
import app.ads.r10;
import app.ads.r41;
import app.ads.r80;
import app.ads.rc_2;
import app.ads.s90;
import app.ads.sz0;
import app.ads.t80;
import app.ads.tk0;
import app.ads.tp0;
import app.ads.tz0;
import app.ads.u10;
import app.ads.u80;
import app.ads.ExecutableFuture;
import app.ads.DoubleCheckedLazy;
import app.ads.TaskExecutor2;
import app.ads.vn0;
import app.ads.vo0;
import app.ads.vp1;
import app.ads.w10;
import app.ads.wm;
import app.ads.wn0;
import app.ads.wo0;
import app.ads.wp0;
import app.ads.wp1;
import app.ads.ww0;
import app.ads.x21;
import app.ads.x90;
import app.ads.xp0;
import app.ads.xq0;
import app.ads.xr0;
import app.ads.xs0;
import app.ads.yo0;
import app.ads.yp1;
import app.ads.z20;
import app.ads.zo0;
import app.ads.zp1;
import app.ads.zx0;

/**
 * Its fields are written by the constructor and by z3, so they are shared by everything that runs
 * after z3 starts work. touchDownPoint and touchUpPoint start at the origin.
 */
public final class ClickUrlProcessor extends w10 {
    /**
     * Click and redirect hints come in pairs: a path list and a host-suffix list. They are meant
     * to be passed together to matchesHostAndPath. The lists are mutable ArrayLists, so other code
     * can add entries at run time.
     */
    public static final List<String> clickPathHints = new ArrayList<>(Arrays.asList(new String[]{Strings.get(""), Strings.get("")}));
    public static final List<String> clickHostSuffixes = new ArrayList<>(Arrays.asList(new String[]{Strings.get(""), Strings.get("")}));
    public static final List<String> redirectPathHints = new ArrayList<>(Arrays.asList(new String[]{Strings.get(""), Strings.get(""), Strings.get("")}));
    public static final List<String> redirectHostSuffixes = new ArrayList<>(Arrays.asList(new String[]{Strings.get(""), Strings.get(""), Strings.get("")}));
    public final AppConfig environment;
    public final ConnectionPolicy signalHandler;
    public final UrlInterceptorChain signalsProvider;
    public final TaskExecutor2 taskExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public Context context;
    public Point touchDownPoint = new Point();
    public Point touchUpPoint = new Point();
    public hy webViewHolder;
    /**
     * Built on a WeakHashMap, so a WebView held only here can still be garbage collected and then
     * drops out of the set.
     */
    public final Set<WebView> webViews = Collections.newSetFromMap(new WeakHashMap());
    /**
     * Supplies the vn0 instance that fetchClickUrl hands to ClientHandler for each request.
     */
    public final ObjectPool<vn0> vnProvider;

    public ClickUrlProcessor(AppConfig appConfig, Context context2, UrlInterceptorChain urlInterceptorChain, ObjectPool<vn0> objectPool, TaskExecutor2 taskExecutor2, ScheduledExecutorService scheduledExecutorService) {
        this.environment = appConfig;
        this.context = context2;
        this.signalsProvider = urlInterceptorChain;
        this.vnProvider = objectPool;
        this.taskExecutor = taskExecutor2;
        this.scheduledExecutor = scheduledExecutorService;
        // signalHandler is read from the same AppConfig at construction and is not refreshed if
        // the config later returns another value.
        this.signalHandler = appConfig.x();
    }

    /**
     * Returns true only when the path contains at least one entry of list and the host ends with
     * at least one entry of list2. For example, path "/p/q" with hint "/q" and host "h.s" with
     * suffix ".s" matches. If either part fails, the result is false.
     */
    public static boolean matchesHostAndPath(Uri uri, List<String> list, List<String> list2) {
        String host = uri.getHost();
        String path = uri.getPath();
        // A Uri with no host or no path, such as an opaque one, never matches. An empty list of
        // either kind also always yields false.
        if (host != null && path != null) {
            for (String next : list) {
                // The host check sits inside the path loop, so it runs again for each matching
                // path hint. The result is the same either way; only the cost grows.
                if (path.contains(next)) {
                    for (String endsWith : list2) {
                        if (host.endsWith(endsWith)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The returned future completes with the value produced by JsonOptStringFunction. If an
     * Exception escapes the chain, LogExceptionFunction supplies the result instead.
     */
    public final ExecutableFuture<String> fetchClickUrl(String str) {
        // A one-element array lets ClientHandler store the vn0 it receives and the completion
        // listener read that same instance later, since lambdas and inner objects cannot reassign
        // a local.
        vn0[] vn0Arr = new vn0[1];
        // ClientHandler runs on taskExecutor once the pooled vn0 from acquire() is ready, so no
        // work starts before the pool yields an instance.
        ExecutableFuture future = h1_2.k(this.vnProvider.acquire(), new ClientHandler(this, vn0Arr, str), this.taskExecutor);
        // The listener gets the same array as ClientHandler. It runs when the first-stage future
        // completes, whether that stage succeeded or failed.
        w5.j_2 listener = new w5.j_2(this, vn0Arr);
        TaskExecutor2 taskExecutor2 = this.taskExecutor;
        ((d1_2) future).addListener(listener, taskExecutor2);
        // h1_2.j receives a millisecond count read from config key wm.A4 together with
        // scheduledExecutor. The mapping and the Exception handling then run on taskExecutor, in
        // that order, so failures in the mapping step are also handled by LogExceptionFunction.
        return h1_2.h(h1_2.l((FutureUtil2) h1_2.j(FutureUtil2.from(future), ((Integer) ij.d.c.a(wm.A4)).intValue(), TimeUnit.MILLISECONDS, this.scheduledExecutor), JsonOptStringFunction.INSTANCE, this.taskExecutor), Exception.class, LogExceptionFunction.INSTANCE, this.taskExecutor);
    }

    /**
     * The parameter goes right after the first of two marker strings found in the Uri text; the
     * second marker is tried only if the first is absent. If neither is present, the pair is added
     * through Uri.Builder as a normal query parameter.
     */
    public static final Uri insertParameter(Uri uri, String key, String value) {
        String s = uri.toString();
        int index = s.indexOf(Strings.get(""));
        if (index == -1) {
            index = s.indexOf(Strings.get(""));
        }
        // With no marker at all, appendQueryParameter encodes key and value itself. The splice
        // path below inserts them unencoded.
        if (index == -1) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        // Only the first character of the marker is kept before the insertion. For example, a
        // marker at index 10 gives s[0..10] + key + separator + value + separator + s[11..], so
        // everything after that character is moved behind the new pair.
        return Uri.parse(new StringBuilder(
                s.substring(0, index + 1))
                .append(key)
                .append(Strings.get(""))
                .append(value)
                .append(Strings.get(""))
                .append(s.substring(index + 1))
                .toString());
    }

    /**
     * Checks webViewHolder.g, not the webViews field. It returns false until a holder with a
     * non-empty g has been assigned.
     */
    public final boolean hasWebViews() {
        hy webViewHolder2 = this.webViewHolder;
        return (webViewHolder2 == null || webViewHolder2.g == null || webViewHolder2.g.isEmpty()) ? false : true;
    }

    /**
     * Overwrites the shared context field with the unwrapped caller context, so later work sees
     * this context instead of the constructor's. Missing request fields are filled with defaults
     * before the provider graph is built. The outcome reaches appCallback through a JsCallback on
     * the environment's executor.
     */
    @Override
    public final void z3(dynamic.IObjectWrapper iObjectWrapper, b20 clickParcel, u10 appCallback) {
        Context context2 = (Context) dynamic.ObjectWrapper.unwrap(iObjectWrapper);
        this.context = context2;
        // clickParcel.f becomes the builder's c value. A null here is replaced by a fixed string
        // so the builder never receives null.
        String str = clickParcel.f;
        String publisherId = clickParcel.g;
        qi adSize = clickParcel.o;
        mi adRequest = clickParcel.p;
        g21 appModuleHolder2 = this.environment.v();
        me0 contextSupplier = new me0();
        contextSupplier.a = context2;
        x21 adRequestBuilder = new x21();
        String d = str;
        if (d == null) {
            d = Strings.get("");
        }
        adRequestBuilder.c = d;
        // When the parcel carries no mi, one is built with empty bundles and lists and a fixed
        // argument set, so adRequestBuilder.a is never null.
        if (adRequest == null) {
            Bundle bundle = new Bundle();
            ArrayList<String> arrayList = new ArrayList<>();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> arrayList3 = new ArrayList<>();
            adRequest = new mi(8, -1L, bundle, -1, arrayList, false, -1, false, null, null, null, null, bundle2, bundle3, arrayList2, null, null, false, null, -1, null, arrayList3, 60000, null);
        }
        adRequestBuilder.a = adRequest;
        qi adSize2 = adSize;
        // A missing qi is replaced by a default-constructed one for the same reason.
        if (adSize == null) {
            adSize2 = new qi();
        }
        adRequestBuilder.b = adSize2;
        // The built request and the context go into one me0. The copy stored in appModuleHolder2.g
        // is what contextSupplier2 reads further down.
        contextSupplier.b = adRequestBuilder.a();
        appModuleHolder2.g = new me0(contextSupplier);
        // Only the publisher id is set on the builder. TaskHolder is then read back as taskModule
        // and feeds both ValueProvider instances and the SwitchProvider.
        TaskHolderBuilder taskHolderBuilder = new TaskHolderBuilder();
        taskHolderBuilder.publisherId = publisherId;
        appModuleHolder2.o = new TaskHolder(taskHolderBuilder);
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        // Both holder values are passed to i.e_2.l with their expected classes before the casts
        // below read them back.
        i.e_2.l((me0) appModuleHolder2.g, me0.class);
        i.e_2.l((TaskHolder) appModuleHolder2.o, TaskHolder.class);
        s90 appModule = (s90) appModuleHolder2.p;
        TaskHolder taskModule = (TaskHolder) appModuleHolder2.o;
        an variant = new an(3);
        me0 contextSupplier2 = (me0) appModuleHolder2.g;
        w5.v_2 module = new w5.v_2(5);
        Provider2<Context> provider2 = appModule.h;
        // contextProvider combines module with the app-level Context provider and is shared by
        // many factories below. packageNameProvider is built on top of it.
        m31 contextProvider = new m31(module, provider2);
        kr0 packageNameProvider = new kr0(contextProvider);
        ValueProvider valueProvider = new ValueProvider(taskModule, 1);
        Object obj = DoubleCheckedLazy.UNINITIALIZED;
        // Memoization pattern used throughout: a provider is wrapped in DoubleCheckedLazy unless
        // it already is one. Each wrapped node then computes its value at most once, and every
        // consumer of that node shares the result.
        Provider2 lazy1 = (Object) valueProvider instanceof DoubleCheckedLazy ? valueProvider : new DoubleCheckedLazy<>(valueProvider);
        nr0 defaultProvider = mr0.a;
        Provider2 lazy2;
        if ((Object) defaultProvider instanceof DoubleCheckedLazy) {
            lazy2 = defaultProvider;
        } else {
            lazy2 = new DoubleCheckedLazy<>(defaultProvider);
        }
        Provider2<Context> provider3 = appModule.h;
        Provider2<z20> provider4 = appModule.i_4;
        Provider2 lazy3 = new tk0(provider3, packageNameProvider, provider4, lazy1, lazy2, 6);
        if (!(lazy3 instanceof DoubleCheckedLazy)) {
            lazy3 = new DoubleCheckedLazy<>(lazy3);
        }
        Provider2 lazy4 = yo0.a;
        if (!(lazy4 instanceof DoubleCheckedLazy)) {
            lazy4 = new DoubleCheckedLazy<>(lazy4);
        }
        Provider2 lazy5 = zo0.a;
        if (!(lazy5 instanceof DoubleCheckedLazy)) {
            lazy5 = new DoubleCheckedLazy<>(lazy5);
        }
        int mapProviderMarker = yp1.b;
        // Holds two entries keyed by h0_2 constants and sized through i.c_2.j(2). Insertion order
        // is kept, so h0_2.g comes before h0_2.q.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(i.c_2.j(2));
        h0_2 connectionInfo = h0_2.g;
        String str2 = Strings.get("");
        // A null key throws NullPointerException with a fixed message, so a partly filled map is
        // never handed to yp1.
        if (connectionInfo == null) {
            throw new NullPointerException(str2);
        }
        Strings.get("");
        linkedHashMap.put(connectionInfo, lazy4);
        h0_2 connectionInfo2 = h0_2.q;
        String str3 = Strings.get("");
        if (connectionInfo2 == null) {
            throw new NullPointerException(str3);
        }
        Strings.get("");
        linkedHashMap.put(connectionInfo2, lazy5);
        yp1 mapProvider = new yp1<>(linkedHashMap);
        jp0 factory1 = new jp0(lazy3, mapProvider);
        // sharedProvider (r41.a) is passed into most factories below, so all of them depend on
        // that one source.
        rc_2 sharedProvider = r41.a;
        Provider2 lazy6 = new cb0(sharedProvider, factory1, 11);
        Provider2 lazy7 = !(lazy6 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy6) : lazy6;
        Provider2<l20> provider5 = appModule.Y;
        n31 factory2 = new n31(module, provider5);
        Provider2<tp0> provider6 = appModule.y;
        Provider2 lazy8 = new cb0(provider6, factory2, 12);
        Provider2 lazy9 = !(lazy8 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy8) : lazy8;
        int setProviderMarker = zp1.c;
        List arrayList4 = new ArrayList<>(1);
        List emptyList = Collections.emptyList();
        arrayList4.add(np0.a);
        zp1 setProvider = new zp1<>(arrayList4, emptyList);
        Provider2<app.time.Clock> provider7 = appModule.r;
        Provider2 lazy10 = new mp0(lazy9, setProvider, provider7, 2);
        Provider2 lazy11 = !(lazy10 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy10) : lazy10;
        List arrayList5 = new ArrayList<>(1);
        List emptyList2 = Collections.emptyList();
        arrayList5.add(xs0.a);
        zp1 setProvider2 = new zp1<>(arrayList5, emptyList2);
        Provider2 lazy12 = new lf0(lazy2, 8);
        Provider2 lazy13 = !(lazy12 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy12) : lazy12;
        Provider2 lazy14 = new g80(setProvider2, lazy13, 14);
        Provider2 lazy15 = !(lazy14 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy14) : lazy14;
        Provider2 lazy16 = new mp0(lazy11, sharedProvider, lazy15, 1);
        Provider2 lazy17 = !(lazy16 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy16) : lazy16;
        Provider2<wp0> provider8 = appModule.Z;
        Provider2<AppConfig> provider9 = appModule.N;
        Provider2 lazy18 = new aa0(provider8, provider9, 7);
        Provider2 lazy19 = !(lazy18 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy18) : lazy18;
        xp0 factory3 = new xp0(variant, lazy19, sharedProvider, 7);
        Provider2 lazy20 = ft0.a;
        Provider2 lazy21 = !(lazy20 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy20) : lazy20;
        ht0 factory4 = new ht0(lazy21);
        Provider2 lazy22 = new r10(factory4, sharedProvider, 15);
        Provider2 lazy23 = !(lazy22 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy22) : lazy22;
        List arrayList6 = new ArrayList<>(2);
        List arrayList7 = new ArrayList<>(2);
        arrayList7.add(lazy7);
        arrayList6.add(lazy17);
        arrayList7.add(factory3);
        arrayList6.add(lazy23);
        // Two lists of two providers each are combined into one set provider. f51 wraps it so
        // factory5 receives the set as a single dependency.
        zp1 setProvider3 = new zp1<>(arrayList6, arrayList7);
        f51 setSupplier = new f51(setProvider3);
        Provider2<ScheduledExecutorService> provider10 = appModule.n;
        mp0 factory5 = new mp0(sharedProvider, provider10, setSupplier, 18);
        Provider2 lazy24;
        if ((Object) factory5 instanceof DoubleCheckedLazy) {
            lazy24 = factory5;
        } else {
            lazy24 = new DoubleCheckedLazy<>(factory5);
        }
        Provider2<Context> provider11 = appModule.h;
        xr0 factory6 = new xr0(provider11);
        Provider2<Context> provider12 = appModule.h;
        Provider2<Executor> provider13 = appModule.p;
        u80 defaults1 = t80.a;
        Provider2<AppConfig> provider14 = appModule.k0;
        Provider2<jz> provider15 = appModule.l0;
        Provider2<HashMap<String, ms0>> provider16 = appModule.m0;
        r80 defaults2 = q80.a;
        wn0 factory7 = new wn0(provider12, provider13, defaults1, provider14, provider15, provider16, defaults2, 1);
        Provider2<ScheduledExecutorService> provider17 = appModule.n;
        or0 factory8 = new or0(provider17, (Provider2) sharedProvider, factory6, (Provider2) factory7);
        // CallbackFactory and factory47 both depend on lazy24. Because lazy24 is memoized, they
        // share one factory5 result.
        CallbackFactory callbackFactory = new CallbackFactory((Provider2) sharedProvider, factory8);
        lb0 factory9 = new lb0(contextSupplier2, contextProvider);
        Provider2 lazy25;
        if ((Object) factory9 instanceof DoubleCheckedLazy) {
            lazy25 = factory9;
        } else {
            lazy25 = new DoubleCheckedLazy<>(factory9);
        }
        hr0 factory10 = new hr0(lazy25);
        aa0 factory11 = new aa0(lazy25, factory10, 9);
        Provider2 lazy26 = (Object) factory11 instanceof DoubleCheckedLazy ? factory11 : new DoubleCheckedLazy<>(factory11);
        g80 factory12 = new g80(lazy24, lazy25, 13);
        Provider2 lazy27 = (Object) factory12 instanceof DoubleCheckedLazy ? factory12 : new DoubleCheckedLazy<>(factory12);
        Provider2<l20> provider18 = appModule.Y;
        l31 factory13 = new l31(module, provider18);
        qe0 factory14 = new qe0(contextSupplier2);
        Provider2<app.time.Clock> provider19 = appModule.r;
        Provider2 lazy28 = new CompositeFactory(provider19, factory2, factory14, 12);
        Provider2 lazy29 = !(lazy28 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy28) : lazy28;
        Provider2<app.time.Clock> provider20 = appModule.r;
        cb0 factory15 = new cb0(provider20, lazy29, 2);
        Provider2 lazy30;
        if ((Object) factory15 instanceof DoubleCheckedLazy) {
            lazy30 = factory15;
        } else {
            lazy30 = new DoubleCheckedLazy<>(factory15);
        }
        oe0 factory16 = new oe0(contextSupplier2, lazy30);
        cb0 factory17 = new cb0(contextProvider, factory2, 24);
        Provider2 lazy31 = (Object) factory17 instanceof DoubleCheckedLazy ? factory17 : new DoubleCheckedLazy<>(factory17);
        Provider2<String> provider21 = appModule.x;
        tk0 factory18 = new tk0(factory16, provider21, lazy30, lazy31, factory14, 10);
        Provider2<ny0<tz0>> provider22 = appModule.c0;
        Provider2<l20> provider23 = appModule.Y;
        gb0 factory19 = new gb0(provider22, factory14, contextProvider, provider23, 21);
        Provider2<app.time.Clock> provider24 = appModule.r;
        r10 factory20 = new r10(provider24, factory14, 16);
        Provider2 lazy32 = new ValueProvider(taskModule, 0);
        if (!(lazy32 instanceof DoubleCheckedLazy)) {
            lazy32 = new DoubleCheckedLazy<>(lazy32);
        }
        Provider2<TaskExecutor2> provider25 = appModule.a0;
        mp0 factory21 = new mp0(provider25, contextProvider, lazy32, 11);
        Provider2<TaskExecutor2> provider26 = appModule.a0;
        Provider2<vo0> provider27 = appModule.t;
        Provider2<mq0> provider28 = appModule.E;
        Provider2<zx0> provider29 = appModule.d0;
        gb0 factory22 = new gb0(provider26, provider27, provider28, provider29, 22);
        cb0 factory23 = new cb0(lazy25, sharedProvider, 21);
        x90 factory24 = new x90(lazy32, 13);
        ne0 factory25 = new ne0(contextSupplier2);
        aa0 factory26 = new aa0(sharedProvider, factory25, 12);
        r10 factory27 = new r10(contextProvider, sharedProvider, 18);
        g80 factory28 = new g80(factory10, lazy26, 17);
        // wp1.c(null) gives a fixed instance holding null. factory29 depends on it, and so does
        // factory43, through a second, separate call.
        vp1 instance = wp1.c(null);
        lf0 factory29 = new lf0(instance, 10);
        Provider2<z20> provider30 = appModule.i_4;
        gb0 factory30 = new gb0(sharedProvider, factory14, provider30, factory2, 23);
        aa0 factory31 = new aa0(sharedProvider, contextProvider, 11);
        Provider2<UrlInterceptorChain> provider31 = appModule.O;
        Provider2 lazy33 = new mp0(provider31, contextProvider, sharedProvider, 3);
        Provider2 lazy34 = !(lazy33 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy33) : lazy33;
        cb0 factory32 = new cb0(lazy34, sharedProvider, 19);
        Provider2<z20> provider32 = appModule.i_4;
        mp0 factory33 = new mp0(sharedProvider, contextProvider, provider32, 13);
        aa0 factory34 = new aa0(sharedProvider, contextProvider, 13);
        x90 factory35 = new x90(sharedProvider, 14);
        Provider2<k10> provider33 = appModule.F;
        mp0 factory36 = new mp0(provider33, sharedProvider, contextProvider, 12);
        od0 factory37 = new od0<>(sharedProvider, 10);
        Provider2<n21> provider34 = appModule.g0;
        cb0 factory38 = new cb0(sharedProvider, provider34, 22);
        Provider2<l20> provider35 = appModule.Y;
        r10 factory39 = new r10(sharedProvider, provider35, 17);
        SwitchProvider switchProvider = new SwitchProvider(taskModule);
        Provider2 lazy35;
        if ((Object) switchProvider instanceof DoubleCheckedLazy) {
            lazy35 = switchProvider;
        } else {
            lazy35 = new DoubleCheckedLazy<>(switchProvider);
        }
        Provider2<vo0> provider36 = appModule.t;
        x90 factory40 = new x90(provider36, 12);
        Provider2 lazy36 = (Object) factory40 instanceof DoubleCheckedLazy ? factory40 : new DoubleCheckedLazy<>(factory40);
        Provider2<ScheduledExecutorService> provider37 = appModule.n;
        Provider2<ww0> provider38 = appModule.v;
        wn0 factory41 = new wn0(sharedProvider, provider37, lazy35, provider38, lazy25, factory14, lazy36, 6);
        r10 factory42 = new r10(sharedProvider, contextProvider, 20);
        vp1 instance2 = wp1.c(null);
        od0 factory43 = new od0<>(instance2, 9);
        Provider2 lazy37 = jr0.a;
        Provider2 lazy38 = !(lazy37 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy37) : lazy37;
        cb0 factory44 = new cb0(lazy2, lazy38, 23);
        Provider2<wo0> provider39 = appModule.G;
        gb0 factory45 = new gb0(sharedProvider, provider39, factory14, lazy35, 24);
        Provider2<TaskExecutor2> provider40 = appModule.a0;
        Provider2<xq0> provider41 = appModule.L;
        r10 factory46 = new r10(provider40, provider41, 19);
        // The 29 passed here equals the number of k calls that follow. If an entry is added or
        // removed, this count must be kept in step with the calls.
        bc.g_2 setBuilder = new bc.g_2(29, 0);
        setBuilder.k(factory18);
        setBuilder.k(factory19);
        setBuilder.k(factory20);
        setBuilder.k(factory21);
        setBuilder.k(factory22);
        setBuilder.k(factory23);
        setBuilder.k(factory24);
        setBuilder.k(factory26);
        setBuilder.k(factory27);
        setBuilder.k(factory28);
        setBuilder.k(factory29);
        setBuilder.k(factory30);
        setBuilder.k(factory31);
        setBuilder.k(factory32);
        setBuilder.k(factory33);
        // Two entries are app-level providers (c0 and f0) rather than factories built in this
        // method.
        setBuilder.k(appModule.c0);
        setBuilder.k(factory34);
        setBuilder.k(appModule.f0);
        setBuilder.k(factory35);
        setBuilder.k(factory36);
        setBuilder.k(factory37);
        setBuilder.k(factory38);
        setBuilder.k(factory39);
        setBuilder.k(factory41);
        setBuilder.k(factory42);
        setBuilder.k(factory43);
        setBuilder.k(factory44);
        setBuilder.k(factory45);
        setBuilder.k(factory46);
        zp1 setProvider4 = setBuilder.o();
        // The built set goes into sz0 together with sharedProvider. The result is one of the
        // inputs to factory47.
        sz0 setFactory = new sz0<>((Provider2) sharedProvider, setProvider4);
        Provider2<z20> provider42 = appModule.i_4;
        r80 defaults3 = ir0.a;
        // factory47 gathers the memoized chains built above (lazy24, lazy26, lazy27, lazy2), the
        // set factory, and several plain factories into one node.
        je0 factory47 = new je0(lazy24, provider42, factory10, packageNameProvider, (Provider2) defaults3, lazy26, lazy27, factory13, lazy2, setFactory);
        Provider2 lazy39 = new CompositeFactory(lazy24, callbackFactory, factory47, 0);
        // Calling a() on the memoized top node resolves the whole graph and returns the future for
        // this click request. Nothing above runs its work until this call.
        ExecutableFuture listenableFuture = (ExecutableFuture) (!(lazy39 instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy<>(lazy39) : lazy39).a();
        // JsCallback pairs this processor with appCallback, so the result can reach the caller.
        JsCallback jsCallback = new JsCallback(this, appCallback);
        Executor executor = this.environment.f();
        // The listener receives the future itself as well as the callback. It runs on the
        // environment's executor when the future completes, successfully or not.
        listenableFuture.b(new w5.j_2(listenableFuture, jsCallback), executor);
    }
}

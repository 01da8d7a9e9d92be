/*
 * Tracks the views of a native ad layout and forwards clicks, touches, layouts and scrolls to an
 * attached NativeAdTracker. The constructor hooks the root view and each supplied child as
 * listeners and keeps weak references in three maps: clickable, non-clickable, and all views
 * combined. Layout and scroll changes report an impression; clicks report click views; touches go
 * to the tracker's touch tracker. Every callback does nothing while listener is null. Most methods
 * are synchronized, so listener and the maps are read under this object's monitor.
 */
package app.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.signals.ServiceContainer;
import app.strings.Strings;
import dynamic.IObjectWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class NativeViewTracker extends ElementBinderStub implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener, AdOverlayView {

    /**
     * Weak references let views be collected without this tracker keeping them alive. registerView
     * also adds entries here.
     */
    public final Map<String, WeakReference<View>> clickableViews;
    public final Map<String, WeakReference<View>> nonClickableViews;
    /**
     * Union of the two maps. When a name appears in both, the non-clickable view wins because its
     * map is added second.
     */
    public final Map<String, WeakReference<View>> allViews;
    public final WeakReference<View> rootView;
    @GuardedBy("this")
    public NativeAdTracker listener;
    public AdVideoController tracker;

    public NativeViewTracker(View view, HashMap<String, View> clickable, HashMap<String, View> nonClickable) {
        this.clickableViews = new HashMap<>();
        this.nonClickableViews = new HashMap<>();
        this.allViews = new HashMap<>();
        // The root view is itself a touch and click target, besides receiving the layout and
        // scroll listeners attached through ViewRegistrar.
        view.setOnTouchListener(this);
        view.setOnClickListener(this);
        ServiceContainer services = ServiceContainer.INSTANCE;
        ViewRegistrar registrar = services.serializer;
        ViewRegistrar.attachLayoutListener(view, this);
        registrar = services.serializer;
        ViewRegistrar.attachScrollListener(view, this);
        this.rootView = new WeakReference<>(view);
        Iterator<Map.Entry<String, View>> iterator = clickable.entrySet().iterator();

        String name;
        while (iterator.hasNext()) {
            Map.Entry<String, View> entry = iterator.next();
            name = entry.getKey();
            View child = entry.getValue();
            // Null children are skipped and never enter any map.
            if (child != null) {
                this.clickableViews.put(name, new WeakReference<>(child));
                // Children under the two names matched here are still stored as clickable, but
                // they get no touch or click listener and keep their existing clickable setting.
                if (!Strings.decode("").equals(name) && !Strings.decode("").equals(name)) {
                    child.setOnTouchListener(this);
                    child.setClickable(true);
                    child.setOnClickListener(this);
                }
            }
        }

        this.allViews.putAll(this.clickableViews);
        iterator = nonClickable.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, View> entry = iterator.next();
            View child = entry.getValue();
            if (child != null) {
                this.nonClickableViews.put(entry.getKey(), new WeakReference<>(child));
                // Non-clickable children still receive touches, so touch tracking covers them, but
                // they are explicitly marked not clickable.
                child.setOnTouchListener(this);
                child.setClickable(false);
            }
        }

        this.allViews.putAll(this.nonClickableViews);
        Context context = view.getContext();
        // The video controller is built from the root view's context and the root view.
        this.tracker = new AdVideoController(context, view);
    }

    @Override
    public final FrameLayout getOverlayLayout() {
        return null;
    }

    @Override
    public final AdVideoController getVideoController() {
        return this.tracker;
    }

    @Override
    public final synchronized void registerView(String name, View view, boolean unused) {
        this.allViews.put(name, new WeakReference<>(view));
        if (!Strings.decode("").equals(name) && !Strings.decode("").equals(name)) {
            this.clickableViews.put(name, new WeakReference<>(view));
            view.setClickable(true);
            view.setOnClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    @Override
    public final View getAdView() {
        return this.rootView.get();
    }

    @Override
    public final synchronized IObjectWrapper getAdInfo() {
        return null;
    }

    /**
     * getClickableViews returns allViews and getImageViews returns clickableViews; the listener
     * calls pass them in that order.
     */
    @Override
    public final synchronized Map<String, WeakReference<View>> getClickableViews() {
        return this.allViews;
    }

    @Override
    public final synchronized Map<String, WeakReference<View>> getImageViews() {
        return this.clickableViews;
    }

    @Override
    public final synchronized View getViewByName(String name) {
        WeakReference<View> reference = this.allViews.get(name);
        // Returns null both for an unknown name and for a view that has already been collected.
        return reference == null ? null : reference.get();
    }

    @Override
    public final synchronized void onClick(View view) {
        if (this.listener != null) {
            // The clicked view is passed along with the root and both maps, with true as the last
            // argument.
            this.listener.registerClickViews(view, this.getAdView(), this.getClickableViews(), this.getImageViews(), true);
        }

    }

    @Override
    public final synchronized void onGlobalLayout() {
        if (this.listener != null) {
            // Visibility is computed for the root view at each event; onScrollChanged sends the
            // same report.
            this.listener.recordImpression(this.getAdView(), this.getClickableViews(), this.getImageViews(), NativeAdTracker.isViewVisible(this.getAdView()));
        }

    }

    @Override
    public final synchronized void onScrollChanged() {
        if (this.listener != null) {
            this.listener.recordImpression(this.getAdView(), this.getClickableViews(), this.getImageViews(), NativeAdTracker.isViewVisible(this.getAdView()));
        }

    }

    @Override
    public final synchronized boolean onTouch(View view, MotionEvent event) {
        if (this.listener != null) {
            View adView = this.getAdView();
            NativeAdTracker adTracker = this.listener;
            // Both this object's monitor and the tracker's monitor are held while the touch
            // tracker handles the event.
            synchronized (adTracker) {
                adTracker.touchTracker.onTouch(view, event, adView);
            }
        }

        // Returning false leaves the touch unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }

    @Override
    public final synchronized Map<String, WeakReference<View>> getTouchableViews() {
        // getTouchableViews returns the non-clickable map.
        return this.nonClickableViews;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return Strings.decode("");
    }

    @Override
    public final synchronized JSONObject getAdJson() {
        return null;
    }
}

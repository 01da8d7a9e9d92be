/*
 * Gathers layout and visibility facts about Android views into JSON objects, converting pixel
 * values to dp through the shared session store. It also offers a few checks driven by
 * FeatureFlags.instance. getViewInfo, getTrackedViewsInfo and getRectInfo build geometry objects
 * of one shape: dp width, height, x and y plus a decoded string value. Screen positions come from
 * getScreenLocation. Most builders catch failures, log them and return whatever was filled so far.
 */
package app.ads2;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdConfig2;
import app.ads.AdIdentifiers;
import app.ads.CharSeparator;
import app.ads.FeatureFlags;
import app.ads.JoinedIterable;
import app.ads.Flags;
import app.ads.TextSplitter;
import ads.signals.ServiceContainer;
import app.util.LogUtils;
import strings.Strings;

public final class ViewInfoUtils {
    public ViewInfoUtils() {
    }

    /**
     * A version is rejected only when the gate flag is on and the override flag is off. In that
     * case 15300000 returns false while 15299999 passes. With the gate off, every version passes.
     */
    public static boolean isWithinVersionLimit(int version) {
        FeatureFlags registry = FeatureFlags.instance;
        if (registry.store.get(Flags.versionGateEnabled).booleanValue()) {
            if (!registry.store.get(Flags.versionGateOverride).booleanValue() && version > 15299999) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty object for a null view. Otherwise one nested object gets the measured size,
     * the screen position and the size clipped by the ViewGroup ancestors, and another gets the
     * globally visible rectangle.
     */
    public static JSONObject getViewInfo(Context context, View view) {
        JSONException e2;
        JSONObject jSONObject = new JSONObject();
        if (view == null) {
            return jSONObject;
        }
        try {
            int[] location = getScreenLocation(view);
            int[] visibleSize = {view.getMeasuredWidth(), view.getMeasuredHeight()};
            // Walks up while parents are ViewGroups, shrinking each dimension to the smallest
            // ancestor size. For example, a 300x600 view inside a 320x480 parent reports 300x480.
            for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                ViewGroup viewGroup = (ViewGroup) parent;
                visibleSize[0] = Math.min(viewGroup.getMeasuredWidth(), visibleSize[0]);
                visibleSize[1] = Math.min(viewGroup.getMeasuredHeight(), visibleSize[1]);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, view.getMeasuredWidth()));
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, view.getMeasuredHeight()));
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, location[0]));
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, location[1]));
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, visibleSize[0]));
            jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, visibleSize[1]));
            jSONObject2.put(Strings.decode(""), Strings.decode(""));
            jSONObject.put(Strings.decode(""), jSONObject2);
            Rect rect = new Rect();
            JSONObject jSONObject3;
            // When no part of the view is visible, a zero-size rectangle at the view's screen
            // location is recorded instead.
            if (view.getGlobalVisibleRect(rect)) {
                jSONObject3 = getRectInfo(context, rect);
            } else {
                jSONObject3 = new JSONObject();
                jSONObject3.put(Strings.decode(""), 0);
                jSONObject3.put(Strings.decode(""), 0);
                jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, location[0]));
                jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, location[1]));
                jSONObject3.put(Strings.decode(""), Strings.decode(""));
            }
            jSONObject.put(Strings.decode(""), jSONObject3);
        } catch (Exception e) {
            // The object keeps the keys added before the failure, and the flag-driven step below
            // still runs.
            LogUtils.logWarning(Strings.decode(""));
        }
        // Under this flag the parent is asked, by reflection, for a string through a no-argument
        // method named by a decoded string. Other reflection failures are logged and also leave
        // the string empty.
        if (FeatureFlags.instance.store.get(Flags.flagSetting251).booleanValue()) {
            ViewParent parent2 = view.getParent();
            String str = "";
            if (parent2 != null) {
                try {
                    str = (String) parent2.getClass().getMethod(Strings.decode("")).invoke(parent2);
                } catch (NoSuchMethodException e) {
                    // the parent does not offer the method; keep the empty value
                } catch (SecurityException | IllegalAccessException | InvocationTargetException e3) {
                    LogUtils.logErrorThrowable(Strings.decode(""), e3);
                }
            }
            try {
                // maps the value reported by the parent to a numeric code
                char kind = 65535;
                // Hash codes are compared first and then equals against the decoded strings. kind
                // becomes 0 or 1 for the two known values and stays 65535 otherwise.
                int hashCode = str.hashCode();
                if (hashCode != -2066603854) {
                    if (hashCode == 2019754500 && str.equals(Strings.decode(""))) {
                        kind = 1;
                    }
                } else if (str.equals(Strings.decode(""))) {
                    kind = 0;
                }
                // Kind 0 is written as 1, kind 1 as 2, and anything else as 0.
                if (kind == 0) {
                    jSONObject.put(Strings.decode(""), 1);
                } else if (kind != 1) {
                    jSONObject.put(Strings.decode(""), 0);
                } else {
                    jSONObject.put(Strings.decode(""), 2);
                }
            } catch (JSONException e4) {
                e2 = e4;
                // A failure to write the code is logged, and the partly filled object is returned.
                LogUtils.logErrorThrowable(Strings.decode(""), e2);
                return jSONObject;
            }
        }
        return jSONObject;
    }

    /**
     * Reports one boolean about the view's ancestors, chosen by a flag. With the flag on, it
     * reports whether any ancestor is a ScrollView. With it off, it reports whether an AdapterView
     * ancestor gives the view a position.
     */
    public static JSONObject getPositionInfo(View view) {
        JSONObject jSONObject = new JSONObject();
        if (view == null) {
            return jSONObject;
        }
        try {
            if (FeatureFlags.instance.store.get(Flags.flagSetting227).booleanValue()) {
                String key = Strings.decode("");
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                ViewParent parent = view.getParent();
                while (parent != null && !(parent instanceof ScrollView)) {
                    parent = parent.getParent();
                }
                jSONObject.put(key, parent != null);
            } else {
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                ViewParent parent2 = view.getParent();
                while (parent2 != null && !(parent2 instanceof AdapterView)) {
                    parent2 = parent2.getParent();
                }
                // -1 covers both the case with no AdapterView ancestor and the case where
                // getPositionForView finds no position, so either one reports false.
                int position = -1;
                if (parent2 != null) {
                    position = ((AdapterView) parent2).getPositionForView(view);
                }
                jSONObject.put(Strings.decode(""), position != -1);
            }
        } catch (Exception e) {
        }
        return jSONObject;
    }

    /**
     * Records whether the view shows when locked and whether the keyguard is currently locked. A
     * null context or a missing KeyguardManager counts as not locked.
     */
    public static JSONObject getKeyguardInfo(Context context, View view) {
        JSONObject jSONObject = new JSONObject();
        if (view == null) {
            return jSONObject;
        }
        try {
            String key = Strings.decode("");
            ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
            jSONObject.put(key, ClientUtil.isShowWhenLocked(view));
            ClientUtil clientUtil2 = ServiceContainer.INSTANCE.deviceInfo;
            String lockedKey = Strings.decode("");
            boolean locked = false;
            if (context != null) {
                KeyguardManager keyguardManager = ClientUtil.getKeyguardManager(context);
                if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                    locked = true;
                }
            }
            jSONObject.put(lockedKey, locked);
        } catch (JSONException e) {
            LogUtils.logWarning(Strings.decode(""));
        }
        return jSONObject;
    }

    /**
     * Builds one entry per tracked view whose weak reference is still alive, keyed as in the map
     * and placed relative to the container view. Cleared references are skipped. A null map or
     * container gives an empty object.
     */
    public static JSONObject getTrackedViewsInfo(Context context, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, View view) {
        JSONObject jSONObject = new JSONObject();
        if (map == null || view == null) {
            return jSONObject;
        }
        int[] location = getScreenLocation(view);
        for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
            View view2 = entry.getValue().get();
            if (view2 != null) {
                int[] childLocation = getScreenLocation(view2);
                JSONObject jSONObject2 = new JSONObject();
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, view2.getMeasuredWidth()));
                    jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, view2.getMeasuredHeight()));
                    // Offsets are the child's screen position minus the container's. A child at
                    // (120, 400) inside a container at (20, 100) gives 100 and 300 px before dp
                    // conversion.
                    jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, childLocation[0] - location[0]));
                    jSONObject3.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, childLocation[1] - location[1]));
                    jSONObject3.put(Strings.decode(""), Strings.decode(""));
                    jSONObject2.put(Strings.decode(""), jSONObject3);
                    Rect rect = new Rect();
                    JSONObject jSONObject4;
                    // Uses the local visible rectangle, unlike getViewInfo's global one. A child
                    // that is not visible gets a zero-size rectangle at its relative offset.
                    if (view2.getLocalVisibleRect(rect)) {
                        jSONObject4 = getRectInfo(context, rect);
                    } else {
                        jSONObject4 = new JSONObject();
                        jSONObject4.put(Strings.decode(""), 0);
                        jSONObject4.put(Strings.decode(""), 0);
                        jSONObject4.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, childLocation[0] - location[0]));
                        jSONObject4.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, childLocation[1] - location[1]));
                        jSONObject4.put(Strings.decode(""), Strings.decode(""));
                    }
                    jSONObject2.put(Strings.decode(""), jSONObject4);
                    // Text views also record their current text color, their text size as a
                    // double, and their text.
                    if (view2 instanceof TextView) {
                        TextView textView = (TextView) view2;
                        jSONObject2.put(Strings.decode(""), textView.getCurrentTextColor());
                        jSONObject2.put(Strings.decode(""), (double) textView.getTextSize());
                        jSONObject2.put(Strings.decode(""), textView.getText());
                    }
                    // The flag is true only when the key also appears in the second map and the
                    // view is clickable. A null second map gives false.
                    jSONObject2.put(Strings.decode(""), map2 != null && map2.containsKey(entry.getKey()) && view2.isClickable());
                    jSONObject.put(entry.getKey(), jSONObject2);
                } catch (JSONException e) {
                    // A failure skips only this view's entry, and the remaining entries are still
                    // built.
                    LogUtils.logWarning(Strings.decode(""));
                }
            }
        }
        return jSONObject;
    }

    /**
     * Packs two points, converted to dp, together with the given string. The second point's
     * coordinates are written before the first's. If building the point object fails, null is put
     * under its key and the string is still added.
     */
    public static JSONObject getGestureInfo(String str, Context context, Point point, Point point2) {
        JSONObject jSONObject = null;
        JSONObject result;
        try {
            // A failure here is the only way the method returns null.
            result = new JSONObject();
        } catch (Exception e) {
            LogUtils.logErrorThrowable(Strings.decode(""), e);
            return null;
        }
        try {
            String key = Strings.decode("");
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, point2.x));
                jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, point2.y));
                jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, point.x));
                jSONObject2.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, point.y));
                jSONObject = jSONObject2;
            } catch (JSONException e2) {
                LogUtils.logErrorThrowable(Strings.decode(""), e2);
            }
            result.put(key, jSONObject);
            result.put(Strings.decode(""), str);
        } catch (Exception e3) {
            LogUtils.logErrorThrowable(Strings.decode(""), e3);
        }
        return result;
    }

    /**
     * Returns {x, y} on screen, or {0, 0} for a null view.
     */
    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Converts a touch's raw screen coordinates to coordinates relative to the view. A raw touch
     * at (500, 800) on a view at (100, 200) gives (400, 600). The int cast truncates fractions.
     */
    public static Point getRelativeTouchPoint(MotionEvent motionEvent, View view) {
        int[] location = getScreenLocation(view);
        return new Point(((int) motionEvent.getRawX()) - location[0], ((int) motionEvent.getRawY()) - location[1]);
    }

    /**
     * Returns false whenever tracking is off. Otherwise one flag makes a second flag the answer.
     * Without it, the package name is matched against a semicolon-separated text setting, so the
     * list a;b matches package b.
     */
    public static boolean isPackageExcluded(Context context, AdConfig2 config) {
        if (!config.trackingEnabled) {
            return false;
        }
        FeatureFlags registry = FeatureFlags.instance;
        if (registry.store.get(Flags.flagSetting293).booleanValue()) {
            return registry.store.get(Flags.flagSetting296).booleanValue();
        }
        String packageList = registry.store.get(Flags.textSetting294);
        if (!packageList.isEmpty() && context != null) {
            String packageName = context.getPackageName();
            Iterator it = ((JoinedIterable) TextSplitter.on(new CharSeparator(';')).split(packageList)).iterator();
            while (it.hasNext()) {
                if (((String) it.next()).equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wrap-content parameters whose flags are overwritten by a number setting, with type and
     * gravity then set explicitly.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        layoutParams.flags = FeatureFlags.instance.store.get(Flags.numberSetting295).intValue();
        layoutParams.type = 2;
        layoutParams.gravity = 8388659;
        return layoutParams;
    }

    /**
     * A Rect(10, 20, 110, 70) gives width 100 and height 50 px before conversion, plus left 10 and
     * top 20. JSON errors propagate to the caller.
     */
    public static JSONObject getRectInfo(Context context, Rect rect) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, rect.right - rect.left));
        jSONObject.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, rect.bottom - rect.top));
        jSONObject.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, rect.left));
        jSONObject.put(Strings.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, rect.top));
        jSONObject.put(Strings.decode(""), Strings.decode(""));
        return jSONObject;
    }
}

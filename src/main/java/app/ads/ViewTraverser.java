/*
 * Writes view data into a JSON tree using a ViewStateRegistry. traverseView drops views that have
 * an invisibility reason. It then classifies each view: tracked views are 1, other views after the
 * first id match are 2, and all others are 3 and are dropped. A kept view's JSON is appended to
 * its parent. It is then tagged with a registered id, or given fields from a registered entry and
 * handed to the extractor's bindData with this as callback. scheduleTraversal posts two tasks on
 * the main looper, the second 200 ms later.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DataUtils;
import app.ads.StringDecoder;

public final class ViewTraverser implements Marker7 {
    public static final ViewTraverser INSTANCE = new ViewTraverser();
    public static final Runnable delayedTask;
    public static final Handler MAIN_HANDLER;
    public final androidx.appcompat.widget.z_2 viewListener;
    public static final Runnable postTask;

    public final ViewStateRegistry visibilityTracker;

    /**
     * While non-null, scheduleTraversal does nothing.
     */
    public static Handler traversalHandler = null;
    public long lastTraversalTime;
    public final List<Action> visitedViews;
    public final MultiHolder adTracker;
    public int traversalCount;

    static {
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        ModeTask modeTask = new ModeTask(1);
        postTask = modeTask;
        TraversalTask traversalTask = new TraversalTask(0);
        delayedTask = traversalTask;
    }

    public ViewTraverser() {
        this.visitedViews = new ArrayList<>();
        this.visibilityTracker = new ViewStateRegistry();
        this.viewListener = new androidx.appcompat.widget.z_2(18);
        this.adTracker = new MultiHolder(new TaggedHolder(14));
    }

    public final void traverseView(View view, ViewDataExtractor extractor, JSONObject parentJson) {
        // A non-null reason means nothing is written for this view.
        if (ViewUtils.getInvisibilityReason(view) != null) {
            return;
        }
        final ViewStateRegistry registry = this.visibilityTracker;
        final int viewType;
        // Membership in the tracked set is checked before the match flag.
        if (((HashSet) registry.trackedViews).contains(view)) {
            viewType = 1;
        } else if (registry.hasMatched) {
            // hasMatched is only set by a type-1 view with an id. If nothing is tracked, every
            // view is type 3 and dropped, and nothing can ever match.
            viewType = 2;
        } else {
            viewType = 3;
        }
        if (viewType == 3) {
            return;
        } else {
            final JSONObject viewJson = extractor.extractData(view);
            // The object is appended before the lookups, so it stays in the parent even if filling
            // it fails later.
            DisplayJsonUtils.appendToArray(parentJson, viewJson);
            final String viewId;
            if (((HashMap) registry.viewIds).size() == 0) {
                viewId = null;
            } else {
                // Each id is removed on use, so a view receives it only once.
                viewId = (String) ((HashMap) registry.viewIds).get(view);
                if (viewId != null) {
                    ((HashMap) registry.viewIds).remove(view);
                }
            }
            if (viewId != null) {
                DisplayJsonUtils.putString(viewJson, viewId);
                // registry and visibilityTracker are the same object, so untracked views met later
                // become type 2 instead of being dropped.
                visibilityTracker.hasMatched = true;
            }
            else {
                // Entries are consumed like ids: the first traversal of the view takes and removes
                // its entry.
                final ViewEntry entry = (ViewEntry) ((HashMap) registry.viewEntries).get(view);
                if (entry != null) {
                    ((HashMap) registry.viewEntries).remove(view);
                }
                if (entry != null) {
                    final ViewRecord record = entry.record;
                    final JSONArray array = new JSONArray();
                    final List labels = entry.labels;
                    for (int size = labels.size(), i = 0; i < size; ++i) {
                        array.put((Object) (String) labels.get(i));
                    }
                    try {
                        viewJson.put(StringDecoder.decode(""), (Object) array);
                        viewJson.put(StringDecoder.decode(""), (Object) record.category);
                        viewJson.put(StringDecoder.decode(""), (Object) record.purpose);
                        viewJson.put(StringDecoder.decode(""), (Object) record.details);
                    }
                    catch (JSONException ex) {
                        // A JSONException is logged; fields put before the failure stay in the
                        // object.
                        DataUtils.logError(StringDecoder.decode(""), (Throwable) ex);
                    }
                }
                // Views tagged with an id skip this step, so bindData runs only for views without
                // one.
                this.processView(view, extractor, viewJson, viewType);
            }
            // Counts every view written, with an id or without.
            ++this.traversalCount;
        }
    }

    public final void scheduleTraversal() {
        if (ViewTraverser.traversalHandler != null) {
            return;
        }
        (ViewTraverser.traversalHandler = new Handler(Looper.getMainLooper())).post(postTask);
        ViewTraverser.traversalHandler.postDelayed(delayedTask, 200L);
    }

    public final void processView(View view, ViewDataExtractor extractor, JSONObject jsonObject, int viewType) {
        // The flag passed is true only for tracked (type 1) views.
        extractor.bindData(view, jsonObject, (Marker7) this, viewType == 1);
    }

}

/*
 * Supplies view data for a tree walk. extractData turns a view's on-screen position and size into
 * JSON. bindData hands each child of a ViewGroup back to the walker's traverseView, together with
 * this extractor and the target JSON. For descendants on Lollipop and later, children are visited
 * in ascending Z order, and children with equal Z keep their child order; otherwise the plain
 * child order is used.
 */
package app.ads;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ViewTreeWalker implements ViewDataExtractor {
    @Override
    public final JSONObject extractData(View view) {
        // A null view yields a zero rectangle instead of failing.
        if (view == null) return DisplayJsonUtils.toScaledJson(0, 0, 0, 0);
        int width  = view.getWidth();
        int height = view.getHeight();
        // getLocationOnScreen fills the reused two-element array with x and then y, so the array
        // must not be shared across threads.
        view.getLocationOnScreen(this.location);
        int left   = this.location[0];
        int top    = this.location[1];
        return DisplayJsonUtils.toScaledJson(left, top, width, height);
    }

    @Override
    public final void bindData(
        View view, JSONObject targetObj,
        Marker7 webWalker,
        boolean isDescendant
    ) {
        // A view that is not a ViewGroup has no children to hand on, so nothing is traversed.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup viewGroup = (ViewGroup) view;
        // View.getZ exists only from API 21, so Z ordering requires both the descendant flag and
        // that API level.
        boolean useZSorting = isDescendant && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (useZSorting) {
            // Grouping by Z keeps child order within each group. For example, with Z values 2, 0,
            // 2 the second child is visited first, then the first and the third.
            HashMap<Float, List<View>> zIndexMap = new HashMap<>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                List<View> viewsAtSameZ = zIndexMap.get(child.getZ());
                if (viewsAtSameZ == null) {
                    viewsAtSameZ = new ArrayList<>();
                    zIndexMap.put(child.getZ(), viewsAtSameZ);
                }
                viewsAtSameZ.add(child);
            }
            // HashMap keys have no order, so the Z values are sorted before any child is visited.
            List<Float> sortedZValues = new ArrayList<>(zIndexMap.keySet());
            Collections.sort(sortedZValues);
            for (Float zValue : sortedZValues) {
                List<View> viewsAtThisZ = zIndexMap.get(zValue);
                // Every child is visited exactly once, because each child was added to exactly one
                // Z group.
                for (View itemView : viewsAtThisZ) {
                    ((ViewTraverser)webWalker).traverseView(itemView, this, targetObj);
                }
            }
        } else {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ((ViewTraverser) webWalker).traverseView(child, this, targetObj);
            }
        }
    }

    /** Cache array to avoid allocation of location integers. */
    public final int[] location = new int[2];

}

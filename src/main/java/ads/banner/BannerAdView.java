/*
 * ViewGroup that sizes itself from its first child and centres that child. onMeasure uses the
 * child's measured size when the child is not gone, and otherwise falls back to the pixel size of
 * the ad size. Both results are raised to the suggested minimums and then resolved against the
 * parent's specs.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.util.LogUtils;
import ads.AdEventListener;
import ads.AdSize;
import text.Strings;

public class BannerAdView extends ViewGroup {
    protected BannerAdView() {
        super(null);
    }

    public BannerAdView(@RecentlyNonNull Context context, int adViewType) {
        super(context);
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        throw null;
    }

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        throw null;
    }

    public void setAdSize(@RecentlyNonNull AdSize adSize) {
        throw null;
    }

    @RecentlyNullable
    public AdSize getAdSize() {
        throw null;
    }

    public void setAdListener(@RecentlyNonNull AdEventListener adListener) {
        throw null;
    }

    @RecentlyNonNull
    public AdEventListener getAdListener() {
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        int childWidth = 0;
        int childHeight = 0;
        // Visibility 8 is View.GONE. A gone or missing child takes no space, so the size comes
        // from getAdSize instead.
        if (child != null && child.getVisibility() != 8) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
        } else {
            AdSize adSize;
            // If getAdSize throws NullPointerException, the error is logged and treated as "no
            // size", which leaves 0 by 0 before the minimums apply.
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                LogUtils.logErrorThrowable(Strings.get(""), e);
                adSize = null;
            }

            if (adSize != null) {
                Context context = this.getContext();
                childWidth = adSize.getWidthInPixels(context);
                childHeight = adSize.getHeightInPixels(context);
            }
        }

        childWidth = Math.max(childWidth, this.getSuggestedMinimumWidth());
        childHeight = Math.max(childHeight, this.getSuggestedMinimumHeight());
        // resolveSize applies the parent's constraint. With a 320-pixel ad, an exact 400 spec
        // gives 400, an at-most 300 spec gives 300, and an unspecified spec gives 320.
        int measuredWidth = resolveSize(childWidth, widthMeasureSpec);
        int measuredHeight = resolveSize(childHeight, heightMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != 8) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Centres the child by splitting the spare space. A 400-wide parent and a 320-wide
            // child give left 40 and right 360. A child larger than the parent gets a negative
            // offset and overflows equally on both sides.
            int childLeft = (r - l - childWidth) / 2;
            int childTop = (b - t - childHeight) / 2;
            child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
        }
    }
}

package nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** One image asset of a native ad: its drawable, where it was loaded from and its scale. */
public abstract class NativeAdImage {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
}

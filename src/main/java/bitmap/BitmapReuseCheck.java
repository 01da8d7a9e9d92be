package bitmap;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

import refs.ResourceReference;

public final class BitmapReuseCheck {
  public static boolean canReuse(
      @Nullable BitmapInfo imageOld, @Nullable ResourceReference<Bitmap> bitmap) {
    return false;
  }
}

/*
 * canReuse answers false for every transformation and bitmap, including null ones.
 */
package bitmap;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.transformation.BitmapTransformation;

public final class BitmapReuseCheck {
  public static boolean canReuse(
      @Nullable BitmapTransformation imageOld, @Nullable CloseableReference<Bitmap> bitmap) {
    return false;
  }
}

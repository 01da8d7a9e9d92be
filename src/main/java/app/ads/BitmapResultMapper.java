/*
 * Turns a loaded Bitmap into an ImageInfoStub, pairing a drawable with the source URI, scale and
 * size given at construction.
 */
package app.ads;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

/** Maps a bitmap to an ImageInfoStub with the given parameters. */
public final class BitmapResultMapper implements Transformer {
  public final String uri;
  public final double scale;
  public final int width;
  public final int height;

  public BitmapResultMapper(String url, double scale, int width, int height) {
    this.uri = url;
    this.scale = scale;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object apply(Object o) {
    Bitmap bitmap = (Bitmap) o;
    // System resources are used because no context is held; they set the drawable's density.
    BitmapDrawable dr = new BitmapDrawable(
        Resources.getSystem(), bitmap);
    return (Object) new ImageInfoStub(dr, Uri.parse(this.uri), this.scale,
        this.width,
        this.height);
  }
}

/*
 * Mutable width, height and pixel ratio; both constructors leave them at zero.
 */
package app.ads;

import sizing.SizeSource;

public final class VideoSize {

  public int width;
  public int height;
  public float pixelRatio;

  public VideoSize() {}

  public VideoSize(SizeSource source) {}
}

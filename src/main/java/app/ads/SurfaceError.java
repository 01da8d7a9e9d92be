/*
 * Codec setup error carrying a cause and decoder info. The surface is only touched, through its
 * identity hash and validity check, and is not stored.
 */
package app.ads;

import android.view.Surface;

public final class SurfaceError extends CodecInitException {

  public SurfaceError(Throwable cause, DecoderInfo decoderInfo, Surface surface) {
    super(cause, decoderInfo);
    System.identityHashCode(surface);
    if (surface != null) {
      surface.isValid();
    }
  }
}

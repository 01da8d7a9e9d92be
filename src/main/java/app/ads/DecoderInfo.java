package app.ads;

import android.media.MediaCodecInfo;
import android.util.Log;

// A decoder the platform offers: its name, the mime type it was picked for and what it can do.
public final class DecoderInfo {
  public final String name;
  public final String mimeType;
  public final MediaCodecInfo.CodecCapabilities capabilities;

  public DecoderInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
    this.name = name;
    this.mimeType = mimeType;
    this.capabilities = capabilities;
  }

  public final void logUnsupported(String message) {
    Log.d(name, message + " " + mimeType);
  }
}

/*
 * Exception for a codec that fails to initialize: it keeps the cause and appends the codec name to
 * its message.
 */
package app.ads;

import android.media.MediaCodec;

import app.ads.StringDecoder;

public class CodecInitException extends WrappedException {

  public CodecInitException(Throwable cause, DecoderInfo codecInfo) {
    // A null codecInfo puts the text null into the message instead of throwing.
    super(StringDecoder.decode("") + (codecInfo == null ? null : codecInfo.name), cause);
    // MediaCodec.CodecException only exists from API 21, so the instanceof test is guarded by the
    // SDK version.
    if (DeviceUtils2.sdkVersion >= 21 && cause instanceof MediaCodec.CodecException) {
        ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
  }

}

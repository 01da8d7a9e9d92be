/*
 * Exception for a decoder failure on a track format. Its message is built from the format plus
 * either an integer or a string, and the underlying cause is attached.
 */
package app.ads;

import android.media.MediaCodec;

import text.Strings;

public final class DecoderFailureException extends Exception
{
    /**
     * The integer goes into the message between two text pieces. obj must be non-null, because its
     * mimeType field is read after the message is built.
     */
    public DecoderFailureException(final TrackFormat obj, final Throwable t, final boolean b, final int i) {
        // The StringBuilder capacity is only a sizing hint; a longer message simply grows the
        // buffer.
        super(new StringBuilder(String.valueOf(obj).length() + 36).append(Strings.get("")).append(i).append(Strings.get("")).append(obj).toString(), t);
        final String mimeType = obj.mimeType;
        Math.abs(i);
        Strings.get("");
    }
    
    public DecoderFailureException(final TrackFormat obj, final Throwable t, final boolean b, final String s) {
        super(new StringBuilder(String.valueOf(s).length() + 23 + String.valueOf(obj).length()).append(Strings.get("")).append(s).append(Strings.get("")).append(obj).toString(), t);
        final String mimeType = obj.mimeType;
        // The SDK check guards the cast, since MediaCodec.CodecException and getDiagnosticInfo
        // exist only from API level 21.
        if (DeviceUtils2.sdkVersion >= 21 && t instanceof MediaCodec.CodecException) {
            final String diagnosticInfo = ((MediaCodec.CodecException)t).getDiagnosticInfo();
        }
    }
}

/*
 * Enumerates media codecs by index, and answers whether a codec name with a MIME type and
 * capabilities is supported or hardware accelerated.
 */
package app.ads;

import android.media.MediaCodecInfo;

public interface CodecListProvider
{
    boolean isAvailable();
    
    int getCodecCount();
    
    MediaCodecInfo getCodecInfo(final int index);
    
    boolean isSupported(final String name, final String mimeType, final MediaCodecInfo.CodecCapabilities capabilities);
    
    boolean isHardwareAccelerated(final String name, final String mimeType, final MediaCodecInfo.CodecCapabilities capabilities);
}

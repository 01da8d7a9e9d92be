/*
 * Passes MediaCodec frame-render callbacks on to a FrameSink: from SDK 30 it calls the sink
 * directly, and below that it posts the timestamp to the front of the sink's handler queue.
 */
package app.ads;

import android.media.MediaCodec;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {

    public final FrameSinkProxy handler;

    public FrameRenderListener(MediaCodecWrapper codecWrapper, FrameSinkProxy frameSinkProxy) {
        this.handler = frameSinkProxy;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        FrameSink frameSink = (FrameSink) this.handler;
        if (DeviceUtils2.sdkVersion < 30) {
            // Before API 30 the timestamp is posted to the handler split into two ints.
            Message obtain = Message.obtain(frameSink.handler, 0, (int) (j >> 32), (int) j);
            frameSink.handler.sendMessageAtFrontOfQueue(obtain);
            return;
        }
        frameSink.handleFrameRendered(j);
    }
}

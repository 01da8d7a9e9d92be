package app.ads;

public final class ValueHolder2
{
    public final MediaCodecAudioRenderer renderer;
    
    public ValueHolder2(final MediaCodecAudioRenderer renderer) {
        this.renderer = renderer;
    }
}

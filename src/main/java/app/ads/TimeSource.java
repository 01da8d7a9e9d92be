package app.ads;

public interface TimeSource {
    long getLength();

    SeekPoints seekTo(long position);

    boolean isLive();
}

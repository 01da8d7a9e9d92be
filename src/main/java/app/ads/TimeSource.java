package app.ads;

public interface TimeSource {
    long getLength();

    SeekPositionPair seekTo(long position);

    boolean isLive();
}

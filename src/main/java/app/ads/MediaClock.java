package app.ads;

/** A renderer that keeps the playback position itself (an audio renderer's clock). */
public interface MediaClock {
    long getPositionUs();
}

package app.ads;

/**
 * A stream of media samples of one track: whether a sample can be read, its errors, reading the next format or
 * sample into a buffer (-5 format read, -4 buffer read, -3 nothing read), and skipping to a position.
 */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws LoadException;

    int readData(app.format.FormatHolder formatHolder, com.google.android.gms.internal.ads.j2_2 buffer, int flags);

    int skipData(long positionUs);
}

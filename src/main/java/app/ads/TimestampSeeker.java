package app.ads;

import java.io.IOException;

/** Looks for a target timestamp around the input's position, for a binary search seeker. */
public interface TimestampSeeker {
    TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    void onSeekFinished();
}

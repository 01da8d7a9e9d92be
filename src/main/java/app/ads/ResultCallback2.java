/*
 * Callback invoked with a timeline source and a timeline.
 */
package app.ads;

public interface ResultCallback2
{
    void onResult(final TimelineSource source, final BaseTimeline timeline);
}

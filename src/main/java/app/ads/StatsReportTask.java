/*
 * When run, packs one playback statistics record into a string map and uploads it through
 * EventUploader. Category and action go in as given, the counts and durations as decimal strings,
 * and isFirst as one of two decoded strings.
 */
package app.ads;

import java.util.HashMap;

import app.ads.StringDecoder;

public final class StatsReportTask implements Runnable {

    public final EventUploader uploader;
    public final String category;
    public final String action;
    public final int bufferedMs;
    public final int droppedFrames;
    public final long elapsedMs;
    public final long totalMs;
    public final boolean isFirst;
    public final int errorCount;
    public final int retryCount;

    @Override
    public final void run() {
        HashMap params = new HashMap<>();
        params.put(androidx.appcompat.widget.y_2.a("", params, StringDecoder.decode(""), ""), category);
        params.put(StringDecoder.decode(""), action);
        // Numbers are stored with toString; for example, bufferedMs 250 becomes "250", so every
        // map value is a string.
        params.put(StringDecoder.decode(""), Integer.toString(bufferedMs));
        params.put(StringDecoder.decode(""),
                Integer.toString(droppedFrames));
        params.put(StringDecoder.decode(""), Long.toString(elapsedMs));
        params.put(StringDecoder.decode(""), Long.toString(totalMs));
        String firstValue = isFirst ? StringDecoder.decode("") : StringDecoder.decode("");
        params.put(StringDecoder.decode(""), firstValue);
        params.put(StringDecoder.decode(""), Integer.toString(errorCount));
        params.put(StringDecoder.decode(""), Integer.toString(retryCount));
        EventUploader uploader = this.uploader;
        StringDecoder.decode("");
        // The map is built fresh on each run, so running the task twice uploads two separate maps.
        EventUploader.upload(uploader, params);
    }

    public StatsReportTask(EventUploader uploader, String category, String action, int bufferedMs,
                    int droppedFrames, long elapsedMs, long totalMs, boolean isFirst,
                    int errorCount, int retryCount) {
        this.uploader = uploader;
        this.category = category;
        this.action = action;
        this.bufferedMs = bufferedMs;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
        this.totalMs = totalMs;
        this.isFirst = isFirst;
        this.errorCount = errorCount;
        this.retryCount = retryCount;
    }
}

/*
 * Runnable that puts an event name, a value and a timestamp into a map and uploads the map through
 * EventUploader.upload with the stored uploader. The timestamp goes in as its decimal string.
 */
package app.ads;

import java.util.HashMap;

import app.ads.StringDecoder;

public final class ReportEventTask implements Runnable {

    @Override
    public final void run() {
        HashMap dataMap = new HashMap<>();
        String uidKey = StringDecoder.decode("");
        // The event name is stored under whatever key y_2.a returns for these arguments, which
        // include the map and uidKey.
        dataMap.put(androidx.appcompat.widget.y_2.a("", dataMap, uidKey, ""), eventName);
        dataMap.put(StringDecoder.decode(""), eventValue);
        String timestampKey = StringDecoder.decode("");
        String valueStr = Long.toString(timestamp);
        dataMap.put(timestampKey, valueStr);
        EventUploader uploader = listener;
        StringDecoder.decode("");
        EventUploader.upload(uploader, dataMap);
    }

	public ReportEventTask(EventUploader uploader, String eventName,
		String eventValue, long timestamp) {
		this.listener = uploader;
		this.eventName = eventName;
		this.eventValue = eventValue;
		this.timestamp = timestamp;
	}

	public final EventUploader listener;
	public final String eventName;
	public final String eventValue;
	public final long timestamp;
}

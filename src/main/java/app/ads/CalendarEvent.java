package app.ads;

import android.content.Context;

/**
 * A calendar event an ad's script asks to add: what {@link CalendarEventClickListener} hands the calendar app when the
 * user agrees. A time of -1 is no time.
 */
public final class CalendarEvent {
    public final Context context;
    public final String title;
    public final String description;
    public final String location;
    public final long startTime;
    public final long endTime;

    public CalendarEvent(Context context, String title, String description, String location, long startTime, long endTime) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

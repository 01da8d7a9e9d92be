/*
 * Dialog click handler that starts an activity aimed at the calendar events content URI. The
 * intent carries the event's title, description and location, and the start and end times when
 * they are set. ClientUtil.startActivitySafely launches it from the event's context.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.ads.StringDecoder;

public final class CalendarEventClickListener implements DialogInterface.OnClickListener {
   public final CalendarEvent event;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CalendarEvent e = this.event;
      Intent intent = (new Intent(StringDecoder.decode(""))).setData(CalendarContract.Events.CONTENT_URI);
      intent.putExtra(StringDecoder.decode(""), e.title);
      intent.putExtra(StringDecoder.decode(""), e.description);
      intent.putExtra(StringDecoder.decode(""), e.location);
      long startTime = e.startTime;
      // A time of -1 or lower leaves that extra out, so only times that are set reach the intent;
      // 0 and later times are added.
      if (startTime > -1L) {
         intent.putExtra(StringDecoder.decode(""), startTime);
      }

      long endTime = e.endTime;
      if (endTime > -1L) {
         intent.putExtra(StringDecoder.decode(""), endTime);
      }

      intent.setFlags(268435456);
      ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
      ClientUtil.startActivitySafely(this.event.context, intent);
   }

   public CalendarEventClickListener(CalendarEvent event) {
      this.event = event;
   }
}

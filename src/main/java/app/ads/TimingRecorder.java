/*
 * Reflective task that fills the min time, max time and duration of a SignalMessage builder.
 * invoke first sets min and max to -1. It then calls the loaded static method with the target's
 * value. Elements 0 and 1 of the returned int array go into min and max, and element 2 goes into
 * duration unless it is Integer.MIN_VALUE. Before every write, a built builder is copied with
 * copyOnWrite and marked unbuilt, so an already built message is not changed in place.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import app.ads.StringDecoder;

public final class TimingRecorder extends TimedMethodTask {
   @Override
   public final void invoke() throws IllegalAccessException, InvocationTargetException {
      MessageBuilder4 builder = this.parameters;
      if(builder.isBuilt) {
         builder.copyOnWrite();
         builder.isBuilt = false;
      }

      // If the reflective call below throws, min and max are left at -1.
      SignalMessage.setMinTime((SignalMessage)builder.instance, -1L);
      MessageBuilder4 maxBuilder = this.parameters;
      if(maxBuilder.isBuilt) {
         maxBuilder.copyOnWrite();
         maxBuilder.isBuilt = false;
      }

      SignalMessage.setMaxTime((SignalMessage)maxBuilder.instance, -1L);
      int[] values = (int[])this.method.invoke(null, this.target.value);
      // Only the writes of the results are synchronized on the builder; the -1 writes above are
      // not.
      synchronized(this.parameters) {
         MessageBuilder4 minTimeBuilder = this.parameters;
         long minTime = values[0];
         if(minTimeBuilder.isBuilt) {
            minTimeBuilder.copyOnWrite();
            minTimeBuilder.isBuilt = false;
         }

         SignalMessage.setMinTime((SignalMessage)minTimeBuilder.instance, minTime);
         MessageBuilder4 maxTimeBuilder = this.parameters;
         long maxTime = values[1];
         if(maxTimeBuilder.isBuilt) {
            maxTimeBuilder.copyOnWrite();
            maxTimeBuilder.isBuilt = false;
         }

         SignalMessage.setMaxTime((SignalMessage)maxTimeBuilder.instance, maxTime);
         int duration = values[2];
         // Integer.MIN_VALUE leaves duration untouched. For example, {5, 40, Integer.MIN_VALUE}
         // sets min to 5 and max to 40 only.
         if(duration != Integer.MIN_VALUE) {
            MessageBuilder4 durationBuilder = this.parameters;
            long durationValue = duration;
            if(durationBuilder.isBuilt) {
               durationBuilder.copyOnWrite();
               durationBuilder.isBuilt = false;
            }

            SignalMessage.setDuration((SignalMessage)durationBuilder.instance, durationValue);
         }

      }
   }

   public TimingRecorder(DexModuleLoader loader, MessageBuilder4 builder, int index) {
      super(loader, StringDecoder.decode(""), StringDecoder.decode(""), builder, index, 5);
   }
}

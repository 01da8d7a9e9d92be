package app.ads;

import java.lang.reflect.InvocationTargetException;
import app.ads.StringDecoder;

public final class TimingRecorder extends TimedMethodTask {
   @Override
   public final void invoke() throws IllegalAccessException, InvocationTargetException {
      SignalBuilder builder = this.parameters;
      if(builder.built) {
         builder.copyOnWrite();
         builder.built = false;
      }

      SignalMessage.setMinTime((SignalMessage)builder.message, -1L);
      SignalBuilder maxBuilder = this.parameters;
      if(maxBuilder.built) {
         maxBuilder.copyOnWrite();
         maxBuilder.built = false;
      }

      SignalMessage.setMaxTime((SignalMessage)maxBuilder.message, -1L);
      int[] values = (int[])this.method.invoke(null, this.target.value);
      synchronized(this.parameters) {
         SignalBuilder minTimeBuilder = this.parameters;
         long minTime = values[0];
         if(minTimeBuilder.built) {
            minTimeBuilder.copyOnWrite();
            minTimeBuilder.built = false;
         }

         SignalMessage.setMinTime((SignalMessage)minTimeBuilder.message, minTime);
         SignalBuilder maxTimeBuilder = this.parameters;
         long maxTime = values[1];
         if(maxTimeBuilder.built) {
            maxTimeBuilder.copyOnWrite();
            maxTimeBuilder.built = false;
         }

         SignalMessage.setMaxTime((SignalMessage)maxTimeBuilder.message, maxTime);
         int duration = values[2];
         if(duration != Integer.MIN_VALUE) {
            SignalBuilder durationBuilder = this.parameters;
            long durationValue = duration;
            if(durationBuilder.built) {
               durationBuilder.copyOnWrite();
               durationBuilder.built = false;
            }

            SignalMessage.setDuration((SignalMessage)durationBuilder.message, durationValue);
         }

      }
   }

   public TimingRecorder(DexModuleLoader loader, MessageBuilder4 builder, int index) {
      super(loader, StringDecoder.decode(""), StringDecoder.decode(""), builder, index, 5);
   }
}

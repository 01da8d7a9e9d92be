/*
 * Builder for KeyParams that starts from its empty instance and sets the entry through
 * KeyParams.setType. The schema constructor ignores its argument.
 */
package app.ads;


public final class ConfigBuilder3 extends MessageBuilder2<KeyParams, ConfigBuilder3> {
   public ConfigBuilder3() {
      super(KeyParams.emptyInstance());
   }

   public final ConfigBuilder3 addEntry(com.google.android.gms.internal.ads.o_2 entry) {
      // After a build, ensureOwnInstance runs and the built flag is cleared before the entry is
      // written, so the change lands on this builder's own instance.
      if (this.isBuilt) {
         this.ensureOwnInstance();
         this.isBuilt = false;
      }

      KeyParams.setType(this.instance, entry);
      return this;
   }

   public ConfigBuilder3(Marker schema) {
      super(KeyParams.emptyInstance());
   }
}

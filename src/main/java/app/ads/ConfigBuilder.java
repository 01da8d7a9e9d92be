/*
 * Fluent builder for StringUtil messages that stores built sub-messages into the held instance.
 */
package app.ads;


public final class ConfigBuilder extends MessageBuilder2<StringUtil, ConfigBuilder> {
   public final ConfigBuilder setScope(ScopeBuilder scope) {
      // After a build the setters first call ensureOwnInstance and clear isBuilt, so writes go to
      // an instance this builder holds. Each setter repeats this step.
      if (this.isBuilt) {
         this.ensureOwnInstance();
         this.isBuilt = false;
      }

      // The nested scope builder is built here, so later changes to it are not seen.
      StringUtil.setScope(this.instance, scope.build());
      return this;
   }

   public final ConfigMessage getDefault() {
      return this.instance.getConfig();
   }

   public ConfigBuilder() {
      super(StringUtil.create());
   }

   public final ConfigBuilder setOptions(ProtoBuilder options) {
      if (this.isBuilt) {
         this.ensureOwnInstance();
         this.isBuilt = false;
      }

      StringUtil.setOptions(this.instance, options.build());
      return this;
   }

   public final ConfigBuilder setPolicy(StateMessage policy) {
      if (this.isBuilt) {
         this.ensureOwnInstance();
         this.isBuilt = false;
      }

      StringUtil.setPolicy(this.instance, policy);
      return this;
   }

   public ConfigBuilder(Marker marker) {
      super(StringUtil.create());
   }
}

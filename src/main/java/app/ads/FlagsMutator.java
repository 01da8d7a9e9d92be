/*
 * On each event, builds a flag message holding the stored enabled flag and level, then appends it
 * to the given configuration builder's instance.
 */
package app.ads;

public final class FlagsMutator implements EventListener3 {
    public final boolean enabled;
    public final int level;

    public FlagsMutator(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void onEvent(ConfigBuilder configBuilder) {
        boolean enabled = this.enabled;
        int level = this.level;
        int state = FlagsOwner.state;
        MessageBuilder2 newBuilder = FlagMessage.newBuilder();
        // The flag is written only when it differs from the new message's current value. Before
        // any write, a builder that has already built gets ensureOwnInstance and isBuilt cleared,
        // so the change goes to a fresh instance and not to one already handed out.
        if (((FlagMessage) newBuilder.instance).getFlag() != enabled) {
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            FlagMessage.setFlag((FlagMessage) newBuilder.instance, enabled);
        }
        if (newBuilder.isBuilt) {
            newBuilder.ensureOwnInstance();
            newBuilder.isBuilt = false;
        }
        FlagMessage.setValue((FlagMessage) newBuilder.instance, level);
        FlagMessage flagMessage = (FlagMessage) newBuilder.build();
        // The same copy-on-write step protects the configuration builder before the message is
        // appended to its instance.
        if (configBuilder.isBuilt) {
            configBuilder.ensureOwnInstance();
            configBuilder.isBuilt = false;
        }
        ConfigContainer.append(configBuilder.instance, flagMessage);
    }
}

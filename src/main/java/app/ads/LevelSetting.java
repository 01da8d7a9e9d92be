/*
 * Immutable level number and enabled flag with value equality; the hash is level*31 plus 1 when
 * enabled, so level 2 enabled hashes to 63.
 */
package app.ads;

public final class LevelSetting {
    public final boolean enabled;
    public final int level;

    public LevelSetting(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && LevelSetting.class == obj.getClass() && this.level == ((LevelSetting) obj).level && this.enabled == ((LevelSetting) obj).enabled);
    }

    @Override
    public final int hashCode() {
        return this.level * 31 + (this.enabled ? 1 : 0);
    }
}

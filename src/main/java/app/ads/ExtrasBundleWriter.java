/*
 * Writes the enabled flag and weight into a bundle nested two levels inside the given one. Missing
 * levels are created, and existing ones are reused so their other entries survive.
 */
package app.ads;

import android.os.Bundle;

import text.Strings;

public final class ExtrasBundleWriter implements Callback5
{
    public final boolean enabled;
    public final double weight;
    
    public ExtrasBundleWriter(final double weight, final boolean enabled) {
        this.weight = weight;
        this.enabled = enabled;
    }
    
    @Override
    public final void accept(final Object o) {
        // The argument must be a Bundle, or the cast throws.
        final Bundle bundle = (Bundle)o;
        final Bundle b = BundleUtils.getOrCreateBundle(bundle, Strings.get(""));
        // Putting the bundle back makes sure a newly created level is attached to the outer
        // bundle.
        bundle.putBundle(Strings.get(""), b);
        final Bundle bundle2 = b.getBundle(Strings.get(""));
        Bundle bundle3;
        // A new level is made only when none exists.
        if (bundle2 == null) {
            bundle3 = new Bundle();
        }
        else {
            bundle3 = bundle2;
        }
        b.putBundle(Strings.get(""), bundle3);
        bundle3.putBoolean(Strings.get(""), this.enabled);
        bundle3.putDouble(Strings.get(""), this.weight);
    }
}

/*
 * Derives a value from the string held in a TaskHolder. Kind 0 yields a new one-element set with
 * that string in lower case; any other kind maps the string to one of four i_2 constants through a
 * fixed lookup and falls back to g when nothing matches. The result is checked to be non-null
 * before it is returned.
 */
package app.bridge;

import java.util.HashSet;
import java.util.Locale;

import app.ads.Factory;
import app.ads.Provider2;
import app.text.Strings;
import app.util.Checks;

public final class ValueProvider implements Provider2 {

    public final int kind;
    public final TaskHolder owner;

    public ValueProvider(TaskHolder owner, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }

    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                HashSet<String> set = new HashSet<>();
                // The held value must be a non-null String, otherwise this throws before any set
                // is returned.
                set.add(((String) this.owner.value).toLowerCase(Locale.ROOT));
                return set;
            }
            default:
                String placementId = (String) this.owner.value;
                // -1 means no match and leads to the default constant in the second switch.
                byte whichAdFormat = -1;
                // A string is accepted only if its hash equals a listed value and equals() then
                // confirms the expected text, so a different string that shares a hash is still
                // rejected.
                switch (placementId.hashCode()) {
                    case -1999289321:
                        if (placementId.equals(Strings.get("")))
                            whichAdFormat = 2;
                        break;
                    case -1372958932:
                        if (placementId.equals(Strings.get("")))
                            whichAdFormat = 1;
                        break;
                    case 543046670:
                        if (placementId.equals(Strings.get("")))
                            whichAdFormat = 3;
                        break;
                    case 1951953708:
                        if (placementId.equals(Strings.get("")))
                            whichAdFormat = 0;
                        break;
                    default:
                        break;
                }
                com.google.android.gms.internal.ads.i_2 adSize;
                // Each match index selects one constant; for example a string matched under hash
                // 543046670 sets 3 and returns u.
                switch (whichAdFormat) {
                    case 0:
                        adSize = com.google.android.gms.internal.ads.i_2.o;
                        break;
                    case 1:
                        adSize = com.google.android.gms.internal.ads.i_2.q;
                        break;
                    case 2:
                        adSize = com.google.android.gms.internal.ads.i_2.t;
                        break;
                    case 3:
                        adSize = com.google.android.gms.internal.ads.i_2.u;
                        break;
                    default:
                        // Unmatched strings, which leave the index at -1, get g.
                        adSize = com.google.android.gms.internal.ads.i_2.g;
                }

                Checks.requireNonNull(adSize);
                return adSize;
        }
    }
}

/*
 * Callback that applies a consent decision using a Context and may fail with ConsentException.
 */
package app.ads;

import android.content.Context;

public interface ConsentListener {
    void applyConsent(boolean consent, Context context) throws ConsentException;
}

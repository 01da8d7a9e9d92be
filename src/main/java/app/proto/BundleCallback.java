/*
 * Binder interface with one call that hands over a Bundle and returns a Bundle.
 */
package app.proto;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface
{
    Bundle sendBundle(Bundle arg);
}

/*
 * Marker interface with no members of its own, extending Android's IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {}

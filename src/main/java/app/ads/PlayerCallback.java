package app.ads;

import android.os.IInterface;

/**
 * The reward a rewarded ad grants when the user has earned it.
 */
public interface PlayerCallback extends IInterface {
}

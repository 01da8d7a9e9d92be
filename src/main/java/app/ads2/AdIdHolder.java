/*
 * Holds a static instance that carries an advertising identifier string.
 */
package app.ads2;

import android.annotation.TargetApi;

@TargetApi(17)
public final class AdIdHolder {
    public static AdIdHolder instance;
    public String adId;
}

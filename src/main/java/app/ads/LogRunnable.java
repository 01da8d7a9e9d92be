/*
 * Singleton Runnable that, each time it runs, hands a fixed decoded message to
 * Utils2.logIfEnabled.
 */
package app.ads;

import app.ads.StringDecoder;
import util.Utils2;

public final class LogRunnable implements Runnable {

    public static final Runnable INSTANCE = new LogRunnable();

    @Override
    public final void run() {
        Utils2.logIfEnabled(StringDecoder.decode(""));
    }
}

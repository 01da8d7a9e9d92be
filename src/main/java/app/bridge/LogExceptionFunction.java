/*
 * Shared stateless transformer that logs its input as an Exception and returns null.
 */
package app.bridge;

import app.ads.Transformer;
import app.util.LogUtils;

public final class LogExceptionFunction implements Transformer {
    public static final Transformer INSTANCE = new LogExceptionFunction();

    @Override
    public final Object apply(Object e) {
        LogUtils.logErrorThrowable("", (Exception) e);
        return null;
    }
}

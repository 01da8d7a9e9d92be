/*
 * Shared Transformer that casts its input to String, reads PendingFutures.futures and returns
 * null.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.Future;

public final class StringFutureMapper implements Transformer {
    public static final Transformer MAPPER = new StringFutureMapper();

    @Override
    public final Object apply(Object str) {
        // Throws ClassCastException for input that is not a String.
        str = (String)(str);
        List<Future<Void>> futures = PendingFutures.futures;
        return null;
    }
}

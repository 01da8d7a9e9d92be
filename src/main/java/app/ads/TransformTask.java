/*
 * A future step built from an input future and a Recoverer. transform runs the Recoverer on the
 * input and returns the future it produces, and applyInput hands a given future to setFuture as
 * this task's result.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;

import java.io.IOException;

import org.json.JSONException;

public final class TransformTask<I, O> extends TransformFutureBase {
    public TransformTask(ExecutableFuture<? extends I> future, Recoverer<? super I, ? extends O> function) {
        super(future, function);
    }

    @Override
    public final void applyInput(Object obj) {
        setFuture((ExecutableFuture) obj);
    }

    @Override
    public final Object transform(Object function, Object input) throws Exception {
        Recoverer recoverer = (Recoverer) function;
        ExecutableFuture future = recoverer.apply(input);
        // A Recoverer that returns null fails here with NullPointerException rather than passing
        // null on.
        Preconditions.checkNotNull(future, StringDecoder.decode(""), recoverer);
        return future;
    }
}

package app.ads;

import android.os.RemoteException;

import check.NullChecks;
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
    public final Object transform(Object function, Object input) throws RemoteException, IOException, JSONException, BridgeException, CodedException, ServiceException, RequestException {
        Recoverer recoverer = (Recoverer) function;
        ExecutableFuture future = recoverer.apply(input);
        NullChecks.checkNotNull(future, StringDecoder.decode(""), recoverer);
        return future;
    }
}

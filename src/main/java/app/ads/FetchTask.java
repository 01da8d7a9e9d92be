/*
 * A Callable with two jobs, chosen by the constructor used. Kind 0 loads a config string from a
 * ConfigLoader for a Context. Kind 1 waits on a JSON future and an AdResponseConfig future and
 * pairs their values. first and second hold the inputs for whichever kind was set.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import app.ads.StringDecoder;

public final class FetchTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FetchTask(ConfigLoader configLoader, Context context) {
        this.kind = 0;
        this.first = configLoader;
        this.second = context;
    }

    public FetchTask(ExecutableFuture<JSONObject> executableFuture, ExecutableFuture<AdResponseConfig> executableFuture2) {
        this.kind = 1;
        this.first = executableFuture;
        this.second = executableFuture2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                ConfigLoader configLoader = (ConfigLoader) this.first;
                Context context = (Context) this.second;
                // Throws NullPointerException when no loader was given.
                configLoader.getClass();
                String key = StringDecoder.decode("");
                // The result is cast to String, so a loader returning another type throws
                // ClassCastException here.
                return (String) configLoader.loadConfig(key, context);
            default:
                ExecutableFuture executableFuture = (ExecutableFuture) this.first;
                ExecutableFuture executableFuture2 = (ExecutableFuture) this.second;
                // Blocks on each future in turn; a failure in either surfaces as
                // ExecutionException from call.
                return new JsonConfigPair((JSONObject) executableFuture.get(), (AdResponseConfig) executableFuture2.get());
        }
    }
}

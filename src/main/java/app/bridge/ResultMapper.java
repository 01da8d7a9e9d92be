/*
 * Another Recoverer switch: the constructor picks kind and stores one source, and apply maps the
 * previous stage's value to the next future. Kind 0 fetches a click URL for an
 * AppendIfNonEmptyFunction over the input URI, and kind 1 reports the value as a failure to a
 * listener. Kind 2 checks that the value is non-null and then returns the held future, while kind
 * 3 parses an input stream into an AdRequest. Kind 4 turns a Bundle into device info for a
 * MultiHolder, and any other kind applies a ThrowingFunction.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

import app.ads.AdLoader4;
import app.ads.AdRequest;
import app.ads.BridgeException;
import app.ads.CodedException;
import app.ads.ExecutableFuture;
import app.ads.MultiHolder;
import app.ads.MultiTypeHolder;
import app.ads.Recoverer;
import app.ads.ResponseException;
import app.ads.ResultListener5;
import app.ads.ThrowingFunction;
import app.ads.TimedLoader;
import app.strings.Strings;
import ads.signals.ServiceContainer;

public final class ResultMapper implements Recoverer {
  public final Object source;
  public final int kind;

  public ResultMapper(ClickUrlProcessor clickUrlProcessor) {
    this.kind = 0;
    this.source = clickUrlProcessor;
  }

  public ResultMapper(ResultListener5 resultListener) {
    this.kind = 1;
    this.source = resultListener;
  }

  public ResultMapper(ExecutableFuture executableFuture) {
    this.kind = 2;
    this.source = executableFuture;
  }

  public ResultMapper(TimedLoader timedLoader) {
    this.kind = 3;
    this.source = timedLoader;
  }

  public ResultMapper(MultiHolder multiHolder) {
    this.kind = 4;
    this.source = multiHolder;
  }

  public ResultMapper(ThrowingFunction throwingFunction) {
    this.kind = 5;
    this.source = throwingFunction;
  }

  @Override
  public final ExecutableFuture apply(Object obj) throws JSONException, BridgeException, CodedException {
    // Only the default branch assigns future; every other branch returns directly.
    ExecutableFuture future;
    switch (kind) {
      case 0: {
        ClickUrlProcessor processor = (ClickUrlProcessor) source;
        Uri uri = (Uri) obj;
        return h1_2.l(
            processor.fetchClickUrl(Strings.decode("")),
            new AppendIfNonEmptyFunction(processor, uri),
            processor.taskExecutor
        );
      }
      case 1: {
        ((ResultListener5) source).onFailure((Throwable) obj);
        return h1_2.a(null);
      }
      case 2: {
        ExecutableFuture executableFuture = (ExecutableFuture) source;
        // A null input gives an i1_2 carrying a ResponseException with code 1; any other input is
        // discarded, and the held future is returned.
        if (obj == null) {
          ResponseException parsingError = new ResponseException(1, Strings.decode(""));
          return new i1_2<>(parsingError);
        }
        return executableFuture;
      }
      case 3: {
        // The stream is read through an InputStreamReader with the default charset, and the
        // loader's config becomes the request holder.
        return h1_2.a(
            new AdRequest(
                new MultiTypeHolder<>(((TimedLoader) source).config),
                AdLoader4.fromReader(new InputStreamReader((InputStream) obj))
            )
        );
      }
      case 4: {
        return ((MultiHolder) source).collectResults(
            ServiceContainer.INSTANCE.deviceInfo.fromBundle((Bundle) obj)
        );
      }
      default: {
        // The function runs synchronously on the calling thread, and its result is passed to
        // h1_2.a.
        future = h1_2.a(((ThrowingFunction) source).apply(obj));
      }
    }
    return future;
  }
}

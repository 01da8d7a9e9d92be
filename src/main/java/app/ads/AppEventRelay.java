/*
 * Wraps each result in a ResultDispatch tagged 2 and passes it, together with the atomically held
 * listener reference, to CoreUtils.dispatchIfPresent.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AppEventRelay implements ResultCallback4 {
  public final AtomicReference<ResultListener>
          listenerRef = new AtomicReference<>();

  @Override
  public final void onResult(ResultInfo result) {
    app.util.CoreUtils.dispatchIfPresent(listenerRef, new ResultDispatch(result, 2));
  }
}

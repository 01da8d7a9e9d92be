package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A {@link ParameterizedHandler} that forwards to a {@link ParameterizedHandler} corresponding to a
 * weak reference; if the associated weak reference gets broken, it also removes itself from the
 * listener of the specified event name.
 */
public final class WeakCallback<T> implements ParameterizedHandler<Object> {
  public final WeakReference<T> target;
  public final String key;
  public final ParameterizedHandler<T> delegate;
  public final JsBridgeMessenger messenger;

  public WeakCallback(
      JsBridgeMessenger messenger,
      WeakReference<T> target,
      String key,
      ParameterizedHandler<T> delegate) {
    this.messenger = messenger;
    this.target = target;
    this.key = key;
    this.delegate = delegate;
  }

  @Override
  public final void handle(Object controlButtonImpl, Map<String, String> map) {
    T provider = target.get();
    if (provider == null) {
      messenger.removeListener(key, this);
    } else {
      delegate.handle(provider, map);
    }
  }
}

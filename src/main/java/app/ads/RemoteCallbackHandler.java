/*
 * Receives a remote result with an id and resolves the content through the wrapper's holder. When
 * that content is remote media content, its delegate and the id go to the adapter held by the
 * listener's targeting params.
 */
package app.ads;

import android.os.RemoteException;

import adapter.InterstitialForwarder;
import app.util.LogUtils;
import media.MediaContent;
import text.Strings;

public final class RemoteCallbackHandler extends RemoteStubBase {
  public final DelegateHolder wrapper;

  public RemoteCallbackHandler(DelegateHolder wrapper) {
    super();
    this.wrapper = wrapper;
  }

  @Override
  public final void onResult(ServiceInterface2 obj,
                             String id) {
    // Without a secondary factory there is no listener to reach, so the result is dropped.
    if (this.wrapper.secondaryFactory == null) {
      return;
    }
    DelegateHolder holder = this.wrapper;
    MediaContent.MediaContentListener callback = holder.secondaryFactory;
    MediaContent content = DelegateHolder.resolveDelegate(holder, obj);
    AdTargetingParams params = (AdTargetingParams) ((InterstitialForwarder) callback).listener;

    // Other content types only log a warning, and a RemoteException from the forward is logged,
    // not rethrown.
    if (content instanceof RemoteMediaContent) {
      try {
        ((AdLoader4) params.adapter).onEventOccurred(((RemoteMediaContent) content).delegate, id);
      } catch (RemoteException e) {
        LogUtils.logErrorThrowable(Strings.decode(""), e);
      }
    } else {
      LogUtils.logWarning(Strings.decode(""));
    }
  }
}

/*
 * Callback interface for the lifecycle of a load: started, completed, canceled or failed, plus
 * upstream discard. Each event carries the window index and media period id. The error callback
 * also receives the IOException and whether the load was canceled.
 */
package app.ads;

import java.io.IOException;

public interface LoadEventListener {

  void onLoadStarted(
    int windowIndex, Objects2 mediaPeriodId,
    QueuedEvent loadEventInfo, MultiTypeHolder mediaLoadData);

  void onUpstreamDiscarded(
    int windowIndex,
    Objects2 mediaPeriodId,
    MultiTypeHolder mediaLoadData);

  void onLoadError(
    int windowIndex,
    Objects2 mediaPeriodId,
    QueuedEvent loadEventInfo,
    MultiTypeHolder mediaLoadData,
    IOException error,
    boolean wasCanceled);

  void onLoadCanceled(
    int windowIndex,
    Objects2 mediaPeriodId,
    QueuedEvent loadEventInfo,
    MultiTypeHolder mediaLoadData);

  void onLoadCompleted(
    int windowIndex,
    Objects2 mediaPeriodId,
    QueuedEvent loadEventInfo,
    MultiTypeHolder mediaLoadData);
}

/*
 * Contract for a host that exposes an ad's activity, context, format, unit id, sizes and view
 * state, and accepts playback, layout and visibility updates plus named child uploaders. It
 * extends ViewProvider and EventSink3, so an implementer supplies those members as well.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import ads.signals.SignalChain;

public interface AdViewHost extends ViewProvider, EventSink3 {
    Activity getActivity();

    SignalChain getAdInfo();

    String getAdFormat();

    AdConfig getAdConfig();

    String getAdUnitId();

    AdSizeInfo getAdSizeInfo();

    Context getContext();

    AdSession3 getConfig();

    int getAdHeight();

    LinkedEntry getLinkedEntry();

    int getMaxHeight();

    int getMaxWidth();

    AdSessionInfo getSessionInfo();

    VideoController getWebView();

    int getViewState();

    int getWindowCount();

    void setVideoPlayback(boolean playing, long position);

    void setVideoState(int state);

    void setHeightPx(int heightPx);

    void setBackgroundColor(int color);

    void setWindowFlag(int flag);

    void setAnimationDuration(int duration);

    void setVisible(boolean visible);

    EventUploader findChild(String name);

    void addChild(String name, EventUploader child);

    void release();

    void attachView(VideoController controller);

    void destroyView();
}

/*
 * Callbacks a player uses to report its changes; with no default methods, an implementer must
 * define all seven.
 */
package app.ads;

public interface PlayerListener {
   void onTimelineChanged(MediaTimeline timeline, Object extra);

   void onEnabledChanged(boolean enabled);

   void onStateChanged(boolean active, int state);

   void onRenderersChanged(RendererInfo info);

   void onError(PlayerError error);

   void onFormatChanged(FormatGroups groups, FormatSelections selections);

   void onIdle();
}

/*
 * Builds SessionInfo messages starting from the default instance; the Marker constructor does the
 * same.
 */
package app.ads;


public final class KeyBuilder extends MessageBuilder2<SessionInfo, KeyBuilder> {

  public KeyBuilder() {
    super(SessionInfo.getDefaultInstance());
  }

  public KeyBuilder(Marker token) {
    super(SessionInfo.getDefaultInstance());
  }
}

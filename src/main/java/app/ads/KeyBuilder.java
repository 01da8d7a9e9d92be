package app.ads;

import support.BuilderToken;

public final class KeyBuilder extends MessageBuilder2<SessionInfo, KeyBuilder> {

  public KeyBuilder() {
    super(SessionInfo.getDefaultInstance());
  }

  public KeyBuilder(BuilderToken token) {
    super(SessionInfo.getDefaultInstance());
  }
}

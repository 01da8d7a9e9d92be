package app.ads;

import tokens.BuilderToken;

public final class OptionsBuilder2 extends MessageBuilder2<OptionsMessage, OptionsBuilder2> {

  public OptionsBuilder2() {
    super(OptionsMessage.newInstance());
  }

  public OptionsBuilder2(BuilderToken token) {
    super(OptionsMessage.newInstance());
  }
}

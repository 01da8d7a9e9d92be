/*
 * Builder for OptionsMessage that starts from a new instance with either constructor.
 */
package app.ads;


public final class OptionsBuilder2 extends MessageBuilder2<OptionsMessage, OptionsBuilder2> {

  public OptionsBuilder2() {
    super(OptionsMessage.newInstance());
  }

  public OptionsBuilder2(Marker token) {
    super(OptionsMessage.newInstance());
  }
}

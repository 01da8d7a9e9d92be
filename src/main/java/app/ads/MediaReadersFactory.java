/*
 * Shared ItemsHolder whose getItems returns a new array of three MediaReader instances on each
 * call, in a fixed order.
 */
package app.ads;

public final class MediaReadersFactory implements ItemsHolder {
   public static final ItemsHolder INSTANCE = new MediaReadersFactory();

   @Override
   public final MediaReader[] getItems() {
      int token = DefaultPlayer.initToken;
      return new MediaReader[]{new PlainMediaReader(), new FlaggedMediaReader(0), new ConfiguredMediaReader(0)};
   }
}

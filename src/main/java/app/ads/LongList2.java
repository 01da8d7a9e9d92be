package app.ads;

/**
 * A list of {@code Long} values.
 */
public interface LongList2 extends ProtocolStringList {

}

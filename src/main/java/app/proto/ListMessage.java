/*
 * Message with an optional ListConfig and a repeated list of ConnectionManager2 entries; it
 * registers its default instance when the class initializes. Callers read the config, which falls
 * back to the default ListConfig, and the entries list. dynamicMethod serves the same numbered
 * requests as the other messages in this package.
 */
package app.proto;

import proto.ConnectionManager2;
import java.util.List;
import text.Strings;

public final class ListMessage extends AbstractMessage3<ListMessage, ListMessageBuilder> implements MessageMarker {
  private static final ListMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively through the message info.
  private int zza;
  private ListConfig zzf;
  private ProtoList<ConnectionManager2> zze;

  static {
    ListMessage listMessage = new ListMessage();
    DEFAULT_INSTANCE = listMessage;
    AbstractMessage3.registerDefaultInstance(ListMessage.class, listMessage);
  }

  public ListMessage() {
    // Entries start as the shared empty list, cast through raw ProtoList to fit the element type.
    this.zze = (ProtoList<ConnectionManager2>) (ProtoList) ProtoArrayList.EMPTY_LIST;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {Strings.decode(""), Strings.decode(""), ConnectionManager2.class, Strings.decode("")};
        ListMessage listMessage = DEFAULT_INSTANCE;
        String info = Strings.decode("");
        return new RawMessageInfo(listMessage, info, objects);
      case 3:
        return new ListMessage();
      case 4:
        return new ListMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * Never returns null: an unset zzf yields ListConfig's default instance, so this getter cannot
   * show whether the config was ever set.
   */
  public final ListConfig getConfig() {
    ListConfig config;
    ListConfig current = this.zzf;
    if (current == null) {
      config = ListConfig.getDefaultInstance();
    } else {
      config = current;
    }
    return config;
  }

  public static ListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the stored list itself, not a copy; for a new message this is the shared empty list.
   */
  public final List<ConnectionManager2> getEntriesList() {
    return this.zze;
  }
}

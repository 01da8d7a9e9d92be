/*
 * Message holding a count with a presence bit, two repeated lists of ClientConfig and BatchEntry
 * elements, and two booleans. The class registers its default instance during class
 * initialization. Readers size and index the lists directly, while the static setItem and setEntry
 * replace single elements in place. dynamicMethod answers numbered requests for metadata, new
 * instances, builders and the default.
 */
package app.proto;

import java.util.List;
import text.Strings;

public final class BatchRequest2 extends AbstractMessage3<BatchRequest2, BatchRequest2Builder> implements MessageMarker {
  private static final BatchRequest2 DEFAULT_INSTANCE;
  // Field names are resolved reflectively through the message info.
  private int zza;
  /**
   * Bit 1 of zza records whether zze was set. hasCount reads that bit, while getCount returns zze
   * even when it was never set.
   */
  private int zze;
  private ProtoList<BatchEntry> zzg;
  private boolean zzh;
  private boolean zzi;
  private ProtoList<ClientConfig> zzf;

  static {
    BatchRequest2 batchRequest2 = new BatchRequest2();
    DEFAULT_INSTANCE = batchRequest2;
    AbstractMessage3.registerDefaultInstance(BatchRequest2.class, batchRequest2);
  }

  public BatchRequest2() {
    ProtoList<ClientConfig> protoList = (ProtoList<ClientConfig>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    this.zzf = protoList;
    // Both lists start as the same shared empty list, cast through raw ProtoList because its
    // declared element type differs.
    this.zzg = (ProtoList<BatchEntry>) (ProtoList) protoList;
  }

  public static void setItem(BatchRequest2 batchRequest2, int i, ClientConfig clientConfig) {
    ProtoList<ClientConfig> protoList = batchRequest2.zzf;
    // When the list is not modifiable, it is first replaced by what growList returns, so the write
    // never lands in a list that other messages share. set then replaces an existing element, so i
    // must lie within the current size.
    if (!protoList.isModifiable()) {
      batchRequest2.zzf = AbstractMessage3.growList(protoList);
    }
    batchRequest2.zzf.set(i, clientConfig);
  }

  public static void setEntry(BatchRequest2 batchRequest2, int i, BatchEntry batchEntry) {
    ProtoList<BatchEntry> protoList = batchRequest2.zzg;
    if (!protoList.isModifiable()) {
      batchRequest2.zzg = AbstractMessage3.growList(protoList);
    }
    batchRequest2.zzg.set(i, batchEntry);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Request codes are offset by one: i == 1 yields 1, 3 the message info, 4 a new instance, 5 a
    // builder and 6 the shared default; 2 and any other code give null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), ClientConfig.class, Strings.decode(""), BatchEntry.class, Strings.decode(""), Strings.decode("")};
        BatchRequest2 batchRequest2 = DEFAULT_INSTANCE;
        String info = Strings.decode("");
        return new RawMessageInfo(batchRequest2, info, objects);
      case 3:
        return new BatchRequest2();
      case 4:
        return new BatchRequest2Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getItemsCount() {
    return this.zzf.size();
  }

  public final ClientConfig getItems(int i) {
    return this.zzf.get(i);
  }

  public final int getEntriesCount() {
    return this.zzg.size();
  }

  public final BatchEntry getEntries(int i) {
    return this.zzg.get(i);
  }

  public static BatchRequest2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasCount() {
    return (this.zza & 1) != 0;
  }

  public final int getCount() {
    return this.zze;
  }

  public final List<ClientConfig> getItemsList() {
    return this.zzf;
  }

  public final List<BatchEntry> getEntriesList() {
    return this.zzg;
  }
}

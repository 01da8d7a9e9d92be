/*
 * Holds a generated protobuf message with a single repeated field of Batch messages. Reads go
 * through the list accessors. The static mutators replace the shared empty list with a modifiable
 * copy before editing it. appendEntry and getBatch are shortcuts over addEntries and
 * getEntries(0), and the static block registers the default instance that newBuilder copies.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// The bundles sent in one upload.
public final class BatchRequest extends AbstractMessage3<BatchRequest, EntryBuilder> implements MessageMarker {
    private static final BatchRequest DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * This is the shared empty list until the first edit makes a private copy.
     */
    private ProtoList<Batch> entries_ = (ProtoList<Batch>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static BatchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryBuilder newBuilder() {
        return (EntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List<Batch> getEntriesList() {
        return this.entries_;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final Batch getEntries(int index) {
        return this.entries_.get(index);
    }

    private static void ensureEntriesMutable(BatchRequest message) {
        ProtoList<Batch> list = message.entries_;
        // Copies only when the list can't be modified, so repeated adds reuse the same modifiable
        // list.
        if (!list.isModifiable()) {
            message.entries_ = AbstractMessage3.growList(list);
        }
    }

    public static void addEntries(BatchRequest message, Batch value) {
        // Rejects a null bundle with NullPointerException before the list is touched.
        value.getClass();
        ensureEntriesMutable(message);
        message.entries_.add(value);
    }

    public static void addAllEntries(BatchRequest message, Iterable<? extends Batch> values) {
        ensureEntriesMutable(message);
        AbstractMessage2.addAll(values, message.entries_);
    }

    public static void setEntries(BatchRequest message, int index, Batch value) {
        value.getClass();
        ensureEntriesMutable(message);
        message.entries_.set(index, value);
    }

    public static void removeEntries(BatchRequest message, int index) {
        ensureEntriesMutable(message);
        message.entries_.remove(index);
    }

    public static void clearEntries(BatchRequest message) {
        // Replaces the list instead of emptying it, so a list returned earlier keeps its contents.
        message.entries_ = (ProtoList<Batch>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request n maps to case n-1: 4 yields a new message, 5 a new EntryBuilder and 6 the
        // default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Batch.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new BatchRequest();
            case 4:
                return new EntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BatchRequest defaultInstance = new BatchRequest();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(BatchRequest.class, defaultInstance);
    }

    public static void appendEntry(BatchRequest message, Batch value) {
        addEntries(message, value);
    }

    // The first bundle of the upload.
    public final Batch getBatch() {
        // Reads index 0 without checking the count, so the caller needs at least one entry.
        return getEntries(0);
    }
}

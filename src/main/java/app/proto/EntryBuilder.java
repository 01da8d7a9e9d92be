/*
 * Builds a BatchRequest by appending built entries, one per addEntry call.
 */
package app.proto;


public final class EntryBuilder extends BuilderBase<BatchRequest, EntryBuilder> {
    public EntryBuilder() {
        super(BatchRequest.getDefaultInstance());
    }

    public final Batch getFirstEntry() {
        BatchRequest m = instance;
        return m.getBatch();
    }

    public final EntryBuilder addEntry(MessageBuilder entryBuilder) {
        // Once the message has been built, copyOnWrite runs and the flag is cleared before the
        // append.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        BatchRequest.appendEntry(instance, entryBuilder.build());
        return this;
    }

    public EntryBuilder(Object unused) {
        super(BatchRequest.getDefaultInstance());
    }

}

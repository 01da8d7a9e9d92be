/*
 * Builds EntryProto messages starting from the default instance.
 */
package app.proto;

public final class EmptyBuilder extends BuilderBase<EntryProto, EmptyBuilder> {
    public EmptyBuilder() {
        super(EntryProto.getDefaultInstance());
    }
}

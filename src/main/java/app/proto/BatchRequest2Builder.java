/*
 * Builds BatchRequest2 messages from their default instance, ignoring its argument.
 */
package app.proto;

public final class BatchRequest2Builder extends BuilderBase<BatchRequest2, BatchRequest2Builder> {
    public BatchRequest2Builder(Object unused) {
        super(BatchRequest2.getDefaultInstance());
    }
}

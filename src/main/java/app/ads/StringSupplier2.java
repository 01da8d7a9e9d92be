/*
 * Provider that returns the wrapped TaskHandler's label, fetched anew on every call; getSourceText
 * returns the same value.
 */
package app.ads;

public final class StringSupplier2 implements Provider2 {
    public final TaskHandler source;

    public StringSupplier2(TaskHandler taskHandler) {
        this.source = taskHandler;
    }

    public final String getSourceText() {
        return this.source.getLabel();
    }

    @Override
    public final Object get() {
        TaskHandler taskHandler = this.source;
        return taskHandler.getLabel();
    }
}

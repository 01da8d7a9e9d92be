/*
 * Holds one SettableFuture, given at construction, in a final field.
 */
package app.ads;

public final class DelegateHolder2 extends ParcelFileStub {
    public final SettableFuture delegate;

    public DelegateHolder2(SettableFuture value) {
        this.delegate = value;
    }
}

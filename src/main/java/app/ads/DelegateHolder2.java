package app.ads;

public final class DelegateHolder2 extends ParcelFileStub {
    public final ResultFuture delegate;

    public DelegateHolder2(ResultFuture value) {
        this.delegate = value;
    }
}

package app.ads;

// told how a future ended
public interface ResultListener5<V> {
    void onSuccess(V result);

    void onFailure(Throwable throwable);
}

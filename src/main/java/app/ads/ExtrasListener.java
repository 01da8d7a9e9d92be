package app.ads;

/** Told by {@link BundleEventPublisher} when its extras Bundle has taken in new values. */
public interface ExtrasListener {
    void onExtrasUpdated();
}

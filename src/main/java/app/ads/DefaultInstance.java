package app.ads;

/** The shared instance held by {@link DefaultInstanceHolder}; callers read none of its members. */
public final class DefaultInstance {
}

package app.ads;

/** Held or passed as a whole; callers read none of its members. */
public final class ServiceInstance {
}

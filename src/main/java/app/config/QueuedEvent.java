package app.config;

/** How a settings load uses the cached settings: use them while fresh, skip them, or use them even expired. */
public enum QueuedEvent {
    USE_CACHE,
    SKIP_CACHE,
    IGNORE_EXPIRATION
}

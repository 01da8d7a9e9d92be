/*
 * Mutable holder for one RemoteService; the getter is synchronized, and the dispatcher in this
 * package sets content while holding the same lock.
 */
package app.ads;

public final class ContentHolder {
    public RemoteService content;

    public ContentHolder(RemoteService initial) {
        this.content = initial;
    }

    public final synchronized RemoteService getContent() {
        return content;
    }
}

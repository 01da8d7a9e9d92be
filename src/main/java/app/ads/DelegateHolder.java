/*
 * Holds a callback and a listener and lazily creates one shared MediaContent delegate per holder.
 */
package app.ads;

import media.MediaContent;

public final class DelegateHolder {
    public final MediaContent.MediaContentCallback primaryFactory;
    public final MediaContent.MediaContentListener secondaryFactory;
    public MediaContent delegate;

    public DelegateHolder(MediaContent.MediaContentCallback callback, MediaContent.MediaContentListener listener) {
        primaryFactory = callback;
        secondaryFactory = listener;
    }

    public static MediaContent resolveDelegate(DelegateHolder holder, ServiceInterface2 serviceInterface) {
        // Locking on the holder makes concurrent first calls create a single DefaultMediaContent;
        // serviceInterface matters only on the call that creates it.
        synchronized (holder) {
            MediaContent mediaContent = holder.delegate;

            if (mediaContent == null) {
                mediaContent = new DefaultMediaContent(serviceInterface);
                holder.delegate = mediaContent;
            }

            return mediaContent;
        }
    }
}

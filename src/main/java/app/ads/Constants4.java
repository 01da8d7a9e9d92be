/*
 * Shares a single ObjectFactory, built with argument 3, as a static constant.
 */
package app.ads;

import app.bridge.ObjectFactory;

public final class Constants4 {
    public static final ObjectFactory DEFAULT_FACTORY = new ObjectFactory(3);
}

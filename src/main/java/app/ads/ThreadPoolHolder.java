/*
 * Holds one shared ObjectFactory that is created with argument 1 when the class is initialized.
 */
package app.ads;

import app.bridge.ObjectFactory;

public final class ThreadPoolHolder {

    public static final ObjectFactory pool = new ObjectFactory(1);
}

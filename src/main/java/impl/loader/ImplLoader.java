/*
 * At class load, instantiates a class named by a decoded string as a DefaultImpl, falling back to
 * a plain DefaultImpl if lookup, cast or construction fails.
 */
package impl.loader;

import text.Strings;

public class ImplLoader {
    public final static DefaultImpl instance;

    static {
        Strings.decode("");
        DefaultImpl loaded = null;
        try {
            loaded = (DefaultImpl) Class.forName(Strings.decode(""))
                    .newInstance();
        } catch (ClassCastException | ClassNotFoundException e) {
            // ignore
        } catch (InstantiationException | IllegalAccessException e) {
            // ignore
        }
        // So instance is never null.
        instance = loaded != null ? loaded : new DefaultImpl();
    }
}

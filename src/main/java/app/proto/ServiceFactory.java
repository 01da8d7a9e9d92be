/*
 * Locates an ExtensionRegistry implementation. create first loads a factory class by a derived
 * name and asks it for the instance. If that class is absent, it asks every ServiceFactory that
 * ServiceLoader finds. Subclasses only implement provide. LOGGER and DEFAULT_IMPL_PREFIX are set
 * in the static initializer.
 */
package app.proto;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.strings.Strings;

public abstract class ServiceFactory<T extends ExtensionRegistry> {
    public static final Logger LOGGER;
    public static final String DEFAULT_IMPL_PREFIX;

    // Loads the generated implementation by name, else falls back to ServiceLoader.
    public static <T extends ExtensionRegistry> T create(Class<T> clazz) {
        // The same class loader is used for both lookups, so implementations must be visible to
        // it.
        ClassLoader classLoader = ServiceFactory.class.getClassLoader();
        String className;
        if (clazz.equals(ExtensionRegistry.class)) {
            className = DEFAULT_IMPL_PREFIX;
        } else {
            // Types from other packages are rejected, because the class name is built from the
            // package name and the simple name.
            if (!clazz.getPackage().equals(ServiceFactory.class.getPackage())) {
                throw new IllegalArgumentException(clazz.getName());
            }
            Object[] args = {clazz.getPackage().getName(), clazz.getSimpleName()};
            className = String.format(Strings.decode(""), args);
        }
        try {
            // Passing true runs the found class's static initializer immediately.
            Class<?> loadedClass = Class.forName(className, true, classLoader);
            ServiceFactory factory;
            try {
                // The factory class needs a public no-argument constructor; each reflective
                // failure is rethrown as IllegalStateException.
                factory = (ServiceFactory) loadedClass.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            } catch (InstantiationException e) {
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
            // clazz.cast throws ClassCastException if the provided object is not of the requested
            // type.
            return (T) clazz.cast(factory.provide());
        } catch (ClassNotFoundException e) {
            Iterator iterator = ServiceLoader.load(ServiceFactory.class, classLoader).iterator();
            ArrayList list = new ArrayList<>();
            while (iterator.hasNext()) {
                try {
                    // A provider whose loading fails inside next is logged at SEVERE and skipped,
                    // and the scan goes on.
                    list.add(clazz.cast(((ServiceFactory) iterator.next()).provide()));
                } catch (ServiceConfigurationError e1) {
                    Logger logger = LOGGER;
                    Level level = Level.SEVERE;
                    String simpleName = clazz.getSimpleName();
                    String prefix = Strings.decode("");
                    String message = simpleName.length() != 0 ? prefix.concat(simpleName) : new String(prefix);
                    logger.logp(level, Strings.decode(""), Strings.decode(""), message, e1);
                }
            }
            // Exactly one result is returned as it is, and no results give null.
            if (list.size() == 1) {
                return (T) list.get(0);
            }
            if (list.size() == 0) {
                return null;
            }
            try {
                Class[] parameterTypes = {Collection.class};
                // Two or more results are passed as one Collection to a public static method of
                // clazz, looked up by name, which must combine them.
                return (T) clazz.getMethod(Strings.decode(""), parameterTypes).invoke(null, list);
            } catch (NoSuchMethodException e1) {
                throw new IllegalStateException(e1);
            } catch (IllegalAccessException e1) {
                throw new IllegalStateException(e1);
            } catch (InvocationTargetException e1) {
                throw new IllegalStateException(e1);
            }
        }
    }

    public abstract T provide();

    static {
        // Logs under the class name of Config2.
        LOGGER = Logger.getLogger(Config2.class.getName());
        DEFAULT_IMPL_PREFIX = Strings.decode("");
    }
}

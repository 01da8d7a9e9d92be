/*
 * Looks up plugin classes named in system properties and caches one instance per plugin kind. On
 * first use, each getter calls loadService with the current system properties. A class found there
 * is instantiated reflectively; otherwise a built-in default is used. Storing with
 * compareAndSet(null, ...) keeps only the first value, so every caller gets the same stored
 * instance even when racing threads each created one.
 */
package plugins.hooks;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import strings.Strings;
import app.util.StringBuilders;
import app.util.TextAppender2;
import rx.plugins.RxJavaCompletableExecutionHook;
import rx.plugins.RxJavaObservableExecutionHook;

/**
 * Resolves plugin implementations named in system properties and falls back to built-in defaults.
 */
public class ServiceLocator {

    public static final ServiceLocator instance = new ServiceLocator();

    public static final PluginsBase defaultErrorHandler = new PluginsBase() {
    };

    public static Object loadService(Class<?> serviceClass, Properties props) {
        // Cloning takes a snapshot, so the entry iteration below is not affected by concurrent
        // changes to the system properties.
        props = (Properties) props.clone();
        String simpleInterface = serviceClass.getSimpleName();
        String pre = Strings.decode("");
        // The lookup key is the service's simple class name placed between a prefix and a suffix.
        // A direct hit skips the alias search.
        String key = pre + simpleInterface + Strings.decode("");
        String className = props.getProperty(key);
        // With no direct entry, the code searches for an alias key whose value equals the simple
        // name. It then reads the class name under that alias's own implementation key.
        if (className == null) {
            // requested type may be a different interface name mapped to same value
            String suf = Strings.decode("");
            String rval = Strings.decode("");
            try {
                for (Map.Entry<Object, Object> e : props.entrySet()) {
                    String k = e.getKey().toString();
                    if (k.startsWith(pre) && k.endsWith(suf) && simpleInterface.equals(e.getValue().toString())) {
                        // Strips the suffix and then the prefix, leaving only the alias name that
                        // sits between them.
                        String other = k.substring(0, k.length() - suf.length()).substring(pre.length());
                        String otherKey = pre + other + rval;
                        className = props.getProperty(otherKey);
                        if (className == null) {
                            // An alias that has no matching implementation key fails here instead
                            // of falling back to the default.
                            throw new IllegalStateException(Strings.decode("") + simpleInterface + Strings.decode("") + otherKey);
                        }
                        break;
                    }
                }
            } catch (SecurityException e) {
                // A security exception during iteration is printed, and resolution goes on with
                // whatever class name was found so far, possibly null.
                e.printStackTrace();
            }
        }
        if (className != null) {
            try {
                // asSubclass rejects a named class that does not extend the requested type before
                // any instance is made. Each reflective failure is rethrown as
                // IllegalStateException carrying the cause.
                return Class.forName(className)
                        .asSubclass(serviceClass).newInstance();
            } catch (ClassCastException e) {
                throw new IllegalStateException(StringBuilders.newStringBuilder(simpleInterface)
                        .append(Strings.decode(""))
                        .append(simpleInterface)
                        .append(Strings.decode("")).append(className).toString(), e);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(TextAppender2.appendText("", StringBuilders.newStringBuilder(simpleInterface), className), e);
            } catch (InstantiationException e) {
                throw new IllegalStateException(TextAppender2.appendText("", StringBuilders.newStringBuilder(simpleInterface), className), e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(TextAppender2.appendText("", StringBuilders.newStringBuilder(simpleInterface), className), e);
            }
        }
        return null;
    }

    public static Properties systemProperties() {
        Properties props;
        // A security manager can deny access to system properties. The empty set used then makes
        // every lookup fall back to its default.
        try {
            props = System.getProperties();
        } catch (SecurityException e) {
            // can't read system properties, so return empty
            props = new Properties();
        }
        return props;
    }

    /**
     * Each reference stays null until its getter first runs, and then holds the one instance that
     * all later calls return.
     */
    public final AtomicReference<PluginsBase> errorHandler = new AtomicReference<PluginsBase>();
    public final AtomicReference<RxJavaObservableExecutionHook> scheduler = new AtomicReference<RxJavaObservableExecutionHook>();
    public final AtomicReference<Object> anyService = new AtomicReference<Object>();
    public final AtomicReference<RxJavaCompletableExecutionHook> primaryService = new AtomicReference<RxJavaCompletableExecutionHook>();
    public final AtomicReference<NoOpMarker> auxService = new AtomicReference<NoOpMarker>();

    public RxJavaCompletableExecutionHook getPrimaryService() {
        if (primaryService.get() == null) {
            Properties props = systemProperties();
            Object out = loadService(RxJavaCompletableExecutionHook.class, props);
            // With no configured class, each such call builds a new anonymous default hook, but
            // compareAndSet stores only the first one.
            if (out == null) {
                // use default
                primaryService.compareAndSet(null, new RxJavaCompletableExecutionHook() {
                });
            } else {
                primaryService.compareAndSet(null, (RxJavaCompletableExecutionHook) out);
            }
        }
        return primaryService.get();
    }

    public PluginsBase getErrorHandler() {
        if (errorHandler.get() == null) {
            Properties props = systemProperties();
            Object out = loadService(PluginsBase.class, props);
            if (out == null) {
                // use default
                errorHandler.compareAndSet(null, defaultErrorHandler);
            } else {
                errorHandler.compareAndSet(null, (PluginsBase) out);
            }
        }
        return errorHandler.get();
    }

    public RxJavaObservableExecutionHook getScheduler() {
        if (scheduler.get() == null) {
            Properties props = systemProperties();
            Object out = loadService(RxJavaObservableExecutionHook.class, props);
            if (out == null) {
                // use default
                scheduler.compareAndSet(null, SingletonScheduler.instance);
            } else {
                scheduler.compareAndSet(null, (RxJavaObservableExecutionHook) out);
            }
        }
        return scheduler.get();
    }

    public NoOpMarker getAuxService() {
        if (auxService.get() == null) {
            Properties props = systemProperties();
            Object out = loadService(NoOpMarker.class, props);
            if (out == null) {
                // use default
                auxService.compareAndSet(null, NoOpMarker.instance);
            } else {
                auxService.compareAndSet(null, (NoOpMarker) out);
            }
        }
        return auxService.get();
    }
}

/*
 * Declares a per-class support check and a lookup returning that class's MessageView.
 */
package app.proto;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageView messageInfoFor(Class<?> cls);
}

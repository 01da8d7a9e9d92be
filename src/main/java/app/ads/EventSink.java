/*
 * Callback interface for numeric tick events and leveled log messages.
 */
package app.ads;

public interface EventSink {
    void onTick(int event, long value);
    void onLog(int level, long tag, String message);
}

package app.dispatch;

/** Takes an event written as text. */
public interface EventCallback {
    void handle(String event);
}

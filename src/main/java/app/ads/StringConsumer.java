package app.ads;

/** Takes a string (a url to ping) and acts on it. */
public interface StringConsumer {
    void handle(String value);
}

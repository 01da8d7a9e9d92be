package app.ads;

/** How a schema reads and writes the extensions of the messages it is made for. */
public interface ExtensionHandler {
}

package app.ads;

/**
 * Gives the payload it holds.
 */
public interface PayloadSource {
    Object getPayload();
}

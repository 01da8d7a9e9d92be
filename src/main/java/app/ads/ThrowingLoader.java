/*
 * Loads a video controller; the load may fail with BridgeException.
 */
package app.ads;

public interface ThrowingLoader
{
    VideoControllerInterface load() throws BridgeException;
}

/*
 * A request handler that only forwards its source to ExtendedRequestHandler.
 */
package app.ads;

public final class ChunkReader extends ExtendedRequestHandler
{
    public ChunkReader(final RequestSource source) {
        super(source);
    }
}

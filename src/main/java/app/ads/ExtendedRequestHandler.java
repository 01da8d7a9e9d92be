/*
 * Subclass of BaseRequestHandler that adds nothing and only passes its HandlerConfig up.
 */
package app.ads;

public class ExtendedRequestHandler extends BaseRequestHandler {
    public ExtendedRequestHandler(HandlerConfig forType) {
        super(forType);
    }
}

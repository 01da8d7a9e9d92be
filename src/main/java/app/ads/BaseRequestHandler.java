package app.ads;

/** The failure of a network request, handed to the request's error listener. */
public class BaseRequestHandler extends Exception {
    public BaseRequestHandler() {
    }

    public BaseRequestHandler(Throwable cause) {
        super(cause);
    }
}

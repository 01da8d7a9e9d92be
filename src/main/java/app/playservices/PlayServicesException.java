package app.playservices;

// Play services is missing or unusable on this device; errorCode is the availability check's answer.
public final class PlayServicesException extends Exception {
    public final int errorCode;

    public PlayServicesException(int errorCode) {
        this.errorCode = errorCode;
    }
}

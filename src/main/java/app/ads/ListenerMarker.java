package app.ads;

public interface ListenerMarker {
}

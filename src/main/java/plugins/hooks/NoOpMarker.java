package plugins.hooks;

public class NoOpMarker {

    public static final NoOpMarker instance = new NoOpMarker();
}

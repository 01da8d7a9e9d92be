package app.ads;

/** One ad load's request: its parameters and, when the ad was fetched already, the ad server's response. */
public final class AdRequest2 {
    public final LoadRequest params;
    public final Object response;

    public AdRequest2(LoadRequest params, Object response) {
        this.params = params;
        this.response = response;
    }
}

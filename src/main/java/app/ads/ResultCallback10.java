package app.ads;

public interface ResultCallback10 {
    void onFailure(AdPayload adPayload);

    void onSuccess(AdRequest adRequest);
}

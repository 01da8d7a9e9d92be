/*
 * Callback with one method for a failed LoadRequest and one for a successful AdRequest.
 */
package app.ads;

public interface ResultCallback10 {
    void onFailure(LoadRequest loadRequest);

    void onSuccess(AdRequest adRequest);
}

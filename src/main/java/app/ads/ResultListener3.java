/*
 * Listener with separate callbacks for a success payload and a failure.
 */
package app.ads;

public interface ResultListener3
{
    void onSuccess(final SuccessPayload payload);

    void onError(final FailureInfo failure);
}

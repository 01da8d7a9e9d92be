/*
 * Completes a ValueFuture with its stored value when an ad result arrives. Kind 0 completes only
 * on success, and on failure sets a CodedException with code 1 on the delegate. Every other kind
 * completes whether or not the result succeeded.
 */
package app.ads;

import app.strings.Strings;

public final class ResultCallback7 implements AdResultListener {

    public final ValueFuture owner;
    public final int kind;

    public ResultCallback7(ValueFuture owner, int kind) {
        this.kind = kind;
        // All kinds store the owner the same way.
        switch (kind) {
            default:
                this.owner = owner;
                break;
            case 0:
            case 1:
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void onAdResult(boolean success) {
        switch (kind) {
            case 0: {
                final ValueFuture owner = this.owner;
                if (success) {
                    owner.complete(owner.value);
                } else {
                    CodedException error = new CodedException(1, Strings.decode(""));
                    // The boolean returned by setException is passed to SettableFuture.checkState.
                    SettableFuture.checkState(owner.delegate.setException(error));
                }
                break;
            }
            default: {
                final ValueFuture owner = this.owner;
                owner.complete(owner.value);
                break;
            }
        }
    }
}

/*
 * Fails the owning SettableFuture with a RuntimeException when the service connection fails; the
 * ConnectionResult is never inspected.
 */
package app.ads;

import app.account.service.ServiceClient;
import app.playservices.ConnectionResult;
import app.strings.Strings;

public final class FailureCallback implements ServiceClient.ConnectionFailedListener {
	public final SettableFuture owner;

	@Override
	public final void onConnectionFailed(ConnectionResult result) {
		// report the failure
		SettableFuture.checkState(this.owner.delegate.setException(new RuntimeException(Strings.decode(""))));
	}

	public FailureCallback(SettableFuture owner) {
		this.owner = owner;
	}
}

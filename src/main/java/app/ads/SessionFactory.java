/*
 * Creates a data source on each call from a stored owner, path and flag, with type choosing the
 * kind. Type 0 builds an HttpDataSource from the owner's backoff, buffer and target buffer
 * settings, passes the owner only when attachOwner is set, and records a weak reference in the
 * owner. Any other type builds a SessionWithSurface with fresh headers and adds the owner as a
 * listener only when attachOwner is set.
 */
package app.ads;

import java.lang.ref.WeakReference;

public final class SessionFactory implements Provider3 {
	public final int type;
	public final Owner owner;
	public final String path;
	public final boolean attachOwner;

	@Override
	public final DataSource provide() {
		int type = this.type;
		switch (type) {
			case 0: {
				Owner instance = this.owner;
				String str = this.path;
				boolean flag = this.attachOwner;
				Owner data = instance;
				// getClass throws NullPointerException on a null owner before anything is built.
				instance.getClass();
				if (true != flag) {
					data = null;
				}
				AdConfig config = instance.config;
				HttpDataSource httpDataSource = new HttpDataSource(str, data,
						config.backoffMs, config.bufferMs, config.targetBufferMs
				);
				// A weak reference lets the owner list its sources without keeping them alive.
				instance.dataSourceRefs.add(new WeakReference<>(httpDataSource));
				return httpDataSource;
			}
			default: {
				Owner serviceConnection = this.owner;
				String str = this.path;
				boolean flag = this.attachOwner;
				serviceConnection.getClass();
				RequestHeaders requestHeaders = new RequestHeaders(0);
				Owner serviceConnection2 = null;
				if (true == flag) {
					serviceConnection2 = serviceConnection;
				}
				AdConfig config = serviceConnection.config;
				BaseDataSource defaultDataSource = new SessionWithSurface(str, config.backoffMs, config.bufferMs, true, requestHeaders, null);
				if (serviceConnection2 != null) {
					defaultDataSource.addListener(serviceConnection2);
				}
				return defaultDataSource;
			}
		}
	}

	public SessionFactory(Owner owner, String str, boolean flag, int type) {
		this.type = type;
		switch (type) {
			case 0: {
				this.owner = owner;
				this.path = str;
				this.attachOwner = flag;
				return;
			}
			default: {
				this.owner = owner;
				this.path = str;
				this.attachOwner = flag;
				return;
			}
		}
	}
}

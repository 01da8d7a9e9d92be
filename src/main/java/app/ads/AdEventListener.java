package app.ads;

import ads.signals.ServiceContainer;
import app.strings.Strings;
import com.google.android.gms.internal.ads.h_2;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class AdEventListener implements ResultCallback, Task, EventListener, AdCloseListener, Notifier, StateListener {
	@GuardedBy("this")
	public boolean sentOnce = false;

	public final WebViewOptions dispatcher;

	public AdEventListener(WebViewOptions dispatcher, @Nullable EmptyHolder rootJob) {
		this.dispatcher = dispatcher;
		this.dispatcher.logEvent(h_2.g);
		if (rootJob != null) {
			this.dispatcher.logEvent(h_2.S);
		}
	}

	@Override
	public final void onSuccess(AdRequest request) {
		dispatcher.applyBuilder(new MultiTypeHolder<>(request));
	}

	@Override
	public final void onFailure(LoadRequest loadRequest) {
	}

	@Override
	public final void onStart(MessageI requestInfo) {
		WebViewOptions dispatcher = this.dispatcher;
		synchronized (dispatcher) {
			if (dispatcher.enabled) {
				try {
					dispatcher.logBuilder.mergeFrom(requestInfo);
				} catch (NullPointerException e) {
					SdkState errorReporter = ServiceContainer.INSTANCE.cache;
					String tag = Strings.decode("");
					errorReporter.reportException(e, tag);
				}
			}
		}
		this.dispatcher.logEvent(h_2.V);
	}

	@Override
	public final void onEvent(AdErrorInfo adError) {
		switch (adError.code) {
			case 1:
				dispatcher.logEvent(h_2.E);
				break;
			case 2:
				dispatcher.logEvent(h_2.F);
				break;
			case 3:
				dispatcher.logEvent(h_2.D);
				break;
			case 4:
				dispatcher.logEvent(h_2.G);
				break;
			case 5:
				dispatcher.logEvent(h_2.H);
				break;
			case 6:
				dispatcher.logEvent(h_2.I);
				break;
			case 7:
				dispatcher.logEvent(h_2.J);
				break;
			default:
				dispatcher.logEvent(h_2.C);
				break;
		}
	}

	@Override
	public final void setActive(boolean isVisibleApp) {
		dispatcher.logEvent(isVisibleApp ? h_2.Y : h_2.Z);
	}

	@Override
	public final void onError(MessageI requestInfo) {
		WebViewOptions dispatcher = this.dispatcher;
		synchronized (dispatcher) {
			if (dispatcher.enabled) {
				try {
					dispatcher.logBuilder.mergeFrom(requestInfo);
				} catch (NullPointerException e) {
					SdkState errorReporter = ServiceContainer.INSTANCE.cache;
					String tag = Strings.decode("");
					errorReporter.reportException(e, tag);
				}
			}
		}
		this.dispatcher.logEvent(h_2.T);
	}

	@Override
	public final void onDone(MessageI requestInfo) {
		WebViewOptions dispatcher = this.dispatcher;
		synchronized (dispatcher) {
			if (dispatcher.enabled) {
				try {
					dispatcher.logBuilder.mergeFrom(requestInfo);
				} catch (NullPointerException e) {
					SdkState errorReporter = ServiceContainer.INSTANCE.cache;
					String tag = Strings.decode("");
					errorReporter.reportException(e, tag);
				}
			}
		}
		this.dispatcher.logEvent(h_2.U);
	}

	@Override
	public final void onAdOpened() {
		dispatcher.logEvent(h_2.o);
	}

	@Override
	public final void onReset() {
		dispatcher.logEvent(h_2.a0);
	}

	@Override
	public final synchronized void onAdLoaded() {
		dispatcher.logEvent(h_2.p);
	}

	@Override
	public final synchronized void onAdSwipeGestureClicked() {
		if (!sentOnce) {
			dispatcher.logEvent(h_2.q);
			sentOnce = true;
		} else {
			dispatcher.logEvent(h_2.r);
		}
	}

	@Override
	public final void setEnabled(boolean enabled) {
		dispatcher.logEvent(enabled ? h_2.W : h_2.X);
	}
}

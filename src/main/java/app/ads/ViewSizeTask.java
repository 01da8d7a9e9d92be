/*
 * Timed reflective task that measures a view. It calls a loaded static method with the view, the
 * display metrics and a feature flag, then parses the JSON result into a ViewGeometry. It copies
 * three or four numbers into a ViewSizeRecord and stores that record on the shared SignalsMessage
 * builder.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;

import app.strings.Strings;

import java.lang.reflect.InvocationTargetException;

public final class ViewSizeTask extends TimedMethodTask {
	public final View view;

	public ViewSizeTask(DexModuleLoader target, TaskReporter parameters, int invocationCount, View view) {
		super(target, Strings.decode(""), Strings.decode(""), parameters, invocationCount, 57);
		this.view = view;
	}

	@Override
	public final void invoke() throws IllegalAccessException, InvocationTargetException {
		// With a null view the task returns without touching parameters, so no view size is
		// recorded.
		if (view == null) {
			return;
		}

		Flag<Boolean> flags = Flags.viewSizeExtendedInfo;
		Boolean withUsability = FeatureFlags.instance.store.get(flags);
		DisplayMetrics metrics = this.target.context.getResources().getDisplayMetrics();

		// The null receiver means the method is called as a static method; reflection exceptions
		// propagate to the caller.
		String json = (String) this.method.invoke(null, view, metrics, withUsability);

		ViewGeometry viewSizeInfo = new ViewGeometry(json);
		MessageBuilder2 builder = ViewSizeRecord.newBuilder();
		long first = viewSizeInfo.first;
		// Before each set, copies the instance if the builder has already been built, so a built
		// message is never mutated; on a fresh builder this guard does nothing.
		if (builder.isBuilt) {
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		ViewSizeRecord.setFirst((ViewSizeRecord) builder.instance, first);
		long second = viewSizeInfo.second;
		if (builder.isBuilt) {
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		ViewSizeRecord.setSecond((ViewSizeRecord) builder.instance, second);
		long third = viewSizeInfo.third;
		if (builder.isBuilt) {
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		ViewSizeRecord.setThird((ViewSizeRecord) builder.instance, third);
		// The fourth value is copied only when viewSizeExtendedInfo is on, the same flag that was
		// passed to the method.
		if (withUsability) {
			long fourth = viewSizeInfo.fourth;
			if (builder.isBuilt) {
				builder.copyOnWrite();
				builder.isBuilt = false;
			}
			ViewSizeRecord.setFourth((ViewSizeRecord) builder.instance, fourth);
		}
		MessageBuilder2 parameters = this.parameters;
		ViewSizeRecord record = (ViewSizeRecord) builder.build();
		// Applies the same copy-on-write guard to the shared parameters builder before setting the
		// view size on it.
		if (parameters.isBuilt) {
			parameters.copyOnWrite();
			parameters.isBuilt = false;
		}
		SignalsMessage.setViewSize((SignalsMessage) parameters.instance, record);
	}
}

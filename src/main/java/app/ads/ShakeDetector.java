/*
 * Detects shakes from the accelerometer and, after a set number of shakes, asks the listener, as
 * an AdSignalCollector, to fetch signals. register() lazily gets the sensor manager and
 * accelerometer, registers once, and backdates lastShakeTime. onSensorChanged then filters
 * readings by g-force, a cooldown and a reset window. Both methods do nothing while flagSetting332
 * is off.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ads.signals.ServiceContainer;
import app.strings.Strings;
import app.util.LogUtils;
import com.google.android.gms.internal.ads.e0_2;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ShakeDetector implements SensorEventListener {
	@Nullable
	public SensorManager sensorManager;
	public Sensor accelerometer;
	/**
	 * Millisecond timestamp of the last counted shake, taken from idProvider.
	 */
	public long lastShakeTime;
	public int shakeCount;
	@GuardedBy("this")
	public boolean registered;
	public final Context context;
	public ShakeListener listener;

	public ShakeDetector(Context context) {
		this.context = context;
	}

	/**
	 * Once registered is true, later calls return early. If the sensor manager is unavailable, a
	 * warning is logged and the field stays null, so the next call tries again.
	 */
	public final synchronized void register() {
		Flag<Boolean> enabledFlag = Flags.flagSetting332;
		FeatureFlags flags = FeatureFlags.instance;
		if (!flags.store.get(enabledFlag).booleanValue()) {
			return;
		}
		if (sensorManager == null) {
			SensorManager sensorManager = (SensorManager) this.context.getSystemService(Strings.decode(""));
			this.sensorManager = sensorManager;
			if (sensorManager == null) {
				LogUtils.logWarning(Strings.decode(""));
				return;
			}
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (registered || sensorManager == null || accelerometer == null) {
			return;
		}
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		long now = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
		// The backdating puts the first reading just past the cooldown. For example, now = 10000
		// with setting 500 gives 9500, and a reading at 10000 passes because 9500 + 500 > 10000 is
		// false.
		lastShakeTime = now - flags.store.get(Flags.numberSetting334);
		registered = true;

		LogUtils.logVerbose(Strings.decode(""));
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (!FeatureFlags.instance.store.get(Flags.flagSetting332).booleanValue()) {
			return;
		}

		// Converts each axis to units of g, so a phone lying still, reading (0, 0, 9.81), gives a
		// force of about 1.0.
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(x * x + y * y + z * z);
		if ((float) gForce < FeatureFlags.instance.store.get(Flags.floatSetting333)) {
			return;
		}

		long now = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();

		// Ignores readings within numberSetting334 ms of the last counted shake, so one physical
		// shake that yields many samples is counted once.
		if (lastShakeTime + FeatureFlags.instance.store.get(Flags.numberSetting334) > now) {
			return;
		}

		// When the gap exceeds numberSetting335, counting restarts and this shake becomes count 1.
		if (lastShakeTime + FeatureFlags.instance.store.get(Flags.numberSetting335) < now) {
			shakeCount = 0;
		}

		LogUtils.logVerbose(Strings.decode(""));

		lastShakeTime = now;
		int shakeCount = ++this.shakeCount;
		ShakeListener shakeListener = listener;
		// Fires only when the count equals the setting exactly; later shakes go past it and cannot
		// fire again until a reset zeroes the count.
		if (shakeListener != null && shakeCount == FeatureFlags.instance.store.get(Flags.numberSetting336)) {
			((AdSignalCollector) shakeListener).fetchSignals(new SignalRequest(),
					e0_2.o);
		}
	}
}

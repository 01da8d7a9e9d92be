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
	public long lastShakeTime;
	public int shakeCount;
	@GuardedBy("this")
	public boolean registered;
	public final Context context;
	public ShakeListener listener;

	public ShakeDetector(Context context) {
		this.context = context;
	}

	public final synchronized void register() {
		Flag<Boolean> enabledFlag = SettingKeys.shakeDetectionEnabled;
		FeatureFlags flags = FeatureFlags.INSTANCE;
		if (!flags.registry.get(enabledFlag).booleanValue()) {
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
		long now = ServiceContainer.INSTANCE.clock.currentTimeMillis();
		lastShakeTime = now - flags.registry.get(SettingKeys.shakeMinIntervalMs);
		registered = true;

		LogUtils.logVerbose(Strings.decode(""));
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (!FeatureFlags.INSTANCE.registry.get(SettingKeys.shakeDetectionEnabled).booleanValue()) {
			return;
		}

		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(x * x + y * y + z * z);
		if ((float) gForce < FeatureFlags.INSTANCE.registry.get(SettingKeys.shakeForceThreshold)) {
			return;
		}

		long now = ServiceContainer.INSTANCE.clock.currentTimeMillis();

		if (lastShakeTime + FeatureFlags.INSTANCE.registry.get(SettingKeys.shakeMinIntervalMs) > now) {
			return;
		}

		if (lastShakeTime + FeatureFlags.INSTANCE.registry.get(SettingKeys.shakeResetIntervalMs) < now) {
			shakeCount = 0;
		}

		LogUtils.logVerbose(Strings.decode(""));

		lastShakeTime = now;
		int shakeCount = ++this.shakeCount;
		ShakeListener shakeListener = listener;
		if (shakeListener != null && shakeCount == FeatureFlags.INSTANCE.registry.get(SettingKeys.shakeCountTrigger)) {
			((AdSignalCollector) shakeListener).fetchSignals(new SignalRequest(),
					e0_2.o);
		}
	}
}

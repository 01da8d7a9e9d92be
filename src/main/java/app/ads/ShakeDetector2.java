/*
 * Counts back-and-forth rotations reported by the device gyroscope and notifies a listener when
 * enough have happened. register attaches it to the sensor manager once, and only while a feature
 * flag is on. Each sensor event adds scaled rotation about one axis and resets the counting state
 * when the time window has expired. It marks a turn up or down whenever the running total moves
 * past the baseline by a flag-set threshold, then moves the baseline to the new total. A turn in
 * both directions counts as one shake and restarts the window, and the listener is called when the
 * count equals a flag-set number.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.util.LogUtils;
import strings.Strings;
import ads.signals.ServiceContainer;

public final class ShakeDetector2 implements SensorEventListener
{
	public final @Nullable Sensor sensor;
	public final @Nullable SensorManager sm;

	public float baseline = 0.0F;
	public Float rotation = 0.0F;
	public long windowStart;
	public int shakeCount = 0;
	public boolean turnedDown = false;
	public boolean turnedUp = false;
	public @Nullable ShakeListener listener = null;
	/**
	 * Checked and set only under this object's lock, so repeated or concurrent register calls add
	 * the listener once.
	 */
	public @GuardedBy("this") boolean registered = false;

	public ShakeDetector2(Context context)
	{
		windowStart = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
		sm = (SensorManager) context.getSystemService(Strings.a(""));

		// 4 is Sensor.TYPE_GYROSCOPE
		if (sm != null)
			sensor = sm.getDefaultSensor(4);
		else
			sensor = null;
	}

	public final void register() {

		synchronized (this)
		{
			Flag<Boolean> enabledFlag = Flags.flagSetting337;
			FeatureFlags featureFlags = FeatureFlags.instance;
			FlagPreferences sharedPreferenceStore = featureFlags.store;
			if (!((Boolean) sharedPreferenceStore.get(enabledFlag)).booleanValue())
				return;
			if (!registered && this.sm != null && sensor != null)
			{
				this.sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
				registered = true;
				LogUtils.logVerbose(Strings.a(""));
			}
		}
		// The warning is logged outside the lock whenever the manager or sensor is missing, which
		// means shakes can never be detected.
		if (this.sm != null && sensor != null)
			return;
		LogUtils.logWarning(Strings.a(""));
	}

	@Override
	public final void onAccuracyChanged(Sensor changedSensor, int accuracy) {}

	@Override
	public final void onSensorChanged(SensorEvent event)
	{
		long lastWindowStart;
		FlagPreferences sharedPreferenceStore;

		Flag<Boolean> enabledFlag = Flags.flagSetting337;
		sharedPreferenceStore = FeatureFlags.instance.store;

		if (!(Boolean) sharedPreferenceStore.get(enabledFlag))
			return;

		long now = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
		lastWindowStart = windowStart;
		Flag<Integer> windowFlag = Flags.numberSetting339;
		sharedPreferenceStore = FeatureFlags.instance.store;
		int windowLength = (Integer) sharedPreferenceStore.get(windowFlag);

		// Example: windowStart 1000, window length 500 and now 1600 give 1500 < 1600, so the count
		// and both turn flags reset and the baseline restarts from the current total.
		if (lastWindowStart + windowLength < now)
		{
			shakeCount = 0;
			windowStart = now;
			turnedDown = false;
			this.turnedUp = false;
			baseline = (float) rotation;
		}

		// For a gyroscope, values[1] is the rotation rate about the device's y axis; it is scaled
		// by 4 and summed into the running total.
		float delta = 4.0F * event.values[1];
		rotation += delta;
		float currentBaseline = baseline;

		Flag<Float> thresholdFlag = Flags.floatSetting338;
		sharedPreferenceStore = FeatureFlags.instance.store;
		float threshold = (float) sharedPreferenceStore.get(thresholdFlag);

		// Example: baseline 0 and threshold 2 with a total of 2.5 marks a turn up and sets the
		// baseline to 2.5; a later total below 0.5 then marks a turn down.
		if (rotation > currentBaseline + threshold)
		{
			baseline = (float) rotation;
			this.turnedUp = true;

		}
		else if (rotation < baseline - (float) sharedPreferenceStore.get(thresholdFlag))
		{
			baseline = (float) rotation;
			this.turnedDown = true;

		}

		// Once the total overflows to infinity it and the baseline return to zero, so later
		// comparisons work on finite values again.
		if (rotation.isInfinite())
		{
			this.rotation = 0.0F;
			this.baseline = 0.0F;
		}

		if ((this.turnedDown) && (this.turnedUp))
		{
			LogUtils.logVerbose(Strings.a(""));
			windowStart = now;
			shakeCount = (1 + shakeCount);
			this.turnedDown = false;
			this.turnedUp = false;
			Flag<Integer> countFlag;
			// The check is for equality, so the listener fires once when the count reaches the
			// flag value; further shakes raise the count past it, and it only starts again after
			// the window expires.
			if ((listener != null) && (shakeCount == (Integer) sharedPreferenceStore.get(countFlag = Flags.numberSetting340)))
				((ShakeEventDispatcher) listener).dispatch(new ShakeEvent(), com.google.android.gms.internal.ads.e0_2.o);
		}
	}
}

package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Tracks the head's orientation for a 360 degree video renderer: the rotation vector sensor's readings, kept as a
 * 3x3 rotation matrix the renderer reads on each frame.
 */
public final class SensorController implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Object lock = new Object();
    public final float[] rotationMatrix = new float[9];
    public boolean hasReading;
    public Handler handler;
    public RendererCallback renderer;

    public SensorController(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    // Copies the latest orientation into the matrix; false while there is none yet.
    public final boolean readHeadMatrix(float[] matrix) {
        synchronized (this.lock) {
            if (!this.hasReading) {
                return false;
            }
            System.arraycopy(this.rotationMatrix, 0, matrix, 0, this.rotationMatrix.length);
            return true;
        }
    }

    // Stops listening to the sensor and ends the thread it was heard on.
    public final void unregister() {
        Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        this.sensorManager.unregisterListener(this);
        handler.getLooper().quit();
        this.handler = null;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (values[0] == 0.0f && values[1] == 0.0f && values[2] == 0.0f) {
            return;
        }
        synchronized (this.lock) {
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix, values);
            this.hasReading = true;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // the accuracy does not change how readings are used
    }
}

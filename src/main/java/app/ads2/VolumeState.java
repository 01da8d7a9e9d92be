/*
 * Reads the music stream's volume as a fraction of its maximum, and holds a volume and an active
 * flag that are read through synchronized getters.
 */
package app.ads2;

import android.content.Context;
import android.media.AudioManager;

import app.text.Strings;

public final class VolumeState {

    public boolean active = false;
    public float volume = 1.0f;

    public static float volumeRatio(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Strings.decode(""));
        if (am == null) {
            return 0.0f;
        } else {
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A zero maximum returns 0 rather than dividing by zero.
            if (max == 0) {
                return 0.0f;
            }
            // For example, current 5 of max 15 gives about 0.333.
            return ((float) current) / ((float) max);
        }
    }

    /**
     * 获取音量值，音量为负时返回1
     */
    public final synchronized float getVolume() {
        // A negative volume such as -1 reads as 1.0, while 0 is returned as 0.
        if (volume >= 0.0f) {
            return volume;
        }
        return 1.0f;
    }
    public final synchronized boolean isActive() {
        return active;
    }
}

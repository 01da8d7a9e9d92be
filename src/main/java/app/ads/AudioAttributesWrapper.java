/*
 * Wraps an AudioAttributes value and provides a shared DEFAULT instance.
 */
package app.ads;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper {
  public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper();

  public AudioAttributes attributes;

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && AudioAttributesWrapper.class == object.getClass()) {
      AudioAttributesWrapper another = (AudioAttributesWrapper) object;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return 15699889;
  }
}

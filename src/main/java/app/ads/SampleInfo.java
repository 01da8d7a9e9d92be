/*
 * Mutable holder for one sample's format, index, time and duration.
 */
package app.ads;

public final class SampleInfo {
  public Format format;

  public int index;

  public long timeUs;

	public long durationUs;
}

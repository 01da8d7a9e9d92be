package app.ads;

public final class SampleInfo {
  public SampleFormat format;

  public int index;

  public long timeUs;

	public long durationUs;
}

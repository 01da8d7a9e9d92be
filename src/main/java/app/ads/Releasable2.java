package app.ads;

/** An object that can be released. */
public interface Releasable2 {
  void release();
}

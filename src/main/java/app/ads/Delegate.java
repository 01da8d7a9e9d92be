package app.ads;

/** What a WrapperHolder forwards the position tracker's reports to. */
public interface Delegate {
}

package app.interop;

/** The experiments (A/B testing) part that remote config hands its experiment values to, when there is one. */
public interface AnalyticsInterop {
}

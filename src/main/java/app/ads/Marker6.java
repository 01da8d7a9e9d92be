package app.ads;

// Marks a holder of box parsing state.
public interface Marker6 {
}

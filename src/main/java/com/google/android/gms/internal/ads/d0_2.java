package com.google.android.gms.internal.ads;

// the debug signals' gesture mode: f none (the default), g and o the two gestures a user can pick in the gesture dialog;
// stored by name in the signals' settings
public enum d0_2 {
    f,
    g,
    o
}

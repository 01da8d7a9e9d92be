package com.google.android.gms.internal.ads;

// what started a debug signals collection: f none (the default), o a detected gesture, p the ads manager's request
public enum e0_2 {
    f,
    o,
    p
}

package com.google.android.gms.measurement.internal;

public class b_2 {
}

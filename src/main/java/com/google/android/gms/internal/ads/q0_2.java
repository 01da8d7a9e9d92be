package com.google.android.gms.internal.ads;

import java.util.Arrays;

import app.ads.CapacityMath;

// The array a builder of an immutable collection fills: a holds the elements, b counts them,
// c is set once a built collection shares a (the next change copies it first).
public abstract class q0_2<E> {
    public Object[] a;
    public int b;
    public boolean c;

    public q0_2(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("initialCapacity " + initialCapacity);
        }
        this.a = new Object[initialCapacity];
        this.b = 0;
    }

    // Appends the element.
    public final void c(E element) {
        element.getClass();
        d(this.b + 1);
        Object[] contents = this.a;
        int size = this.b;
        this.b = size + 1;
        contents[size] = element;
    }

    // Makes room for minCapacity elements; copies the array a built collection shares.
    public final void d(int minCapacity) {
        Object[] contents = this.a;
        int length = contents.length;
        if (length < minCapacity) {
            this.a = Arrays.copyOf(contents, CapacityMath.expandedCapacity(length, minCapacity));
            this.c = false;
        } else if (this.c) {
            this.a = contents.clone();
            this.c = false;
        }
    }
}

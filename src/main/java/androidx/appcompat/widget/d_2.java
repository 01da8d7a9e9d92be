package androidx.appcompat.widget;

// The shrunk code's shared sum of four ints (text lengths and fixed parts, for a StringBuilder's capacity).
public final class d_2 {
    public static int a(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}

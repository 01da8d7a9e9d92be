package app.ads;

import java.util.Arrays;

// A movie header's 3x3 transformation matrix: a, b, c, d, tx, ty in 16.16 fixed point and u, v, w in 2.30.
public final class Matrix {
    public static final Matrix DEFAULT = new Matrix(1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0);

    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double u;
    public final double v;
    public final double w;
    public final double tx;
    public final double ty;

    public Matrix(double a, double b, double c, double d, double u, double v, double w, double tx, double ty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.u = u;
        this.v = v;
        this.w = w;
        this.tx = tx;
        this.ty = ty;
    }

    @Override
    public final String toString() {
        return Arrays.toString(new double[]{a, b, c, d, u, v, w, tx, ty});
    }
}

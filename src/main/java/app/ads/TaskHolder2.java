/*
 * Holds a single static ObjectPool, created with an argument of 1.
 */
package app.ads;

public final class TaskHolder2 {
    public static final ObjectPool pool = new ObjectPool(1);
}

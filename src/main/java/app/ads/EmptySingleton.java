/*
 * Stateless value type with one shared INSTANCE. Any two objects of exactly this class are equal,
 * and every one of them hashes to 0, so equals and hashCode stay consistent.
 */
package app.ads;

public final class EmptySingleton {

    public static final EmptySingleton INSTANCE = new EmptySingleton();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // An exact class comparison is used instead of instanceof, so null and objects of other
        // classes are never equal.
        if (o == null || EmptySingleton.class != o.getClass()) return false;
        EmptySingleton other = (EmptySingleton) o;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        return result;
    }
}

/*
 * Holds two boolean options. copy and clone both return a field-for-field copy from Object.clone,
 * and the copy is independent because both fields are primitives.
 */
package app.ads;

public final class ToggleFlags implements Cloneable {
    public boolean verbose;
    public boolean strict;

    public final ToggleFlags copy() {
        try {
            return (ToggleFlags)super.clone();
        }
        catch (CloneNotSupportedException detail) {
            // Unreachable because the class implements Cloneable, so Object.clone does not throw
            // here.
            throw new AssertionError();
        }
    }

    @Override
    public final Object clone() {
        try {
            return (ToggleFlags)super.clone();
        }
        catch (CloneNotSupportedException detail) {
            throw new AssertionError();
        }
    }
}

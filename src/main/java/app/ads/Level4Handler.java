/*
 * An UpdateHelper whose constructor always passes 4 to its superclass.
 */
package app.ads;

public final class Level4Handler extends UpdateHelper {

    public Level4Handler() {
        super(4);
    }
}

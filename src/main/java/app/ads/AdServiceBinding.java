package app.ads;

/** The binding to the remote ad service, first of the three parts a {@link TrioHolder} keeps. */
public interface AdServiceBinding {
}

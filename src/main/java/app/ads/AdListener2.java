package app.ads;

/** The listener an ad loader ({@link AdLoader9}) tells how a load of an AdT ended; {@link ListenerWrapper} under the loaders' typed name. */
public interface AdListener2<AdT> extends ListenerWrapper {
}

package app.ads;

/**
 * Interface that exposes one object and one BaseTimeline value.
 */
public interface ValueSource {

	Object getObject();
	BaseTimeline getValue();
}

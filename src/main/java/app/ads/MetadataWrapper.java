/*
 * Pairs a fixed object with a BaseTimeline for ValueSource. getObject returns the object and
 * getValue returns the timeline, which can be reassigned after construction.
 */
package app.ads;

public final class MetadataWrapper implements ValueSource {
    public final Object value;
    public BaseTimeline metadata;

    public MetadataWrapper(Object value, BaseTimeline metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public final BaseTimeline getValue() {
      return metadata;
    }

    @Override
    public final Object getObject() {
      return value;
    }
}

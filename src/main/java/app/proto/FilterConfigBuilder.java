/*
 * Builder for FilterConfig messages, starting from its shared default instance.
 */
package app.proto;

public final class FilterConfigBuilder extends BuilderBase<FilterConfig, FilterConfigBuilder> {
    public FilterConfigBuilder() {
        super(FilterConfig.getDefaultInstance());
    }
}

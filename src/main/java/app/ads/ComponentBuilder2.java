/*
 * Fluent builder contract: each with-call supplies one input and returns the builder for chaining,
 * and build produces the component.
 */
package app.ads;

public interface ComponentBuilder2<RequestComponentT> {
    ComponentBuilder2<RequestComponentT> withPolicy(EmptyHolder emptyHolder);

    ComponentBuilder2<RequestComponentT> withRetention(ShellProvider shellProvider);

    ComponentBuilder2<RequestComponentT> withTarget(AdRequest adRequest);

    RequestComponentT build();
}

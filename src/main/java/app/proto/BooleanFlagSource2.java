/*
 * Declares four boolean feature queries for an implementation to answer.
 */
package app.proto;

public interface BooleanFlagSource2 {
    boolean isFeatureAEnabled();

    boolean isFeatureBEnabled();

    boolean isFeatureCEnabled();

    boolean isFeatureDEnabled();
}

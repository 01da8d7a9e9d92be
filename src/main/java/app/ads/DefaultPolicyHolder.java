/*
 * Holds one shared PolicyEngine that is created once, when the class is initialized.
 */
package app.ads;

public final class DefaultPolicyHolder {

    public static final PolicyEngine defaultInstance = new PolicyEngine(3);
}

/*
 * Base for managers: passes the owner's appMeasurement to the superclass and keeps the owning
 * EventProcessor.
 */
package app.measurement2;

public class ManagerBase extends com.google.android.gms.measurement.internal.e_2 {
    public final EventProcessor owner;

    public ManagerBase(EventProcessor owner) {
        super(owner.appMeasurement);
        this.owner = owner;
    }
}

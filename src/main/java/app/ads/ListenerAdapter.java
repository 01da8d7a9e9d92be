/*
 * Turns an activity change into a connect call on the owner when active and a static disconnect of
 * it otherwise.
 */
package app.ads;

public final class ListenerAdapter implements ActivityListener {
   public final ServiceBridge2 owner;

   public ListenerAdapter(ServiceBridge2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onActivityChanged(boolean active) {
      if (active) {
         owner.connect();
      } else {
         ServiceBridge2.disconnect(owner);
      }
   }
}

/*
 * Runnable that calls destroy() on the AdWebView it holds when run; mode 0, 1 or any other value
 * stores and destroys the target the same way.
 */
package app.ads;

public final class DestroyTask implements Runnable {
   public final AdWebView target;

   public final int mode;

   public DestroyTask(AdWebView target, int mode) {
      this.mode = mode;
      switch(mode) {
      default:
         this.target = target;
         break;
      case 1:
         this.target = target;
      }

   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         this.target.destroy();
         break;
      default:
         this.target.destroy();
      }

   }
}

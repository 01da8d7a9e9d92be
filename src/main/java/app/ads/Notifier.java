/*
 * Single-method callback interface whose onAdSwipeGestureClicked takes no arguments and returns
 * nothing.
 */
package app.ads;

public abstract interface Notifier
{
  public abstract void onAdSwipeGestureClicked();
}

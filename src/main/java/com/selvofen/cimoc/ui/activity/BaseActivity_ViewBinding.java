/*
 * Keeps the activity it was made for and clears it on unbind; a second unbind throws
 * IllegalStateException, because the target is already null by then.
 */
package com.selvofen.cimoc.ui.activity;

import android.view.View;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}

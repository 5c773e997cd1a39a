/*
 * Connects the activity's RecyclerView field to the view with id rv, and lets it be released
 * again. The one-argument constructor searches the window's decor view; the two-argument
 * constructor searches a given root view. unbind() nulls the field and may run only once.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class BankCardNameActivity_ViewBinding implements Unbinder {
  private BankCardNameActivity target;

  public BankCardNameActivity_ViewBinding(BankCardNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardNameActivity_ViewBinding(BankCardNameActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without R.id.rv, or with a view of the wrong type, fails here
    // rather than later.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardNameActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}

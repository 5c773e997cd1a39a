/*
 * Finds BankCardCodeActivity's countdown label, title and code input by id in the given root view
 * and assigns them to the activity's fields. A lookup fails with an error naming the field if a
 * view is missing or has another type. Unbind sets the fields back to null, and because the
 * countdown checks tvTime for null, ticks after unbind change nothing.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.ZEditText;

public class BankCardCodeActivity_ViewBinding implements Unbinder {
  private BankCardCodeActivity target;

  @UiThread
  public BankCardCodeActivity_ViewBinding(BankCardCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardCodeActivity_ViewBinding(BankCardCodeActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.zEditText = Utils.findRequiredViewAsType(source, R.id.zEditText, "field 'zEditText'", ZEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardCodeActivity target = this.target;
    // A second unbind throws, since the first one has already reset target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.zEditText = null;
  }
}

/*
 * Connects ApplyForOpenServiceActivity's tv_next view to its onViewClicked method through a
 * debouncing click listener, and removes that link on unbind. The one-argument constructor binds
 * against the activity window's decor view, so it must run after the content view is set. Unbind
 * may run only once, because a second call throws.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class ApplyForOpenServiceActivity_ViewBinding implements Unbinder {
  private ApplyForOpenServiceActivity target;

  /**
   * Held only so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131363282;

  @UiThread
  public ApplyForOpenServiceActivity_ViewBinding(ApplyForOpenServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForOpenServiceActivity_ViewBinding(final ApplyForOpenServiceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131363282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363282.setOnClickListener(null);
    view2131363282 = null;
  }
}

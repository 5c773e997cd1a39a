/*
 * Binds AddActivity's views and click handlers with ButterKnife utilities. The constructor looks
 * up each required view by id in the source view, assigns the annotated fields, and routes the
 * save, delete and pick-address clicks to the single onViewClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  /**
   * Keeps a reference to each clicked view so unbind can remove its listener; this one is the save
   * view.
   */
  private View view7f0a0679;

  private View view7f0a05f3;

  private View view7f0a0334;

  public AddActivity_ViewBinding(AddActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails here instead of later.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.tv_save, "field 'save'", TextView.class);
    view7f0a0679 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three listeners forward to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    view7f0a05f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    // The pick-address row has no field on the activity; only its view is kept here, for clearing
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_get_address, "method 'onViewClicked'");
    view7f0a0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.delete = null;
    target.tv_address1 = null;
    target.etStreet = null;

    // Removes each listener so the views no longer hold the anonymous listeners that reference the
    // activity.
    view7f0a0679.setOnClickListener(null);
    view7f0a0679 = null;
    view7f0a05f3.setOnClickListener(null);
    view7f0a05f3 = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}

/*
 * Binds the fragment's grid: the constructor finds rv_time_list in the inflated layout and stores
 * it in rvTimeList, and unbind clears that field again.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class TimeSelectFragment_ViewBinding implements Unbinder {
  private TimeSelectFragment target;

  public TimeSelectFragment_ViewBinding(TimeSelectFragment target, View source) {
    this.target = target;

    target.rvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'rvTimeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSelectFragment target = this.target;
    // A second unbind finds the target already cleared and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeList = null;
  }
}

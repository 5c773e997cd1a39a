/*
 * Looks up the fragment's refresh layout and its two RecyclerViews by id in the inflated view and
 * assigns them to the fragment's fields, failing at once if any of them is missing or has the
 * wrong type.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherAllCourseFragment_ViewBinding implements Unbinder {
  private TeacherAllCourseFragment target;

  @UiThread
  public TeacherAllCourseFragment_ViewBinding(TeacherAllCourseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.mRv_sort, "field 'mRvSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAllCourseFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before nulling the view fields, so it no
    // longer holds the fragment.
    this.target = null;

    target.refreshLayout = null;
    target.mRv = null;
    target.mRvSort = null;
  }
}

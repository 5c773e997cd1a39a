/*
 * Binds the list fragment's expandable list, sort icon and sort label from the given layout, and
 * routes clicks on ll_sort to onViewClicked. A required view that is missing or of the wrong type
 * makes the constructor throw.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.NetstedExpandableListView;

public class CourseDetailsListFragment_ViewBinding implements Unbinder {
  private CourseDetailsListFragment target;

  /**
   * Kept so that unbind can remove the click listener from it.
   */
  private View llSortView;

  public CourseDetailsListFragment_ViewBinding(final CourseDetailsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandableListView'", NetstedExpandableListView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", AppCompatImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    llSortView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // flips the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.ivSort = null;
    target.tvSort = null;

    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}

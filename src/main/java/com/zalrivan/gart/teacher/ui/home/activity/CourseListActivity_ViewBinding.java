/*
 * Looks up the seven views of the course list screen in a root view and stores them in the
 * matching fields of the activity. It attaches no listeners, because the activity wires the pager,
 * indicator and sort row itself in initView. unbind nulls the same fields and throws if it is
 * called a second time.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrivan.gart.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Searches from the decor view, so the activity's layout must be set first.
   */
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has a different type, so binding stops at
   * the first mismatch and the remaining fields stay unset.
   */
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'rootView'", AppBarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.vStatebar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStatebar'");
    target.mHomeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'mHomeTypeRv'", RecyclerView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", AppCompatTextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.vStatebar = null;
    target.mHomeTypeRv = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
  }
}

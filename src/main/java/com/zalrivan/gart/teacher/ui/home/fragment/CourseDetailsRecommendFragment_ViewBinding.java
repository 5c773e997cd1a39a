/*
 * Connects CourseDetailsRecommendFragment's view fields to the views in its layout. The
 * constructor looks up each required id in source and assigns it, and unbind clears the fields
 * again. Each lookup fails with an exception naming the field if the id is missing or the view has
 * another type.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetailsRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind, and null after that.
   */
  private CourseDetailsRecommendFragment target;

  @UiThread
  public CourseDetailsRecommendFragment_ViewBinding(CourseDetailsRecommendFragment target,
      View source) {
    this.target = target;

    target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", LinearLayoutCompat.class);
    target.smartRecommend = Utils.findRequiredViewAsType(source, R.id.smart_recommend, "field 'smartRecommend'", SmartRefreshLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.line_num_1_new, "field 'llNum'", LinearLayoutCompat.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_2_new, "field 'mTvNum'", AppCompatTextView.class);
    target.mTypeRv_1 = Utils.findRequiredViewAsType(source, R.id.home_type_rv_new, "field 'mTypeRv_1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsRecommendFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEvaluate = null;
    target.tvEmptyName = null;
    target.smartRecommend = null;
    target.llNum = null;
    target.mTvNum = null;
    target.mTypeRv_1 = null;
  }
}

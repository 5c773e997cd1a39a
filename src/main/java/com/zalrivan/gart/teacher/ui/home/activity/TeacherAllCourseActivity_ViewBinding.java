/*
 * Fills the activity's indicator and pager fields from its view tree and clears them again on
 * unbind.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherAllCourseActivity_ViewBinding implements Unbinder {
  private TeacherAllCourseActivity target;

  public TeacherAllCourseActivity_ViewBinding(TeacherAllCourseActivity target) {
    // Without an explicit view, the search runs over the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAllCourseActivity_ViewBinding(TeacherAllCourseActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherAllCourseActivity target = this.target;
    // A second unbind fails here, since the first one cleared target; the fields are nulled only
    // after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}

/*
 * Wires the introduction fragment's web view field to the course_wv view in the given layout, and
 * clears it again on unbind; findRequiredViewAsType throws if that view is missing or of another
 * type.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class CourseDetailsIntroductionFragment_ViewBinding implements Unbinder {
  private CourseDetailsIntroductionFragment target;

  public CourseDetailsIntroductionFragment_ViewBinding(CourseDetailsIntroductionFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.course_wv, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseDetailsIntroductionFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

/*
 * Connects the course introduction fragment's view fields to its inflated layout and clears them
 * again. The constructor looks up each id in the source view and stores the result in the matching
 * field of the target. unbind nulls every one of those fields and drops the target, and it may run
 * only once per binding. The ids and field names here must match the @BindView annotations on the
 * fragment.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;

/**
 * Holds the fragment from construction until unbind. Null afterwards marks the binding as cleared.
 */
public class OfflineCourseIntroductionFragment_ViewBinding implements Unbinder {
  private OfflineCourseIntroductionFragment target;

  public OfflineCourseIntroductionFragment_ViewBinding(OfflineCourseIntroductionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name only labels that error. So all seventeen views must exist
    // in the layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", AppCompatTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    target.llTeacherInfo = Utils.findRequiredViewAsType(source, R.id.teacher_info, "field 'llTeacherInfo'", LinearLayoutCompat.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_study_time2 = Utils.findRequiredViewAsType(source, R.id.tv_study_time2, "field 'tv_study_time2'", TextView.class);
    target.tv_study_address = Utils.findRequiredViewAsType(source, R.id.tv_study_address, "field 'tv_study_address'", TextView.class);
    target.ll_navigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'll_navigation'", LinearLayout.class);
    target.iv_organization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'iv_organization'", ImageView.class);
    target.tv_organization_name = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tv_organization_name'", TextView.class);
    target.tv_organization_time = Utils.findRequiredViewAsType(source, R.id.tv_organization_time, "field 'tv_organization_time'", TextView.class);
    target.tv_organization_address = Utils.findRequiredViewAsType(source, R.id.tv_organization_address, "field 'tv_organization_address'", TextView.class);
    target.tv_organization_distance = Utils.findRequiredViewAsType(source, R.id.tv_organization_distance, "field 'tv_organization_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be nulled before the view fields are
    // cleared.
    OfflineCourseIntroductionFragment target = this.target;
    // A second unbind finds the target already null and fails with IllegalStateException instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they can be released
    // while the fragment object itself stays alive.
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvContent = null;
    target.tvIntroduction = null;
    target.tvFollow = null;
    target.llTeacherInfo = null;
    target.tvSignTime = null;
    target.tv_study_time = null;
    target.tv_study_time2 = null;
    target.tv_study_address = null;
    target.ll_navigation = null;
    target.iv_organization = null;
    target.tv_organization_name = null;
    target.tv_organization_time = null;
    target.tv_organization_address = null;
    target.tv_organization_distance = null;
  }
}

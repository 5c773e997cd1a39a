/*
 * Finds each annotated view of EvaluationAppealActivity by id, either in the window's view tree or
 * in a given root, and stores it in the matching field. findRequiredViewAsType fails, quoting the
 * field name, when a view is absent or of another type. unbind sets those fields and the stored
 * target to null, so the views can no longer be reached through the activity.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

public class EvaluationAppealActivity_ViewBinding implements Unbinder {
  private EvaluationAppealActivity target;

  @UiThread
  public EvaluationAppealActivity_ViewBinding(EvaluationAppealActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationAppealActivity_ViewBinding(EvaluationAppealActivity target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.courses_head, "field 'mHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.StarBar, "field 'mStarBar'", StarBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'tvConfirm'", AppCompatTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatTextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAppealActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.tvName = null;
    target.mStarBar = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.etContent = null;
    target.etNum = null;
    target.rvPicture = null;
  }
}

/*
 * Binds UserInfomationActivity's views. Seven required lookups fill the activity's @BindView
 * fields, and seven clickable views get debounced listeners that all call target.onViewClicked,
 * which acts on the clicked view's id. The clicked views are kept in fields only so unbind can
 * remove their listeners. Binding has to happen after the layout is inflated, because every lookup
 * is required, and unbind can succeed only once.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;

public class UserInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private UserInfomationActivity target;

  private View ivToolbarbackView;
  private View rlUserimgView;
  private View rlSexView;
  private View rlBirthdayView;
  private View rlConutryView;
  private View rlLearningtimeView;
  private View tvSaveView;

  public UserInfomationActivity_ViewBinding(UserInfomationActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfomationActivity_ViewBinding(final UserInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
    target.ivUserimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'ivUserimg'", CircleImageView.class);
    // tv_nicknme must be an EditText in the layout; any other type fails here at bind time, with
    // the quoted field name in the error.
    target.tvNicknme = Utils.findRequiredViewAsType(source, R.id.tv_nicknme, "field 'tvNicknme'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", AppCompatTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", AppCompatTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", AppCompatTextView.class);
    target.tvLearningtime = Utils.findRequiredViewAsType(source, R.id.tv_learningtime, "field 'tvLearningtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbarback, "method 'onViewClicked'");
    ivToolbarbackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the last one, so a double
    // tap on save sends the request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userimg, "method 'onViewClicked'");
    rlUserimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conutry, "method 'onViewClicked'");
    rlConutryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learningtime, "method 'onViewClicked'");
    rlLearningtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound last; its click is what hands the edited profile to the presenter.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfomationActivity target = this.target;
    // Lets the bindings be cleared once; a second call throws instead of failing on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, so any later use of these fields throws a
    // NullPointerException.
    target.tvToolbartitle = null;
    target.ivUserimg = null;
    target.tvNicknme = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvCountry = null;
    target.tvLearningtime = null;

    // Each listener captures target, so it is removed before its view reference is dropped.
    ivToolbarbackView.setOnClickListener(null);
    ivToolbarbackView = null;
    rlUserimgView.setOnClickListener(null);
    rlUserimgView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlConutryView.setOnClickListener(null);
    rlConutryView = null;
    rlLearningtimeView.setOnClickListener(null);
    rlLearningtimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

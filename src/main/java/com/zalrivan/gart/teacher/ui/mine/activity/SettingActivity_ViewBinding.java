/*
 * Binds the settings screen's views to SettingActivity. Two text views are looked up into the
 * activity's fields, and each clickable row gets a debounced click listener that forwards to
 * target.onViewClicked, which then acts on the clicked view's id. Each clicked view is also kept
 * in a field here so unbind can detach its listener later. The constructor needs the activity's
 * layout to be inflated already, since every lookup is required, and unbind can succeed only once.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private SettingActivity target;

  private View ivToolbarbackView;
  private View rlAccountView;
  private View tvLoginoutView;
  private View rlUserinfoView;
  private View rlAccountsettingView;
  private View rlPushsettingView;
  private View rlAboutusView;
  private View rlBlacklistView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type;
    // the quoted string only names the field in that error.
    target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbarback, "method 'onViewClicked'");
    ivToolbarbackView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'onViewClicked'");
    tvLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "method 'onViewClicked'");
    rlUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountsetting, "method 'onViewClicked'");
    rlAccountsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pushsetting, "method 'onViewClicked'");
    rlPushsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view for R.id.rl_address is stored in rlAboutusView, and unbind clears its listener
    // through that field.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onViewClicked'");
    rlBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Lets bindings be torn down only once; a repeat call throws here instead of failing later on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbartitle = null;
    target.tvAccount = null;

    // Each listener captures target, so it is removed before the view reference is dropped, and
    // the view no longer points back at the activity.
    ivToolbarbackView.setOnClickListener(null);
    ivToolbarbackView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    tvLoginoutView.setOnClickListener(null);
    tvLoginoutView = null;
    rlUserinfoView.setOnClickListener(null);
    rlUserinfoView = null;
    rlAccountsettingView.setOnClickListener(null);
    rlAccountsettingView = null;
    rlPushsettingView.setOnClickListener(null);
    rlPushsettingView = null;
    rlAboutusView.setOnClickListener(null);
    rlAboutusView = null;
    rlBlacklistView.setOnClickListener(null);
    rlBlacklistView = null;
  }
}

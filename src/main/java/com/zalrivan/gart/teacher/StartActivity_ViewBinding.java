/*
 * Connects StartActivity's fields and click handling to its layout. The constructor looks up each
 * required view in the source view, which by default is the window's decor view, and stores it in
 * the matching activity field. Taps on iv_bg and ll_jumpad go through debouncing listeners to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.zalrivan.gart.teacher;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View ivBgView;

  private View jumpAdView;

  /**
   * Uses the decor view, so it is meant to be called after setContentView has built the layout.
   */
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type, and the message names the field.
    target.tvAdcount = Utils.findRequiredViewAsType(source, R.id.tv_adcount, "field 'tvAdcount'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    ivBgView = view;
    // ButterKnife's debouncing listener drops taps that arrive right after another tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.ivStatimg = Utils.findRequiredViewAsType(source, R.id.iv_statimg, "field 'ivStatimg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jumpad, "method 'onViewClicked'");
    jumpAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // target is cleared first, so a second call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdcount = null;
    target.ivBg = null;
    target.rlAd = null;
    target.ivStatimg = null;

    // The listeners are removed so the views no longer hold the activity after unbinding.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    jumpAdView.setOnClickListener(null);
    jumpAdView = null;
  }
}

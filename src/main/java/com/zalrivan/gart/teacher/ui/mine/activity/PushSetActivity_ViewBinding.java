/*
 * Butter Knife binding for PushSetActivity. It finds two text views and five switch images under
 * the given root, and sends clicks on each image to the activity's onViewClicked. It keeps its own
 * reference to each clicked view so that unbind can detach the listeners after the activity's
 * fields are cleared. unbind is allowed once, and a second call throws.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class PushSetActivity_ViewBinding implements Unbinder {
  private PushSetActivity target;

  /**
   * These five references exist only for unbind. The target's fields are nulled first, so the
   * listeners are removed through these references.
   */
  private View viewSystemnotify;

  private View viewCouponnotify;

  private View viewMsg;

  private View viewReplyandlike;

  private View viewInterest;

  public PushSetActivity_ViewBinding(PushSetActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public PushSetActivity_ViewBinding(final PushSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
    target.tvNotifystatus = Utils.findRequiredViewAsType(source, R.id.tv_notifystatus, "field 'tvNotifystatus'", AppCompatTextView.class);
    // The view is fetched and cast in two steps so that the same object becomes both the field and
    // the click source. The message names both the field and the method, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_systemnotify, "field 'ivSystemnotify' and method 'onViewClicked'");
    target.ivSystemnotify = Utils.castView(view, R.id.iv_systemnotify, "field 'ivSystemnotify'", AppCompatImageView.class);
    viewSystemnotify = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap sends a
    // single toggle request rather than two that could cancel each other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, and onViewClicked picks the switch by that view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_couponnotify, "field 'ivCouponnotify' and method 'onViewClicked'");
    target.ivCouponnotify = Utils.castView(view, R.id.iv_couponnotify, "field 'ivCouponnotify'", AppCompatImageView.class);
    viewCouponnotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", AppCompatImageView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replyandlike, "field 'ivReplyandlike' and method 'onViewClicked'");
    target.ivReplyandlike = Utils.castView(view, R.id.iv_replyandlike, "field 'ivReplyandlike'", AppCompatImageView.class);
    viewReplyandlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_interest, "field 'ivInterest' and method 'onViewClicked'");
    target.ivInterest = Utils.castView(view, R.id.iv_interest, "field 'ivInterest'", AppCompatImageView.class);
    viewInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PushSetActivity target = this.target;
    // A null target means the bindings were already cleared, and calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbartitle = null;
    target.tvNotifystatus = null;
    target.ivSystemnotify = null;
    target.ivCouponnotify = null;
    target.ivMsg = null;
    target.ivReplyandlike = null;
    target.ivInterest = null;

    // Clearing each listener drops the anonymous listener and with it the captured activity, so
    // the views no longer hold the finished screen.
    viewSystemnotify.setOnClickListener(null);
    viewSystemnotify = null;
    viewCouponnotify.setOnClickListener(null);
    viewCouponnotify = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewReplyandlike.setOnClickListener(null);
    viewReplyandlike = null;
    viewInterest.setOnClickListener(null);
    viewInterest = null;
  }
}

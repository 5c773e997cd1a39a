/*
 * Looks up the news fragment's views by resource id, stores them in the fragment's fields, and
 * routes taps on seven views to the fragment's onCilick handler; unbind later undoes all of it.
 * The constructor must run after the fragment's layout is inflated into source, because each
 * lookup is required and fails at once if the id is absent. Only tvRight is both a fragment field
 * and a click source; the other six clickable views are kept only in this object so that their
 * listeners can be removed.
 */
package com.zalrivan.gart.teacher.ui.home.news.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private NewsFragment target;

  /**
   * Click-source views are kept here, not on the fragment, so that unbind can detach their
   * listeners.
   */
  private View tvRightView;

  private View ivCustomerView;

  private View rlSystemmsgView;

  private View rlServicemsgView;

  private View rlCommondmmsgView;

  private View ivClosenoticeView;

  private View tvOpenView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message ButterKnife raises when the id is
    // missing or the view has another type.
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system_unreadcount, "field 'tvSystem'", AppCompatTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_servicereadcount, "field 'tvService'", AppCompatTextView.class);
    target.tvRecommon = Utils.findRequiredViewAsType(source, R.id.tv_recommondunreadcount, "field 'tvRecommon'", AppCompatTextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    // tvRight is fetched once and then cast, because the same view both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onCilick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    tvRightView = view;
    // Each listener is a ButterKnife debouncing one, which ignores a further tap that arrives
    // before the previous one has been dispatched. All seven call the same onCilick, so the
    // handler must tell the views apart by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    target.tvNullNews = Utils.findRequiredViewAsType(source, R.id.tv_null_news, "field 'tvNullNews'", AppCompatTextView.class);
    // This view is needed only as a click source, so no fragment field is written.
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onCilick'");
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_systemmsg, "method 'onCilick'");
    rlSystemmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_servicemsg, "method 'onCilick'");
    rlServicemsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commondmmsg, "method 'onCilick'");
    rlCommondmmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closenotice, "method 'onCilick'");
    ivClosenoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onCilick'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the views be released while the fragment object lives on.
    target.tvSystem = null;
    target.tvService = null;
    target.tvRecommon = null;
    target.rlNotice = null;
    target.tvRight = null;
    target.tvNullNews = null;

    // Each anonymous listener captures the fragment, so it is removed from its view before the
    // reference is dropped; otherwise the view would keep the fragment reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    rlSystemmsgView.setOnClickListener(null);
    rlSystemmsgView = null;
    rlServicemsgView.setOnClickListener(null);
    rlServicemsgView = null;
    rlCommondmmsgView.setOnClickListener(null);
    rlCommondmmsgView = null;
    ivClosenoticeView.setOnClickListener(null);
    ivClosenoticeView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}

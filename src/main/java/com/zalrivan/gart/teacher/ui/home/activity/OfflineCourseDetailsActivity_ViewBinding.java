/*
 * Binds the offline course details screen's views into fields of an OfflineCourseDetailsActivity
 * and sends seven clickable views to its single setOncilk(View) handler. The constructor looks up
 * each view by resource id under a root view, fails fast on a missing id or wrong class, and keeps
 * each clickable view in its own field. unbind() may run once: it nulls the activity's fields,
 * removes the click listeners and drops the stored views.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.zalrivan.gart.teacher.weigets.viewpage.WrapViewPage;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OfflineCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private OfflineCourseDetailsActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind() can remove their
   * listeners; iv_topback, iv_back, iv_topshare, iv_share and tv_buy_ll have no activity field, so
   * these fields are the only references to them.
   */
  private View llTryseeView;

  private View llCollectView;

  private View ivTopbackView;

  private View ivBackView;

  private View ivTopshareView;

  private View ivShareView;

  private View tvBuyLlView;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be in the
   * window or the required lookups fail.
   */
  public OfflineCourseDetailsActivity_ViewBinding(OfflineCourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or mistyped view, leaving earlier fields
   * assigned and later ones untouched; each quoted description names the field or method in that
   * error.
   */
  public OfflineCourseDetailsActivity_ViewBinding(final OfflineCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrooll = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrooll'", NestedScrollView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayoutCompat.class);
    target.llOuttab = Utils.findRequiredViewAsType(source, R.id.ll_outtab, "field 'llOuttab'", LinearLayoutCompat.class);
    target.topmagicindictor = Utils.findRequiredViewAsType(source, R.id.topmagicindictor, "field 'topmagicindictor'", MagicIndicator.class);
    target.magicindictor = Utils.findRequiredViewAsType(source, R.id.magicindictor, "field 'magicindictor'", MagicIndicator.class);
    target.vpage = Utils.findRequiredViewAsType(source, R.id.vpage, "field 'vpage'", WrapViewPage.class);
    target.vCritical = Utils.findRequiredView(source, R.id.v_critical, "field 'vCritical'");
    target.vStatebar = Utils.findRequiredView(source, R.id.v_immersion_news, "field 'vStatebar'");
    target.flexCourse = Utils.findRequiredViewAsType(source, R.id.flex_course, "field 'flexCourse'", FlexboxLayout.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.mStarBar, "field 'mStarBar'", StarBar.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", AppCompatTextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", AppCompatTextView.class);
    // Found as a plain View so the same instance can be cast into llTrysee and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llTrysee, "field 'llTrysee' and method 'setOncilk'");
    target.llTrysee = Utils.castView(view, R.id.llTrysee, "field 'llTrysee'", AppCompatTextView.class);
    llTryseeView = view;
    // Debounced: a click that arrives before ButterKnife re-enables clicking is ignored, so a
    // quick double tap calls setOncilk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'setOncilk'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayoutCompat.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvBarNum = Utils.findRequiredViewAsType(source, R.id.tv_bar_num, "field 'tvBarNum'", AppCompatTextView.class);
    target.tvEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_eva_num, "field 'tvEvaNum'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", AppCompatTextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollection'", AppCompatImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.detail_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    // Bound for clicks only; every clickable view shares setOncilk, which gets the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.iv_topback, "method 'setOncilk'");
    ivTopbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOncilk'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topshare, "method 'setOncilk'");
    ivTopshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'setOncilk'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_ll, "method 'setOncilk'");
    tvBuyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target before anything else, so a second call finds null and throws.
    OfflineCourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.scrooll = null;
    target.llToolbar = null;
    target.llOuttab = null;
    target.topmagicindictor = null;
    target.magicindictor = null;
    target.vpage = null;
    target.vCritical = null;
    target.vStatebar = null;
    target.flexCourse = null;
    target.mStarBar = null;
    target.tvBuyPrice = null;
    target.tvBuy = null;
    target.llTrysee = null;
    target.llCollect = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvBarNum = null;
    target.tvEvaNum = null;
    target.tvContent = null;
    target.tvCollection = null;
    target.ivCollection = null;
    target.llBottom = null;
    target.tvPrice = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives unbind() could still call setOncilk.
    llTryseeView.setOnClickListener(null);
    llTryseeView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    ivTopbackView.setOnClickListener(null);
    ivTopbackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopshareView.setOnClickListener(null);
    ivTopshareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBuyLlView.setOnClickListener(null);
    tvBuyLlView = null;
  }
}

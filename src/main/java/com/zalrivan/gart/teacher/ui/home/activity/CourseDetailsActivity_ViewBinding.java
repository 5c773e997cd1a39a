/*
 * Looks up every view the course details screen needs in a root view, stores each in a field of
 * the given activity, and routes clicks on the bottom bar, both back icons and both share icons to
 * the activity's setOncilk method. Binding has to happen after the activity's layout is in place,
 * because each required lookup throws when its id is missing or the view has the wrong type. The
 * five clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners after it has cleared the activity's fields.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.zalrivan.gart.teacher.weigets.viewpage.WrapViewPage;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance serves one activity; target stays non-null from construction until the first unbind
 * call, which is how a repeated unbind is detected.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * Clickable views are held here because only one of them also has an activity field, and unbind
   * must reach each one to detach its listener.
   */
  private View detailBottomView;

  private View ivTopbackView;

  private View ivBackView;

  private View ivTopshareView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set on
   * the window or the first required lookup throws.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, and each required lookup throws an exception naming its field, so the
   * first missing or mistyped id stops binding and leaves the later fields unset.
   */
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills an activity field.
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
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'mStarBar'", StarBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvBarNum = Utils.findRequiredViewAsType(source, R.id.tv_bar_num, "field 'tvBarNum'", AppCompatTextView.class);
    target.tvEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_eva_num, "field 'tvEvaNum'", AppCompatTextView.class);
    target.llEva = Utils.findRequiredViewAsType(source, R.id.line_eva, "field 'llEva'", LinearLayoutCompat.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // The bottom bar is found once and used twice, cast into tvStudent and given a click listener,
    // so its description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.detail_bottom, "field 'tvStudent' and method 'setOncilk'");
    target.tvStudent = Utils.castView(view, R.id.detail_bottom, "field 'tvStudent'", AppCompatTextView.class);
    detailBottomView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its re-enable step, so a fast double tap calls setOncilk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncilk(p0);
      }
    });
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'mDetailView'", LinearLayoutCompat.class);
    target.mTypeRv_1 = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'mTypeRv_1'", RecyclerView.class);
    target.mTypeRv_2 = Utils.findRequiredViewAsType(source, R.id.home_type_rv_1, "field 'mTypeRv_2'", RecyclerView.class);
    target.mLineNum1 = Utils.findRequiredViewAsType(source, R.id.line_num_1, "field 'mLineNum1'", LinearLayoutCompat.class);
    target.mLineNum2 = Utils.findRequiredViewAsType(source, R.id.line_num_2, "field 'mLineNum2'", LinearLayoutCompat.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", AppCompatTextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // The back and share icons have no activity field and are found only to attach a listener; all
    // of them share setOncilk with the bottom bar, which must tell them apart by the clicked
    // view's id.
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
  }

  /**
   * Clears the activity's view fields first and the listeners second, so the activity stops
   * reaching views of a destroyed layout and those views stop calling into the activity.
   */
  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A repeated call fails here instead of reaching the listener fields below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind takes the exception path above.
    this.target = null;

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
    target.ivCover = null;
    target.tvTitle = null;
    target.tvBarNum = null;
    target.tvEvaNum = null;
    target.llEva = null;
    target.tvContent = null;
    target.tvStudent = null;
    target.mDetailView = null;
    target.mTypeRv_1 = null;
    target.mTypeRv_2 = null;
    target.mLineNum1 = null;
    target.mLineNum2 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvPrice = null;
    target.mTopView = null;

    // Removing the listener drops the anonymous class, which holds the activity through the
    // captured target parameter.
    detailBottomView.setOnClickListener(null);
    detailBottomView = null;
    ivTopbackView.setOnClickListener(null);
    ivTopbackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopshareView.setOnClickListener(null);
    ivTopshareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}

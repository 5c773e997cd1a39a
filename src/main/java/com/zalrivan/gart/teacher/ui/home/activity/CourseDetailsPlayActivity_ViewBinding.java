/*
 * Finds the cover image, tab indicator, pager, try-see panel, status bar spacer, outer tab row and
 * root layout of the course play screen and assigns them to the activity's fields, then sends
 * clicks on the back and share icons to its onViewClicked method. unbind reverses this by nulling
 * those fields and detaching both listeners, and it may run only once per instance.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.viewpage.WrapViewPage;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsPlayActivity_ViewBinding implements Unbinder {
  private CourseDetailsPlayActivity target;

  private View ivBackView;

  private View ivLiveshareView;

  /**
   * Searches from the window's decor view, so the activity's content layout must be set before
   * this runs.
   */
  public CourseDetailsPlayActivity_ViewBinding(CourseDetailsPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsPlayActivity_ViewBinding(final CourseDetailsPlayActivity target, View source
      ) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.magicindictor = Utils.findRequiredViewAsType(source, R.id.magicindictor, "field 'magicindictor'", MagicIndicator.class);
    target.vpage = Utils.findRequiredViewAsType(source, R.id.vpage, "field 'vpage'", WrapViewPage.class);
    target.llTrysee = Utils.findRequiredViewAsType(source, R.id.llTrysee, "field 'llTrysee'", RelativeLayout.class);
    target.vStatebar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStatebar'");
    target.llOuttab = Utils.findRequiredViewAsType(source, R.id.ll_outtab, "field 'llOuttab'", LinearLayoutCompat.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Both icons report to onViewClicked, which gets the clicked view and must branch on its id;
    // the debouncing listener drops repeat taps that arrive before the main thread has handled the
    // first one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liveshare, "method 'onViewClicked'");
    ivLiveshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsPlayActivity target = this.target;
    // Throws on a second call, since target is set to null right after this check and the listener
    // fields are cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.magicindictor = null;
    target.vpage = null;
    target.llTrysee = null;
    target.vStatebar = null;
    target.llOuttab = null;
    target.root = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLiveshareView.setOnClickListener(null);
    ivLiveshareView = null;
  }
}

/*
 * Wires a MineFragment to its inflated layout. The constructor looks up seven views by id and
 * assigns them to the fragment's fields. It then attaches a debouncing click listener to nine more
 * views, and each listener forwards to the fragment's setOncik with the clicked view. Those nine
 * views are kept in fields so that unbind can detach their listeners later. unbind clears the
 * fragment's fields and the listeners, and it may run only once per binding.
 */
package com.zalrivan.gart.teacher.ui.mine.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * view2061 through view2071 hold the clicked views only so that unbind can remove their
   * listeners and drop the references.
   */
  private View view2061;

  private View view2062;

  private View view2063;

  private View view2064;

  private View view2065;

  private View view2066;

  private View view2067;

  private View view2070;

  private View view2071;

  /**
   * source is the root of the fragment's inflated layout. Each lookup throws
   * IllegalStateException, naming the field or method from its description string, when the id is
   * missing. The AsType lookups also fail when the view is not of the requested class. So a layout
   * that drops any of these ids makes binding fail instead of leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clicked view before that view is copied into its own field.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'tvName'", AppCompatTextView.class);
    target.tvOpenService = Utils.findRequiredViewAsType(source, R.id.tv_open_service, "field 'tvOpenService'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.mine_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvEvaNum = Utils.findRequiredViewAsType(source, R.id.eva_num, "field 'tvEvaNum'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.mine_coupon, "field 'tvMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mine_set, "method 'setOncik'");
    view2061 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the previous one, so a double tap reaches setOncik once. All nine listeners call the same
    // setOncik, which receives the clicked view as its only way to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head_line, "method 'setOncik'");
    view2062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_1, "method 'setOncik'");
    view2063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_2, "method 'setOncik'");
    view2064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_3, "method 'setOncik'");
    view2065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_4, "method 'setOncik'");
    view2066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_5, "method 'setOncik'");
    view2067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    // mine_line_6 and mine_line_7 are stored in view2070 and view2071. unbind clears these same
    // fields, so keep each id paired with its field when rows are added or removed.
    view = Utils.findRequiredView(source, R.id.mine_line_6, "method 'setOncik'");
    view2070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_line_7, "method 'setOncik'");
    view2071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local, and the field is cleared before any other work. A second
    // call therefore throws IllegalStateException instead of touching views that are already null.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven looked-up fields are nulled on the fragment, because the clicked views were
    // never assigned to it.
    target.refreshLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvOpenService = null;
    target.tvStatus = null;
    target.tvEvaNum = null;
    target.tvMoney = null;

    // Removing each listener drops that anonymous listener's reference to the fragment. A view
    // that outlives the binding then no longer keeps the fragment reachable.
    view2061.setOnClickListener(null);
    view2061 = null;
    view2062.setOnClickListener(null);
    view2062 = null;
    view2063.setOnClickListener(null);
    view2063 = null;
    view2064.setOnClickListener(null);
    view2064 = null;
    view2065.setOnClickListener(null);
    view2065 = null;
    view2066.setOnClickListener(null);
    view2066 = null;
    view2067.setOnClickListener(null);
    view2067 = null;
    view2070.setOnClickListener(null);
    view2070 = null;
    view2071.setOnClickListener(null);
    view2071 = null;
  }
}

/*
 * Fills the fragment's refresh layout and list fields from a given view and clears them on unbind.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFaceFragment_ViewBinding implements Unbinder {
  private HomeFaceFragment target;

  public HomeFaceFragment_ViewBinding(HomeFaceFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or has another type, so a mismatched layout
    // shows up when the binding is created.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFaceFragment target = this.target;
    // Unbinding twice throws, since the first call dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRv = null;
  }
}

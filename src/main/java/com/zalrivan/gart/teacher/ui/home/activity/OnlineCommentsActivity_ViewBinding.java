/*
 * Binds the tab indicator and view pager of OnlineCommentsActivity by resource id, throwing if
 * either is missing or of the wrong class, and clears both in unbind(), which throws if called a
 * second time.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnlineCommentsActivity_ViewBinding implements Unbinder {
  private OnlineCommentsActivity target;

  public OnlineCommentsActivity_ViewBinding(OnlineCommentsActivity target) {
    // Searches the activity's whole window, so its content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineCommentsActivity_ViewBinding(OnlineCommentsActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}

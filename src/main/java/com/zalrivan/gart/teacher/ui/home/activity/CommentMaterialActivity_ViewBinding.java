/*
 * Looks up CommentMaterialActivity's MagicIndicator and ViewPager by id and assigns them to its
 * fields, then nulls them on unbind. The one-argument constructor searches from the activity
 * window's decor view, and a missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentMaterialActivity_ViewBinding implements Unbinder {
  private CommentMaterialActivity target;

  public CommentMaterialActivity_ViewBinding(CommentMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentMaterialActivity_ViewBinding(CommentMaterialActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentMaterialActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}

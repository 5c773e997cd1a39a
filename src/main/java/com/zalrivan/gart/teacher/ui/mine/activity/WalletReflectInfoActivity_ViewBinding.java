/*
 * Connects WalletReflectInfoActivity's five view fields to their layout views by id and clears
 * them on unbind. The one-argument constructor looks up views in the activity's decor view; the
 * other accepts any root. Each lookup goes through Utils.findRequiredViewAsType, which fails if an
 * id is missing or the view has another type.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class WalletReflectInfoActivity_ViewBinding implements Unbinder {
  private WalletReflectInfoActivity target;

  public WalletReflectInfoActivity_ViewBinding(WalletReflectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletReflectInfoActivity_ViewBinding(WalletReflectInfoActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WalletReflectInfoActivity target = this.target;
    // Because target is nulled next, a repeated unbind reaches this throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvConfirm = null;
  }
}

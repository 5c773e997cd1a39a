/*
 * Connects WalletReflectActivity's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup goes through Utils.findRequiredViewAsType, which fails if
 * an id is absent or the view has the wrong type. unbind nulls every field and the target, so a
 * second call throws IllegalStateException.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class WalletReflectActivity_ViewBinding implements Unbinder {
  private WalletReflectActivity target;

  public WalletReflectActivity_ViewBinding(WalletReflectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletReflectActivity_ViewBinding(WalletReflectActivity target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", AppCompatEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WalletReflectActivity target = this.target;
    // Guards against a second unbind: target is cleared below, so only the first call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvConfirm = null;
    target.tvAll = null;
    target.tvMoney = null;
    target.tvCard = null;
    target.tvName = null;
  }
}

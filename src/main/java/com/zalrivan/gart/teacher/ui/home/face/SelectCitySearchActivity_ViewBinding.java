/*
 * Generated ButterKnife binding for SelectCitySearchActivity: the constructor looks up the search
 * box, result list, empty-state views and two clickable icons in the given root view and writes
 * them into the activity's fields. Both clickable views forward to the activity's setOncilk
 * method. unbind() must be called once, after which the fields and listeners are cleared.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class SelectCitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the binding as already released.
   */
  private SelectCitySearchActivity target;

  /**
   * Kept so unbind() can detach the clear-search listener from the same view it was set on.
   */
  private View view7f0a02a3;

  private View view7f0a029e;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout; the content view must already be set, or findRequiredView throws for the missing id.
   */
  public SelectCitySearchActivity_ViewBinding(SelectCitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCitySearchActivity_ViewBinding(final SelectCitySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clearsearch, "field 'ivDelete' and method 'setOncilk'");
    target.ivDelete = Utils.castView(view, R.id.iv_clearsearch, "field 'ivDelete'", AppCompatImageView.class);
    view7f0a02a3 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls setOncilk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOncilk(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_emptyimg, "field 'ivTop'", AppCompatImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_emptytxt, "field 'tvTxt'", AppCompatTextView.class);
    target.rv_emptyimg = Utils.findRequiredViewAsType(source, R.id.rv_emptyimg, "field 'rv_emptyimg'", RelativeLayout.class);
    // The back icon gets no field; it is looked up only to attach the shared setOncilk handler,
    // which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOncilk'");
    view7f0a029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOncilk(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCitySearchActivity target = this.target;
    // Clearing target first makes a second unbind() call fail here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.etSearch = null;
    target.mRv = null;
    target.ivTop = null;
    target.tvTxt = null;
    target.rv_emptyimg = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a029e.setOnClickListener(null);
    view7f0a029e = null;
  }
}

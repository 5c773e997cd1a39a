/*
 * Binds the chapter list of an OfflineCourseCatalogueFragment to the view with id mRv under the
 * given root, and throws if that view is missing or is not a RecyclerView. unbind clears the
 * field, and a second unbind throws because target is already null.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class OfflineCourseCatalogueFragment_ViewBinding implements Unbinder {
  private OfflineCourseCatalogueFragment target;

  public OfflineCourseCatalogueFragment_ViewBinding(OfflineCourseCatalogueFragment target,
      View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineCourseCatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}

/*
 * Binds the location-picker activity's views by id into its fields. Clicks on the open-settings
 * text and on the city row go to viewClick, which tells them apart by view id. Both click
 * listeners are debouncing ones. unbind nulls every bound field, removes both listeners, and may
 * be called only once.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class GetMyAddressActivity_ViewBinding implements Unbinder {
  private GetMyAddressActivity target;

  private View tvOpenView;

  private View llCityView;

  public GetMyAddressActivity_ViewBinding(GetMyAddressActivity target) {
    // The one-argument form searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GetMyAddressActivity_ViewBinding(final GetMyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    // One lookup fills both the tvOpen field and the click target; a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'viewClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // Kept so unbind can detach the listener; llCityView serves the same purpose for the city row.
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location_list, "field 'llLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llCity' and method 'viewClick'");
    target.llCity = Utils.castView(view, R.id.ll_select_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetMyAddressActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address = null;
    target.tvCity = null;
    target.llOpen = null;
    target.tvOpen = null;
    target.etAddress = null;
    target.rvSearchList = null;
    target.llLocation = null;
    target.llCity = null;

    // Removing the listeners stops the stored views from calling back into the released activity.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}

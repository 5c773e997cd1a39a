/*
 * Connects HomeFragment's view fields and its two header clicks to the inflated layout, then
 * releases them on unbind. The constructor looks up each view by id; the description string passed
 * with each lookup names the field or method for the failure message when a required view is
 * missing. home_code and home_user both call setOncik, which tells them apart by view id. unbind
 * nulls every bound field and detaches both listeners, and a second call throws.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrivan.gart.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    private View homeCodeView;
    private View homeUserView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mHomeRv'", RecyclerView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.vStatebar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStatebar'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'tvName'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'tvTime'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.home_num, "field 'tvNum'", AppCompatTextView.class);
        target.mHomeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'mHomeTypeRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.home_code, "method 'setOncik'");
        homeCodeView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
        // passing the view to setOncik.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_user, "method 'setOncik'");
        homeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncik(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is cleared on the first unbind, so this check makes any later call fail instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeRv = null;
        target.mIndicator = null;
        target.vStatebar = null;
        target.mViewPager = null;
        target.tvName = null;
        target.tvTime = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.tvNum = null;
        target.mHomeTypeRv = null;

        // Detaching the listeners drops the views' references to the fragment through the
        // anonymous listeners.
        homeCodeView.setOnClickListener(null);
        homeCodeView = null;
        homeUserView.setOnClickListener(null);
        homeUserView = null;
    }
}

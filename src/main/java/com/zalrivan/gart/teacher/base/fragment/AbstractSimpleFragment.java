/*
 * Fragment base that inflates the subclass layout, binds its views with ButterKnife and sets up
 * the status bar. The hooks run in a fixed order: the no-argument onViewCreated runs during
 * onCreateView, then initView runs when the framework calls onViewCreated with the view. The
 * binding is released in onDestroyView.
 */
package com.zalrivan.gart.teacher.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class AbstractSimpleFragment extends SupportFragment {

    protected Context mContext;
    protected View rootView;

    private Unbinder unBinder;

    protected abstract int setLayout();

    protected abstract void initView();

    /**
     * Dark status-bar text by default; override to return false for light text.
     */
    protected boolean isDark() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayout(), container, false);
        unBinder = ButterKnife.bind(this, rootView);
        // mContext is the host activity and is only set from here on, so helpers that use it need
        // the view created first.
        mContext = getActivity();
        onViewCreated();
        initImmersionBar(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract void onViewCreated();

    /**
     * 初始化沉浸式状态栏
     *
     * @param rootViiew 布局
     */
    private void initImmersionBar(View rootViiew) {
        // Immersion setup runs only for layouts that contain a view with id v_immersion, which
        // becomes the status-bar view.
        View viewById = rootViiew.findViewById(R.id.v_immersion);
        if (viewById != null) {
            ImmersionBar
                    .with(this)
                    .statusBarView(rootViiew.findViewById(R.id.v_immersion))
                    .keyboardEnable(true)
                    .statusBarDarkFont(isDark())
                    .init();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped, and the field is nulled so a second call does nothing.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            this.unBinder = null;
        }
    }
}

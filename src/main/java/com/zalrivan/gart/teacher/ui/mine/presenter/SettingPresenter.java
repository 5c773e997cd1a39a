/*
 * Stores the activity and its SettingView cast; it issues no requests itself.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import com.zalrivan.gart.teacher.ui.mine.contract.SettingConstract;

public class SettingPresenter implements SettingConstract.SettingPresenter{
    private Activity mActivity;
    private SettingConstract.SettingView settingView;

    public SettingPresenter(Activity activity){
        this.mActivity = activity;
        // Throws ClassCastException if the activity does not implement SettingView.
        settingView = (SettingConstract.SettingView)activity;
    }

}

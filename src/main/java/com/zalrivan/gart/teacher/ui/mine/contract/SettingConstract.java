/*
 * Empty view and presenter interfaces for the settings screen contract.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

public interface SettingConstract {
    interface SettingView {
    }

    interface SettingPresenter {
    }
}

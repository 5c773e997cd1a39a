/*
 * Empty view and presenter marker interfaces for the classify screen.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

public interface AllClassifyContract {
    interface View {

    }

    interface Presenter {

    }
}

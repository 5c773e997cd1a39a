/*
 * Holds the training main view and activity for its contract and adds no members of its own.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity

import com.zalrivan.gart.teacher.ui.home.contract.ITrainingMainContract

class TrainingMainPresenter(val view: ITrainingMainContract.View, val mActivity: Activity) :
    ITrainingMainContract.Presenter {


}

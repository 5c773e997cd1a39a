package com.zalrivan.gart.teacher.ui.mine.presenter

import com.zalrivan.gart.teacher.ui.mine.contract.IBlackListContract

/**
 * Holds the view only; the contract declares nothing to implement.
 */
class BlackListPresenter(val view: IBlackListContract.View) : IBlackListContract.Presenter

package com.zalrivan.gart.teacher.ui.mine.contract

/**
 * Marker pair: neither View nor Presenter declares any member.
 */
interface IBlackListContract {
    interface View {

    }
    interface Presenter {
    }
}

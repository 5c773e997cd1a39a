/*
 * Pairs a View and a Presenter interface, neither declaring any method.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

interface ICommunitySelectAddressContract {
    interface View {

    }
    interface Presenter {


    }
}

/*
 * Declares empty view and presenter interfaces, so implementing them requires no methods.
 */
package com.zalrivan.gart.teacher.ui.home.contract

interface ITrainingMainContract {
    interface View{
    }
    interface Presenter{
    }
}

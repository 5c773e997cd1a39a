/*
 * Declares empty navigation Presenter and View interfaces with no methods on either side.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

public interface INavigationContract {
    interface Presenter{

    }
    interface View{

    }
}

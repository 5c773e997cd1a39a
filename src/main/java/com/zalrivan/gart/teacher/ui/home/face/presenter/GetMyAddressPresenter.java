/*
 * Supplies the view with an address bean directly, without any network request.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

import android.app.Activity;

import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.ui.home.face.contract.IGetMyAddressContract;

public class GetMyAddressPresenter implements IGetMyAddressContract.Presenter {

    private Activity mActivity;
    private IGetMyAddressContract.View view;

    public GetMyAddressPresenter(Activity activity) {
        this.mActivity = activity;
        // The activity must implement IGetMyAddressContract.View, or this cast throws at
        // construction.
        this.view = (IGetMyAddressContract.View) activity;
    }

    @Override
    public void getAddress() {
        // A freshly constructed, unfilled bean is delivered synchronously, inside the caller's own
        // call to getAddress().
        OfflineAddressBean bean = new OfflineAddressBean();
        view.getAddress(bean);
    }

}

/*
 * Persists login and profile state in the default SPUtils preferences and tears it down on logout.
 * Each bean is stored as a Gson JSON string under its own key (userinfo, basedata, location_info,
 * selected_city), while the token sits under Authorization as a plain string. The logout and
 * login-invalid paths share one sequence: wipe WebView storage, start an asynchronous IM logout,
 * remove the token and user info, then post UserLoginOutEvent on the default EventBus.
 * Login-invalid also asks the activity or fragment to start quick login before posting.
 */
package com.zalrivan.gart.teacher.appmanager;

import android.webkit.WebStorage;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.BaseDataBean;
import com.zalrivan.gart.teacher.bean.LocationInfoBean;
import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.UserLoginOutEvent;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.greenrobot.eventbus.EventBus;

public class AppDataManager {
    /**
     * Returns an empty string when no token is stored; AppManager.isLogin treats that empty string
     * as logged out.
     */
    public static String getToken() {
        return SPUtils.getInstance().getString("Authorization", "");
    }

    public static void userLogin(String token) {
        SPUtils.getInstance().put("Authorization", token);
    }

    public static void setUserInfo(UserInfoBean userInfoBean) {
        String data = new Gson().toJson(userInfoBean);
        SPUtils.getInstance().put("userinfo", data);
    }

    /**
     * Never returns null: when nothing is stored, or Gson maps the stored text to null, a fresh
     * empty UserInfoBean is returned, so callers can read fields without a null check.
     */
    public static UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean;
        String userinfoJson = SPUtils.getInstance().getString("userinfo");
        userInfoBean = new Gson().fromJson(userinfoJson, UserInfoBean.class);
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        }

        return userInfoBean;
    }

    /**
     * Defaults to an empty string when the key is absent.
     */
    public static String getArtistName() {
        return SPUtils.getInstance().getString("artist_name", "");
    }

    public static void setBaseData(BaseDataBean baseData) {
        String data = new Gson().toJson(baseData);
        SPUtils.getInstance().put("basedata", data);
    }

    /**
     * Unlike getUserInfo, there is no empty fallback here, so callers must handle a null result
     * when nothing usable is stored.
     */
    public static BaseDataBean getBaseData() {
        String basedataJson = SPUtils.getInstance().getString("basedata");
        BaseDataBean baseDataBean = new Gson().fromJson(basedataJson, BaseDataBean.class);
        return baseDataBean;
    }

    /**
     * The local keys are removed right after imLoginOut returns, without waiting for the IM
     * callback, so the app is logged out locally even if the IM logout fails; basedata,
     * location_info and selected_city are kept.
     */
    public static void loginOut(BaseActivity baseActivity) {
        WebStorage.getInstance().deleteAllData();
        imLoginOut();
        SPUtils.getInstance().remove("Authorization");
        SPUtils.getInstance().remove("userinfo");
        EventBus.getDefault().post(new UserLoginOutEvent());
    }


    public static void loginOut(BaseFragment baseFragment) {
        WebStorage.getInstance().deleteAllData();
        imLoginOut();
        SPUtils.getInstance().remove("Authorization");
        SPUtils.getInstance().remove("userinfo");
        EventBus.getDefault().post(new UserLoginOutEvent());
    }

    /**
     * Same teardown as loginOut, with toQuickLogin placed after the token and user info are
     * removed and before the event is posted.
     */
    public static void loginInvalid(BaseActivity baseActivity) {
        WebStorage.getInstance().deleteAllData();
        imLoginOut();
        SPUtils.getInstance().remove("Authorization");
        SPUtils.getInstance().remove("userinfo");
        baseActivity.toQuickLogin();
        EventBus.getDefault().post(new UserLoginOutEvent());
    }

    public static void loginInvalid(BaseFragment baseFragment) {
        WebStorage.getInstance().deleteAllData();
        imLoginOut();
        SPUtils.getInstance().remove("Authorization");
        SPUtils.getInstance().remove("userinfo");
        baseFragment.toQuickLogin();
        EventBus.getDefault().post(new UserLoginOutEvent());
    }

    /**
     * On error this retries once; a second failure is not retried.
     */
    private static void imLoginOut() {
        imLoginOut(true);
    }

    /**
     * The callback runs later, so callers go on clearing local keys without waiting for it;
     * success does nothing, and passing false on the retry is what stops a third call.
     */
    private static void imLoginOut(final boolean retry) {
        TencentImUtils.getInstance().loginOut(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                //登出失败
                if (retry) imLoginOut(false);
            }
        });
    }

    public static void setLocationInfo(LocationInfoBean locationInfoBean) {
        String data = new Gson().toJson(locationInfoBean);
        SPUtils.getInstance().put("location_info", data);
    }

    /**
     * Like getUserInfo, falls back to a new empty LocationInfoBean instead of null.
     */
    public static LocationInfoBean getLocationInfo() {
        LocationInfoBean locationInfoBean;
        String basedataJson = SPUtils.getInstance().getString("location_info");
        locationInfoBean = new Gson().fromJson(basedataJson, LocationInfoBean.class);
        if (locationInfoBean == null) locationInfoBean = new LocationInfoBean();
        return locationInfoBean;
    }

    public static void setSelectCity(SelectCityBean.AddressBean addressBean) {
        String data = new Gson().toJson(addressBean);
        SPUtils.getInstance().put("selected_city", data);
    }

    /**
     * Returns an empty AddressBean rather than null when no city has been stored.
     */
    public static SelectCityBean.AddressBean getCity() {
        SelectCityBean.AddressBean locationInfoBean;
        String basedataJson = SPUtils.getInstance().getString("selected_city");
        locationInfoBean = new Gson().fromJson(basedataJson, SelectCityBean.AddressBean.class);
        if (locationInfoBean == null) locationInfoBean = new SelectCityBean.AddressBean();
        return locationInfoBean;
    }

}

/*
 * Thin static facade over AppDataManager for login state, plus SPUtils storage of the auto-play
 * setting and the app version name from AppUtils.
 */
package com.zalrivan.gart.teacher.appmanager;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;

public class AppManager {
    /**
     * 判断app是否登陆
     */
    public static boolean isLogin() {
        //直接判断token是否存在即可
        String loginState = AppDataManager.getToken();
        // Logged in means any non-empty token, so storing an empty token counts as logged out.
        return !"".equals(loginState);
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static void userLogin(String token) {
        AppDataManager.userLogin(token);
    }

    /**
     * The argument must be a BaseActivity; any other Activity makes this cast throw
     * ClassCastException.
     */
    public static void loginOut(Activity activity) {
        AppDataManager.loginOut((BaseActivity) activity);
    }

    public static void loginOut(BaseFragment baseFragment) {
        AppDataManager.loginOut(baseFragment);
    }

    public static void loginInvalid(Activity activity) {
        // Unlike loginOut, an activity that is not a BaseActivity is silently ignored, so nothing
        // is cleared in that case.
        if (activity instanceof BaseActivity) {
            AppDataManager.loginInvalid((BaseActivity) activity);
        }
    }

    /**
     * 登录过期回调
     *
     * @param baseFragment
     */
    public static void loginInvalid(BaseFragment baseFragment) {
        AppDataManager.loginInvalid(baseFragment);
    }

    /**
     * 设置自动播放类型
     *
     * @param autoPlayType
     */
    public static void setAutoPlayState(int autoPlayType) {
        SPUtils.getInstance().put("autoPlayState", autoPlayType);
    }

    /**
     * 获取自动播放视频
     */
    public static int getAutoPlayState() {
        return SPUtils.getInstance().getInt("autoPlayState");
    }
}

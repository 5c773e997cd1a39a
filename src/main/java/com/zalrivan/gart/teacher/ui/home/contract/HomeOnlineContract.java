/*
 * Declares the home online contract as nested public interfaces inside an abstract class, which
 * cannot be instantiated and only serves as a namespace. Most presenter requests take parameter
 * maps; getHomeOnlineTaking, userSign and getRoomLivekey take one string, and getDate takes
 * nothing. The view gets beans for list, info, pay info and date changes, and CommonBean for
 * delete, end, taking, time, live key and refuse.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoPayBean;
import com.zalrivan.gart.teacher.bean.ModifyDateBean;

import java.util.List;
import java.util.Map;

public abstract class HomeOnlineContract {

    public interface View {
        /**
         * This callback receives a user id and a status, while the presenter's userSign takes only
         * a room id, so the two are not mirror signatures.
         */
        void userSign(String userId, String status);

        void onHomeOnlineDate(MarkMineBean bean);

        void onHomeOnlineDelete(CommonBean bean);

        void onHomeOnlineEnd(CommonBean bean);

        void onHomeOnlineTaking(CommonBean bean);

        void onHomeOnlineTime(CommonBean bean);
        void onHomeOnlineInfo(MarkMineInfoBean bean);

        void onHomeOnlinePayInfo(MarkMineInfoPayBean bean);

        void onRoomLivekey(CommonBean bean);

        void onHomeOnlineRefuse(CommonBean bean);

        /**
         * The only list-typed callback here; the argument-less getDate is the only request without
         * parameters.
         */
        void onDate(List<GetDateBean> date);
        void onModifyDate(ModifyDateBean bean);
    }


    public interface Presenter {

        void getHomeOnlineDate(Map<String, Object> paramsMap);

        void getHomeOnlineInfo(Map<String, Object> paramsMap);

        void getHomeOnlinePayInfo(Map<String, Object> paramsMap);

        void getHomeOnlineDelete(Map<String, Object> paramsMap);

        void getHomeOnlineEnd(Map<String, Object> paramsMap);

        void getHomeOnlineTaking(String id);

        void getHomeOnlineTime(Map<String, Object> paramsMap);

        void userSign(String roomId);

        void getDate();
        void getRoomLivekey(String courseId);

        void getHomeOnlineRefuse(Map<String, Object> paramsMap);
        void getModifyDate(Map<String, Object> paramsMap);
    }
}

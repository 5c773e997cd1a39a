/*
 * Pairs the message screen's presenter calls with view callbacks for loading messages, marking all
 * as read and deleting all. It also covers fetching a sign for a user id, which returns as a
 * customer id plus a sign.
 */
package com.zalrivan.gart.teacher.ui.home.news.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsBean;

public interface NewsContract {

    interface View {

        void onNewsDate(NewsBean bean);

        void onReadAllDate(CommonBean bean);

        void onNewsAllDelete(CommonBean bean);

        void userSign(String customerid, String sign);
    }

    interface Presenter {

        void getNewsDate();

        void getReadAllDate();

        void getNewsAllDelete();

        void userSign(String id);
    }
}

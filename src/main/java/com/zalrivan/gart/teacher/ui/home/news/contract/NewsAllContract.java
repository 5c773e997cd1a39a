/*
 * Pairs a message list screen's presenter calls with the view callbacks that receive their
 * results: the message count, the message list and the deletion of all messages. The first two
 * calls take their request parameters as a map, and the delete call takes none.
 */
package com.zalrivan.gart.teacher.ui.home.news.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.bean.NewsNumBean;

import java.util.Map;

public interface NewsAllContract {

    interface View {

        void onNewsAllDate(NewsAllBean bean);

        void onNewsAllDelete(CommonBean bean);

        void onNewsNumDate(NewsNumBean bean);
    }

    interface Presenter {

        void getNewsNumDate(Map<String, Object> params);

        void getNewsAllDate(Map<String, Object> params);

        void getNewsAllDelete();
    }
}

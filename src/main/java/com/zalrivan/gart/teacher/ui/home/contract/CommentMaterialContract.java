/*
 * Declares the view and presenter sides of comment material add, modify, list and delete. Every
 * presenter method takes a key-value parameter map; the view has one callback per operation, with
 * CommonBean for the three writes and CommentMaterialBean for the list.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.bean.CommonBean;

import java.util.Map;

public interface CommentMaterialContract {

    interface View {

        void onCommentMaterialAdd(CommonBean bean);
        void onCommentMaterialModify(CommonBean bean);
        void onCommentMaterialList(CommentMaterialBean bean);
        void onCommentMaterialDelete(CommonBean bean);

    }


    interface Presenter {

        void getCommentMaterialAdd(Map<String, Object> paramsMap);
        void getCommentMaterialModify(Map<String, Object> paramsMap);
        void getCommentMaterialList(Map<String, Object> paramsMap);
        void getCommentMaterialDelete(Map<String, Object> paramsMap);


    }
}

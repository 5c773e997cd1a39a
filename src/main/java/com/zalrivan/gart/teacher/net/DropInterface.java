/*
 * Callback pair through which RetrofitManager.requestData hands back each call's outcome.
 */
package com.zalrivan.gart.teacher.net;

import retrofit2.Call;

public interface DropInterface<T> {
        void onSucess(T t, String msg,int code);    //请求成功

        void onFailure(Call<T> call, Throwable throwable);    //请求失败
}

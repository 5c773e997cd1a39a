/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the result callback of a kit screen or call. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}

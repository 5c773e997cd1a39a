/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): the callback of a call that gives back no value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}

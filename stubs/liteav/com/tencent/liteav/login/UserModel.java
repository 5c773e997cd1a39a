// Stand-in for the TRTC video call module (com.tencent.liteav): a user taking part in a call.
package com.tencent.liteav.login;

public class UserModel {
    public String userId;
    public String userName;
    public String userSig;
}

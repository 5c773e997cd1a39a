// Stand-in for the one-tap phone-number sign-in SDK (com.mobile.auth.gatewayauth): a token result read from its JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;

    public static TokenRet fromJson(String json) {
        TokenRet tokenRet = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            tokenRet.code = object.optString("code");
        } catch (JSONException e) {
            return null;
        }
        return tokenRet;
    }

    public String getCode() {
        return code;
    }
}

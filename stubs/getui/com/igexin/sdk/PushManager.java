// Stand-in for the Getui push SDK (com.igexin.sdk): the client id of this install, made once and kept in
// SharedPreferences. No push server is reachable here, so initialize() connects nowhere.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String clientid = preferences.getString("clientid", null);
        if (clientid == null) {
            clientid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientid).apply();
        }
        return clientid;
    }
}

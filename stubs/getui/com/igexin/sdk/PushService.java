// Stand-in for the Getui push SDK (com.igexin.sdk): the push service the app subclasses. No push server is reachable
// here, so the service connects nowhere and can't be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

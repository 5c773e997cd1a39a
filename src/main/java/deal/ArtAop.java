/*
 * Watches the connectivity type and calls listener methods by reflection; all state is static and
 * shared. init keeps the application context, records the current type and registers for
 * connectivity broadcasts. Each broadcast works out the type again. Only when the type differs
 * from the last one does it store it and call every public @NetWork method of each registered
 * object with that type.
 */
package deal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import annotation.NetWork;

/**
 * 网络变化监听：init 后开始监听，网络类型变化时调用已注册对象里带 @NetWork 的方法
 */
public class ArtAop {
    private static final int NETWORK_WIFI = 0;
    private static final int NETWORK_MOBILE = 1;
    private static final int NETWORK_NONE = -1;

    private static Context context;
    private static int lastType;
    private static final List<Object> listenners = new ArrayList<>();

    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = getNetworkType(context);
            // 注册时收到的当前状态和重复的通知都不算变化
            if (type == lastType) {
                return;
            }
            lastType = type;
            // A copy is iterated, so a listener that registers or unregisters during its callback
            // does not disturb the loop.
            for (Object listenner : new ArrayList<>(listenners)) {
                invokeNetWork(listenner, type);
            }
        }
    };

    /**
     * 只有第一次调用开始监听，之后的调用不做事
     */
    public static void init(Activity activity) {
        if (context == null) {
            // The application context is kept so the static field does not hold on to the activity
            // passed in.
            context = activity.getApplicationContext();
            lastType = getNetworkType(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void regiestNetworkListenner(Object object) {
        // contains uses equals, so an object already registered is not added twice and is not
        // called twice.
        if (!listenners.contains(object)) {
            listenners.add(object);
        }
    }

    public static void unRegiestNetworkListenner(Object object) {
        listenners.remove(object);
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected network that is not Wi-Fi counts as mobile (1); no network or an
        // unconnected one gives -1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private static void invokeNetWork(Object object, int type) {
        // getMethods also returns inherited public methods; each @NetWork method must accept a
        // single int argument for invoke to pass the type.
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(NetWork.class)) {
                try {
                    method.invoke(object, type);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

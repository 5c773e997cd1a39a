// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): there are no cast devices here. A browse reports an
// empty list, a connect fails, nothing is ever connected and play commands have no device to go to. Results are posted
// to the main thread, so a listener set right after the call still gets them.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    public void setConnectListener(IConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setPlayListener(ILelinkPlayerListener playerListener) {
    }

    public void startBrowse() {
        handler.post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>());
            }
        });
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo serviceInfo) {
        handler.post(() -> {
            if (connectListener != null) {
                connectListener.onDisconnect(serviceInfo, IConnectListener.CONNECT_FAILED, 0);
            }
        });
    }

    public void disConnect(LelinkServiceInfo serviceInfo) {
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void startPlayMedia(LelinkPlayerInfo playerInfo) {
    }

    public void startPlayMediaImmed(LelinkServiceInfo serviceInfo, String url, int seconds, boolean multi) {
    }

    public void pause() {
    }

    public void stopPlay() {
    }

    public void seekTo(int seconds) {
    }
}

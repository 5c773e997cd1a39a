/*
 * Wraps the Lelink casting SDK behind one lazily created instance that holds the SDK's own
 * instance. Callers find receivers with startBrowse, connect to a found LelinkServiceInfo, and
 * then play media. pause, stopPlay and seekTo go straight to the SDK with no device argument. The
 * listeners for browsing, connection and playback are handed to the SDK right after the matching
 * call.
 */
package com.zalrivan.gart.teacher.utils;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 *  乐播投屏SDK
 */
public class LelinkUtils {

    private LelinkSourceSDK lelinkSourceSDK;
    private static LelinkUtils lelinkUtils;

    private LelinkUtils() {
        lelinkSourceSDK = LelinkSourceSDK.getInstance();
    }


    /**
     * Created on the first call; later calls return the same object, so every caller shares one
     * SDK handle.
     */
    public static LelinkUtils getInstance() {
        if (lelinkUtils == null)
            lelinkUtils = new LelinkUtils();
        return lelinkUtils;
    }


    /**
     * 搜索设备
     */
    public void startBrowse(IBrowseListener browseListener) {
        lelinkSourceSDK.startBrowse(); // 开始搜索设备
        lelinkSourceSDK.setBrowseResultListener(browseListener);        // 设置搜索设备结果监听
    }

    /**
     * 结束搜索设备
     */
    public void stopBrowse() {
        lelinkSourceSDK.stopBrowse(); // 停止搜索设备
    }


    /**
     * 连接设备
     *
     * @param lelinkServiceInfo
     * @param connectListener
     */
    public void connect(LelinkServiceInfo lelinkServiceInfo, IConnectListener connectListener) {
        lelinkSourceSDK.connect(lelinkServiceInfo); //  连接设备
        lelinkSourceSDK.setConnectListener(connectListener);    //设置观察者
    }


    public void disConnect(LelinkServiceInfo lelinkServiceInfo) {
        lelinkSourceSDK.disConnect(lelinkServiceInfo);
    }


    /**
     * 获取已连接设备集合
     *
     * @return
     */
    public List<LelinkServiceInfo> getConnectInfos() {
        return lelinkSourceSDK.getConnectInfos();
    }


    /**
     * 在指定设备上立即播放地址
     *
     * @param lelinkServiceInfo
     */
    public void startPlayMediaImmed(LelinkServiceInfo lelinkServiceInfo, String url, int seconds, boolean isMuilt) {
        lelinkSourceSDK.startPlayMediaImmed(lelinkServiceInfo, url, seconds, isMuilt);
    }

    /**
     * 播放音视频地址
     *
     * @param playerInfo
     */
    public void startPlayMedia(LelinkPlayerInfo playerInfo, ILelinkPlayerListener playerListener) {
        // playerInfo carries the media details, whereas startPlayMediaImmed takes a device, url
        // and number directly.
        lelinkSourceSDK.startPlayMedia(playerInfo);
        lelinkSourceSDK.setPlayListener(playerListener);
    }


    /**
     * 开始播放 默认已经连接完毕
     */
    public void start(String url) {
        // Plays url on every device connected at call time, passing 102 as seconds and false as
        // isMuilt; with no connected device, nothing is played.
        List<LelinkServiceInfo> serviceInfoList = getConnectInfos();
        for (LelinkServiceInfo info : serviceInfoList) {
            startPlayMediaImmed(info, url, 102, false);
        }
    }


    /**
     * 暂停
     */
    public void pause() {
        lelinkSourceSDK.pause();
    }

    /**
     * 停止播放
     */
    public void onStopPlay() {
        lelinkSourceSDK.stopPlay();
    }


    /**
     * 跳转到xx秒
     * @param second
     */
    public void seekTo(int second){
        lelinkSourceSDK.seekTo(second);
    }


    /**
     * 释放所有设备的连接
     */
    public void releaseAllDevice() {
        // Disconnects each device reported as connected; this method makes no stopBrowse or
        // stopPlay call itself.
        List<LelinkServiceInfo> serviceInfoList = getConnectInfos();
        for (LelinkServiceInfo info : serviceInfoList) {
            disConnect(info);
        }
    }


}

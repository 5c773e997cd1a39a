/*
 * Runs a one-shot AMap location fix each time the service is started and reports the outcome over
 * EventBus. onStartCommand records the caller's status extra and then calls setLocation.
 * setLocation destroys any earlier client and starts a fresh high-accuracy, single-fix request
 * with this service as the listener. On success, onLocationChanged copies the address parts and
 * coordinates into a LocationInfoBean stored through AppDataManager, stops the client and posts a
 * LocationInfoEvent carrying the status and city. On failure it posts the same event type flagged
 * false. onDestroy releases the client.
 */
package com.zalrivan.gart.teacher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.bean.LocationInfoBean;
import com.zalrivan.gart.teacher.event.LocationInfoEvent;
import com.zalrivan.gart.teacher.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service implements AMapLocationListener {
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * Caller-supplied tag echoed in each posted LocationInfoEvent. It is -1 when the starting
     * intent lacks the "status" extra, and it keeps its previous value when the intent is null.
     */
    private int status;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            status = intent.getIntExtra("status", -1);
            LogUtil.e("定位的状态："+status);
        }
        setLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    private void setLocation() {
        // The old client is destroyed before being replaced, so repeated starts do not leave
        // earlier clients holding this service as their listener.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();//启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                String city = aMapLocation.getCity();
                LocationInfoBean locationInfo = new LocationInfoBean();
                locationInfo.setProvince(aMapLocation.getProvince());
                locationInfo.setCity(city);
                locationInfo.setDistrict(aMapLocation.getDistrict());
                locationInfo.setStreet(aMapLocation.getStreet());
                locationInfo.setStreetNum(aMapLocation.getStreetNum());
                locationInfo.setCityCode(aMapLocation.getCityCode());
                locationInfo.setAdCode(aMapLocation.getAdCode());
                locationInfo.setLatitude(aMapLocation.getLatitude());
                locationInfo.setLongitude(aMapLocation.getLongitude());
                AppDataManager.setLocationInfo(locationInfo);
                mlocationClient.stopLocation();
                EventBus.getDefault().post(new LocationInfoEvent(status,true,city));
                LogUtil.e("定位信息城市："+AppDataManager.getLocationInfo().getCity()+"：lat:"+aMapLocation.getLatitude()+":lon:"+aMapLocation.getLongitude());
            } else {
                //显示错误信息
                EventBus.getDefault().post(new LocationInfoEvent(status,false,"定位失败"));
                LogUtil.e("定位错误信息：location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

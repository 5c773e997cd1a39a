/*
 * Shows a destination's title and address, then lists those of three known map apps whose package
 * has a launch intent. Coordinates and the name are read from the Intent in initView and kept in
 * fields. getMapIntent later turns them into that app's route URI. Tapping a listed app maps its
 * name back to an index into two parallel arrays, and that index picks both the URI format and the
 * target package.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.MapAppBean;
import com.zalrivan.gart.teacher.ui.home.adapter.MapListAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.INavigationContract;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe:导航：列出手机上已安装的地图应用，选一个后带终点打开它的路线规划
 * 调用方放入的 locationx 是纬度、locationy 是经度
 */
public class NavigationActivity extends BaseActivity implements INavigationContract.View {
    /**
     * Parallel to MAP_PACKAGES: the same index names, packages and selects the URI case in
     * getMapIntent, so change all three together.
     */
    private static final String[] MAP_NAMES = {"高德地图", "百度地图", "腾讯地图"};
    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    private String name;
    private double latitude;
    private double longitude;

    @Override
    protected int setLayout() {
        return R.layout.act_navigation;
    }

    @Override
    protected void initView() {
        setToolbar("导航");
        String title = getIntentString("title");
        String address = getIntentString("address");
        latitude = getIntentDouble("locationx");
        longitude = getIntentDouble("locationy");
        // 没有名称时（面授订单）终点名用地址
        name = CheckUtil.isNotEmpty(title) ? title : address;
        tvTitle.setText(title);
        tvAddress.setText(address);

        List<MapAppBean> list = new ArrayList<>();
        for (int i = 0; i < MAP_PACKAGES.length; i++) {
            // A non-null launch intent is taken to mean the app is installed.
            if (getPackageManager().getLaunchIntentForPackage(MAP_PACKAGES[i]) != null) {
                MapAppBean bean = new MapAppBean();
                bean.setName(MAP_NAMES[i]);
                list.add(bean);
            }
        }
        MapListAdapter mapListAdapter = new MapListAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mapListAdapter);
        // Shown when none of the three apps is found and the list is empty.
        mapListAdapter.setEmptyView(JumpHelper.setNullRv(mContext, (Drawable) null, "未检测到地图应用，请先安装"));
        mapListAdapter.setNewData(list);
        // The list holds only installed apps, so the position can differ from the array index. For
        // example, if only the second and third apps exist, position 0 maps to index 1.
        mapListAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(getMapIntent(Arrays.asList(MAP_NAMES).indexOf(mapListAdapter.getItem(position).getName()))));
    }

    /**
     * 各地图应用的路线规划 uri，坐标均为火星坐标(gcj02)
     */
    private Intent getMapIntent(int index) {
        String uri;
        // The index is always 0–2, because every listed name came from MAP_NAMES; case 2 falls to
        // default.
        switch (index) {
            case 0:
                // %s formats the doubles with Double.toString, so the decimal point is '.' in any
                // locale. The name is URI-encoded because it may hold spaces or Chinese text.
                uri = String.format("androidamap://route?sourceApplication=%s&dlat=%s&dlon=%s&dname=%s&dev=0&t=0",
                        getPackageName(), latitude, longitude, Uri.encode(name));
                break;
            case 1:
                // The destination packs "lat,lng" and the name into one parameter, split by '|'.
                uri = String.format("baidumap://map/direction?destination=latlng:%s,%s|name:%s&coord_type=gcj02&mode=driving",
                        latitude, longitude, Uri.encode(name));
                break;
            default:
                uri = String.format("qqmap://map/routeplan?type=drive&tocoord=%s,%s&to=%s&referer=%s",
                        latitude, longitude, Uri.encode(name), getPackageName());
                break;
        }
        // setPackage sends the intent to the chosen app instead of any handler of the scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(MAP_PACKAGES[index]);
    }
}

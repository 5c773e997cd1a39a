/*
 * Lets the user pick a place from AMap POI results and posts the chosen PoiItem in an AddressEvent
 * before finishing. With location permission, setLocation starts a single fix; onLocationChanged
 * then runs searchLocal, and onPoiSearched puts places within 3000 m into the nearby list. Typing
 * in the search box runs searchKeyWord for the selected city and shows a second list in place of
 * the nearby one. Both searches overwrite the shared query and poiSearch fields and report to the
 * same onPoiSearched, which routes each result by its keyword. The city picked in
 * SelectCityActivity comes back through onActivityResult and sets the city code that keyword
 * searches use.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.event.AddressEvent;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.adapter.GetAddressAdapter;
import com.zalrivan.gart.teacher.ui.home.face.contract.IGetMyAddressContract;
import com.zalrivan.gart.teacher.ui.home.face.presenter.GetMyAddressPresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取定位的地址
 */
public class GetMyAddressActivity extends BaseActivity<IGetMyAddressContract.Presenter> implements IGetMyAddressContract.View, PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Backs the nearby list; searchAdapter backs the keyword list.
     */
    GetAddressAdapter adapter;
    GetAddressAdapter searchAdapter;

    @Override
    protected void initView() {
        setToolbar("选择面授地点");
        // May be null when no city is stored; keyword searches then pass an empty city code.
        mAddressBean = AppDataManager.getCity();
        if (mAddressBean != null)
            tvCity.setText(mAddressBean.getCity());
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetAddressAdapter();
        adapter.setEmptyView(JumpHelper.setNullRv(mContext, null, "暂无附近位置信息"));
        searchAdapter = new GetAddressAdapter();
        rv_address.setAdapter(adapter);
        rvSearchList.setAdapter(searchAdapter);
        mPresenter = new GetMyAddressPresenter(this);
        mPresenter.getAddress();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressEvent addressEvent = new AddressEvent();
                // localList is the list last given to adapter in onPoiSearched, so the positions
                // line up.
                addressEvent.setPoiItem(localList.get(position));
                EventBus.getDefault().post(addressEvent);
                finish();
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressEvent addressEvent = new AddressEvent();
                // Same pairing as above, with searchList and searchAdapter.
                addressEvent.setPoiItem(searchList.get(position));
                EventBus.getDefault().post(addressEvent);
                finish();
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so text of only spaces switches back to the nearby list
                // rather than searching; every other edit starts a new search.
                String keyWord = etAddress.getText().toString().trim();
                if (keyWord.length() > 0) {
                    searchKeyWord(keyWord);
                    rvSearchList.setVisibility(View.VISIBLE);
                    llLocation.setVisibility(View.GONE);
                } else {
                    rvSearchList.setVisibility(View.GONE);
                    llLocation.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Limits the permission prompt to once per activity instance, although onResume runs again
     * whenever the screen returns, for example from the settings page.
     */
    private boolean mPermissionRequested;

    @Override
    protected void onResume() {
        super.onResume();
        // Without location permission, show the open-settings row and a failed label, then ask once.
        // requestEachCombined emits one Permission that is granted only if every requested
        // permission is.
        if (JumpHelper.lacksPermission(mContext, JumpHelper.permissions)) {
            llOpen.setVisibility(View.VISIBLE);
            rv_address.setVisibility(View.GONE);
            tvCity.setText("定位失败");
            if (!mPermissionRequested) {
            mPermissionRequested = true;
            // On a grant, locating starts and the list replaces the open-settings row; on a
            // refusal the row stays visible.
            new RxPermissions(this).requestEachCombined(JumpHelper.permissions).subscribe(new NetObserver<Permission>() {
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        setLocation();
                        llOpen.setVisibility(View.GONE);
                        rv_address.setVisibility(View.VISIBLE);
                    } else if (!permission.shouldShowRequestPermissionRationale) {

                    }
                }
            });
            }
        } else {
            // With permission already held, every resume starts a new fix and so a fresh nearby
            // search.
            llOpen.setVisibility(View.GONE);
            rv_address.setVisibility(View.VISIBLE);
            setLocation();
        }
    }

    /**
     * Request code that onActivityResult matches to the city picker.
     */
    private static final int OPEN_SET_REQUEST_CODE_CITY = 0x1000;
    @BindView(R.id.ll_select_city)
    LinearLayout llCity;

    @OnClick({R.id.ll_select_city, R.id.tv_open})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city:
                // Opened for a result so that onActivityResult can pick up the chosen city.
                gotoActivity(SelectCityActivity.class, OPEN_SET_REQUEST_CODE_CITY);
                break;
            case R.id.tv_open:
                // After the user returns from settings, onResume checks the permission again.
                startAppSettings();
                break;
        }
    }

    private void startAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI points the settings screen at this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAddress(OfflineAddressBean bean) {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_getmyaddress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing. For the city request, the displayed name comes from the
        // "city" extra, and mAddressBean is re-read from AppDataManager for later keyword
        // searches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case OPEN_SET_REQUEST_CODE_CITY:
                    String city = data.getStringExtra("city");
                    tvCity.setText(city);
                    mAddressBean = AppDataManager.getCity();
                    break;
            }
        }
    }

    /**
     * Replaced by each search, so only the latest query and search object are kept.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Failed or null results are dropped, leaving both lists as they were.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null)
            return;
        Log.e("onPoiSearched", "onPoiSearched====>" + poiResult.getPois().toString());
        // Both searches share this callback. The result's keyword tells it where results go: an
        // empty one fills the nearby list, the latest keyword fills the keyword list.
        String resultKeyWord = poiResult.getQuery().getQueryString();
        // Example: typing "park" then "parks" sets mKeyWord to "parks". If the "park" results
        // arrive afterwards, they match neither branch and are dropped, so a slow older search
        // cannot overwrite newer results.
        if (TextUtils.isEmpty(resultKeyWord)) {
            adapter.setNewData(poiResult.getPois());
            if (localList != null)
                localList.clear();
            localList = poiResult.getPois();
        } else if (resultKeyWord.equals(mKeyWord)) {
            rvSearchList.setAdapter(searchAdapter);
            searchAdapter.setNewData(poiResult.getPois());
            if (searchList != null)
                searchList.clear();
            searchList = poiResult.getPois();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    List<PoiItem> localList;
    List<PoiItem> searchList;

    AMapLocation mLocation;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null or failed fixes are ignored, so the city label keeps its earlier text.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS)
            return;
        mLocation = location;
        // The fix carries a city and city code because setLocation asks for an address.
        tvCity.setText(mLocation.getCity());
        searchLocal(mLocation);
    }

    private void searchLocal(AMapLocation location) {
        searchType = 0;
        // An empty keyword and type with the fix's city code, limited by the bound below, ask for
        // any places near the fix; 20 per page, starting at page 0.
        query = new PoiSearch.Query("", "", location.getCityCode());
        query.setPageSize(20);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        //获取POI周边检索支持
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 3000));
        poiSearch.searchPOIAsyn();
    }

    private void searchKeyWord(String keyWord) {
        searchType = 1;
        mKeyWord = keyWord;
        query = new PoiSearch.Query(keyWord, "", mAddressBean == null ? "" : mAddressBean.getCitycode());
        query.setPageSize(20);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Unlike searchLocal, no bound is set, so matches are not limited to the area around the
        // user.
        poiSearch.searchPOIAsyn();
    }

    private int searchType = 0;//    0搜索附近，1按关键字搜索
    private String mKeyWord;


    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private void setLocation() {
        // Any earlier client is destroyed first, so repeated resumes do not leave several clients
        // reporting fixes.
        if (mlocationClient != null)
            mlocationClient.onDestroy();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setInterval(2000);
        // The client stops after a single fix for each setLocation call.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client if one was created.
        if (mlocationClient != null)
            mlocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * Stored city read from AppDataManager; its city code scopes keyword searches.
     */
    SelectCityBean.AddressBean mAddressBean;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ll_location_list)
    LinearLayout llLocation;
}

/*
 * Lets the user pick a city from a grouped, letter-indexed list, from a row of popular-city chips,
 * from the current location, or from a separate search screen. initView registers for location
 * events, starts location (asking for permissions first when needed), builds the list with a
 * header view and asks the presenter for city data. onSelectCityDate fills the header chips, the
 * adapter, the letter-to-group index for the side bar and a flat search list. Every way of
 * choosing ends in one of the two setCityName overloads. Each one stores the city, posts
 * ChangeCityEvent, returns CITY/LAT/LON as the result and finishes.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.bean.SelectCitySearchBean;
import com.zalrivan.gart.teacher.event.ChangeCityEvent;
import com.zalrivan.gart.teacher.event.LocationInfoEvent;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.adapter.SelectCityAdapter;
import com.zalrivan.gart.teacher.ui.home.face.contract.SelectCityContract;
import com.zalrivan.gart.teacher.ui.home.face.presenter.SelectCityPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.weigets.SideLetterBar;
import com.zalrivan.gart.teacher.weigets.TextPinyinUtil;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市s
 */
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityContract.View {

    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    /**
     * Groups shown by the adapter; once data arrives it holds only the alphabetical groups when
     * the first group was used for the header chips.
     */
    private List<SelectCityBean> cityList = new ArrayList<>();
    private SelectCityAdapter selectCityAdapter;
    private View headLine;
    private FlexboxLayout flexCity;
    private AppCompatTextView headTitle, tvCityName, tvConfirmNew;
    private String locationCity;
    /**
     * Request code for SelectCitySearchActivity; CITY, LAT and LON are also the extra keys that
     * screen uses for its own result.
     */
    public static final int SELECT = 4692;
    public static final String CITY = "city";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    private ListItemDecoration listItemDecoration;
    private List<SelectCityBean.AddressBean> mList;
    private List<SelectCitySearchBean> searchList;
    /**
     * Maps a side-bar letter to a group index in cityList; it is filled in onSelectCityDate.
     */
    private HashMap<String, Integer> letterIndexes;

    @Override
    protected int setLayout() {
        return R.layout.act_select_city;
    }

    @Override
    protected void initView() {
        // Registered before location starts so LocationInfoEvent can reach setLocation; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setPermissions();
        mPresenter = new SelectCityPresenter(this);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                int position = getLetterPosition(letter);
                if (position == -1) {
                    return;
                }
                // The adapter has one header view at position 0, so group i sits at adapter
                // position i + 1; a letter mapped to 0 scrolls to position 1.
                mRvCity.scrollToPosition(position + 1);
            }
        });
        setSelectCityAdapter();
        HashMap<String, Object> map = new HashMap<>();
        // The request is sent with an empty parameter map; the reply arrives in onSelectCityDate.
        mPresenter.getSelectCityDate(map);
    }

    @OnClick({R.id.iv_back, R.id.city_search})
    public void setOncilk(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.city_search:
                Bundle bundle = new Bundle();
                // The key "list" matches SelectCitySearchActivity.LIST; the chosen city comes back
                // through onActivityResult with request code SELECT.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) searchList);
                gotoActivity(SelectCitySearchActivity.class, bundle, SELECT);
                break;
            default:
                break;

        }
    }

    /**
     * Only status 1 events are handled, the same value this class passes to setLocationStart. On
     * success the city is kept in locationCity and location is stopped. On failure the event's
     * text is shown but locationCity keeps its earlier value. The loader started by the relocate
     * button is stopped in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocation(LocationInfoEvent event) {
        if (event.getStatus() == 1) {
            if (event.isSuccess()) {
                locationCity = event.getCity();
                tvCityName.setText(locationCity);
                JumpHelper.setLocationStop(mContext);
            } else {
                tvCityName.setText(event.getCity());
            }
            LatteLoader.stopLoading();
        }
    }

    /**
     * Location starts at once when the permissions are present. Otherwise a dialog asks first, and
     * location starts only if the user confirms and the combined request is granted. If the user
     * declines, location stays off and the header keeps the failure text set in setRvHead.
     */
    private void setPermissions() {
        if (JumpHelper.lacksPermission(mContext, JumpHelper.permissions)) {
            new CommonDialog(mContext, "请在系统设置中开启定位服务", "定位服务未开启", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        RxPermissions rxPermissions = new RxPermissions(SelectCityActivity.this);
                        rxPermissions.requestEachCombined(JumpHelper.permissions)
                                .subscribe(new NetObserver<Permission>() {
                                    @Override
                                    public void onNext(Permission permission) {
                                        if (permission.granted) {// 用户已经同意该权限
                                            JumpHelper.setLocationStart(mContext, 1);
                                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                        }
                                    }
                                });
                    }
                }
            }).show();
        } else {
            JumpHelper.setLocationStart(mContext, 1);
        }
    }

    /**
     * The header views must be looked up here before setRvHead attaches listeners to tvCityName
     * and tvConfirmNew. One decoration goes to the adapter and a zero-height one goes on the
     * RecyclerView itself.
     */
    private void setSelectCityAdapter() {
        listItemDecoration = new ListItemDecoration(mContext, 0.5f, R.color.theme_rv_line_new);
        mList = new ArrayList<>();
        searchList = new ArrayList<>();
        letterIndexes = new HashMap<>();
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.addItemDecoration(new ListItemDecoration(mContext, 0f, R.color.theme_rv_line));
        selectCityAdapter = new SelectCityAdapter(listItemDecoration);
        mRvCity.setAdapter(selectCityAdapter);
        selectCityAdapter.setOnItemClickRvcyclerListener(new SelectCityAdapter.OnItemClickRvcyclerListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, SelectCityBean.AddressBean addressBean) {
                setCityName(addressBean);
            }
        });
        View vHead = LayoutInflater.from(mContext).inflate(R.layout.head_city_layout, null);
        selectCityAdapter.addHeaderView(vHead);
        flexCity = vHead.findViewById(R.id.flex_city);
        headTitle = vHead.findViewById(R.id.head_title);
        headLine = vHead.findViewById(R.id.head_view);
        tvConfirmNew = vHead.findViewById(R.id.confirm_new);
        tvCityName = vHead.findViewById(R.id.tv_city_name);

        setRvHead();
    }

    /**
     * A city is returned only when the header does not show the failure text and a successful
     * event has set locationCity. The coordinates come from AppDataManager's stored location, not
     * from the event.
     */
    private void setRvHead() {
        if (JumpHelper.lacksPermission(mContext, JumpHelper.permissions)) {
            tvCityName.setText("定位失败");
        }
        tvConfirmNew.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                LatteLoader.startLoading(mContext, "定位中...");
                JumpHelper.setLocationStart(mContext, 1);
            }
        });
        tvCityName.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!tvCityName.getText().toString().equals("定位失败") && locationCity != null) {
                    setCityName(locationCity, AppDataManager.getLocationInfo().getLatitude(), AppDataManager.getLocationInfo().getLongitude());
                } else {
                    showToast("请重新定位城市");
                }
            }
        });
    }

    /**
     * Stores longitude in locationx and latitude in locationy, the same mapping the other overload
     * and the search screen read back.
     */
    private void setCityName(String city, double lat, double lon) {
        SelectCityBean.AddressBean addressBean = new SelectCityBean.AddressBean();
        addressBean.setCity(city);
        addressBean.setLocationx(lon);
        addressBean.setLocationy(lat);
        AppDataManager.setSelectCity(addressBean);
        EventBus.getDefault().post(new ChangeCityEvent());
        Intent intent = new Intent();
        intent.putExtra(CITY, city);
        intent.putExtra(LAT, lat);
        intent.putExtra(LON, lon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setCityName(SelectCityBean.AddressBean addressBean) {
        AppDataManager.setSelectCity(addressBean);
        EventBus.getDefault().post(new ChangeCityEvent());
        Intent intent = new Intent();
        intent.putExtra(CITY, addressBean.getCity());
        // LAT comes from locationy and LON from locationx, matching the storage convention above.
        intent.putExtra(LAT, addressBean.getLocationy());
        intent.putExtra(LON, addressBean.getLocationx());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing coordinate extras default to 0.
        if (resultCode == RESULT_OK && requestCode == SELECT) {
            setCityName(data.getStringExtra(CITY), data.getDoubleExtra(LAT, 0), data.getDoubleExtra(LON, 0));
        }
    }

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 for a letter that has no group, and the side-bar listener ignores that case.
        return integer == null ? -1 : integer;
    }

    /**
     * Adds one tappable chip to the given FlexboxLayout. The bean is stored as the view's tag so
     * the click handler can read it back without capturing outer state.
     */
    public void addHistorySearch(FlexboxLayout flexboxLayout, SelectCityBean.AddressBean addressBean) {
        AppCompatTextView textView = new AppCompatTextView(mContext);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(16);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6));
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.course_type_gay_bg));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757));
        textView.setTextSize(14);
        textView.setTag(addressBean);
        textView.setText(addressBean.getCity());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCityBean.AddressBean addressBean = (SelectCityBean.AddressBean) ((AppCompatTextView) view).getTag();
                setCityName(addressBean);
            }
        });
        flexboxLayout.addView(textView);
    }

    @Override
    public void onSelectCityDate(List<SelectCityBean> selectCityBean) {
        // Only the first group is checked for status 1001. When it matches, copies of its
        // addresses become header chips and the group is removed from cityList, so letter indexes
        // count only the remaining groups. Otherwise the header section is hidden and that group
        // stays in the list.
        if (CheckUtil.isListNotEmpty(selectCityBean)) {
            cityList = selectCityBean;
            mList = selectCityBean.get(0).getAddress();
            if (selectCityBean.get(0).getStaus() == 1001) {
                headTitle.setText(selectCityBean.get(0).getShortnamecn());
                if (CheckUtil.isListNotEmpty(selectCityBean.get(0).getAddress())) {
                    for (int i = 0; i < selectCityBean.get(0).getAddress().size(); i++) {
                        SelectCityBean.AddressBean addressBean = new SelectCityBean.AddressBean();
                        addressBean.setCity(selectCityBean.get(0).getAddress().get(i).getCity());
                        addressBean.setLocationx(selectCityBean.get(0).getAddress().get(i).getLocationx());
                        addressBean.setLocationy(selectCityBean.get(0).getAddress().get(i).getLocationy());
                        addHistorySearch(flexCity, addressBean);// 热门城市数据添加
                    }
                }
                headTitle.setVisibility(View.VISIBLE);
                flexCity.setVisibility(View.VISIBLE);
                headLine.setVisibility(View.VISIBLE);
                // cityList is the same list object as selectCityBean, so this removal also changes
                // the list passed in.
                cityList.remove(0);
            } else {
                headTitle.setVisibility(View.GONE);
                flexCity.setVisibility(View.GONE);
                headLine.setVisibility(View.GONE);
            }
        }
        // Cleared first so a repeated load does not duplicate search entries.
        searchList.clear();
        for (int i = 0; i < cityList.size(); i++) {
            // Group i is paired with the i-th side-bar letter, so the groups must arrive in the
            // bar's letter order; after the header group is removed, the new first group gets
            // b[0].
            letterIndexes.put(SideLetterBar.b[i], i);
            for (int j = 0; j < cityList.get(i).getAddress().size(); j++) {
                // Each entry carries the city, its pinyin, then locationx (longitude) and
                // locationy (latitude).
                SelectCitySearchBean searchBean = new SelectCitySearchBean(cityList.get(i).getAddress().get(j).getCity(), TextPinyinUtil.getInstance().getPinyin(cityList.get(i).getAddress().get(j).getCity()), cityList.get(i).getAddress().get(j).getLocationx(), cityList.get(i).getAddress().get(j).getLocationy());
                searchList.add(searchBean);
            }
        }
        selectCityAdapter.setNewData(cityList);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no location event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

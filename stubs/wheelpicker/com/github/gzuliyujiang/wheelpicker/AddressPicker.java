// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker): province/city/county wheels in a dialog,
// over the address data in china_address.json next to this class.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker {
    /**
     * Address modes: all three levels, or province and city.
     */
    private static final int PROVINCE_CITY_COUNTY = 0, PROVINCE_CITY = 1;

    private final Activity activity;
    private final LinkageWheelLayout wheelLayout;
    private final List<ProvinceEntity> provinces = load();
    private int addressMode = PROVINCE_CITY_COUNTY;
    private Object[] defaultValue;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
        wheelLayout = new LinkageWheelLayout(activity);
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    /**
     * Names to open on; a name not in the data opens on the first entry of that level.
     */
    public void setDefaultValue(Object province, Object city, Object county) {
        defaultValue = new Object[]{province, city, county};
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public void show() {
        wheelLayout.setData(new AddressProvider());
        if (defaultValue != null) {
            wheelLayout.setDefaultValue(defaultValue[0], defaultValue[1], defaultValue[2]);
        }
        // A plain AlertDialog with Cancel and OK buttons stands in for AndroidPicker's own modal
        // picker dialog, which AddressPicker itself is.
        new AlertDialog.Builder(activity)
                .setView(wheelLayout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onAddressPickedListener != null) {
                        onAddressPickedListener.onAddressPicked((ProvinceEntity) wheelLayout.getFirstWheelView().getCurrentItem(),
                                (CityEntity) wheelLayout.getSecondWheelView().getCurrentItem(),
                                addressMode == PROVINCE_CITY ? null : (CountyEntity) wheelLayout.getThirdWheelView().getCurrentItem());
                    }
                })
                .show();
    }

    private class AddressProvider implements LinkageProvider {
        @Override
        public boolean firstLevelVisible() {
            return true;
        }

        @Override
        public boolean thirdLevelVisible() {
            // The first-level flag is fixed at true, so every mode but 1 shows all three wheels;
            // in AndroidPicker, mode 2 (city and county) hides the province wheel.
            return addressMode != PROVINCE_CITY;
        }

        @Override
        public List<?> provideFirstData() {
            return provinces;
        }

        @Override
        public List<CityEntity> linkageSecondData(int firstIndex) {
            return firstIndex < provinces.size() ? provinces.get(firstIndex).getCityList() : Collections.emptyList();
        }

        @Override
        public List<CountyEntity> linkageThirdData(int firstIndex, int secondIndex) {
            List<CityEntity> cities = linkageSecondData(firstIndex);
            return secondIndex < cities.size() ? cities.get(secondIndex).getCountyList() : Collections.emptyList();
        }

        @Override
        public int findFirstIndex(Object firstValue) {
            return indexOfName(provinces, firstValue);
        }

        @Override
        public int findSecondIndex(int firstIndex, Object secondValue) {
            return indexOfName(linkageSecondData(firstIndex), secondValue);
        }

        @Override
        public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
            return indexOfName(linkageThirdData(firstIndex, secondIndex), thirdValue);
        }

        private int indexOfName(List<?> entities, Object name) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).toString().equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Reads the provinces, each with "name" and "cityList"; a city has "areaList" of counties.
     */
    private static List<ProvinceEntity> load() {
        try {
            // The address data is a Java resource read in full while the picker is built;
            // AndroidPicker's default loader reads china_address.json from the app's assets
            // instead.
            JSONArray provinceArray = new JSONArray(ConvertUtils.inputStream2String(AddressPicker.class.getResourceAsStream("china_address.json"), "UTF-8"));
            List<ProvinceEntity> provinces = new ArrayList<>();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("cityList");
                List<CityEntity> cities = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    JSONArray countyArray = city.getJSONArray("areaList");
                    List<CountyEntity> counties = new ArrayList<>();
                    for (int k = 0; k < countyArray.length(); k++) {
                        JSONObject county = countyArray.getJSONObject(k);
                        counties.add(new CountyEntity(county.getString("name")));
                    }
                    cities.add(new CityEntity(city.getString("name"), counties));
                }
                provinces.add(new ProvinceEntity(province.getString("name"), cities));
            }
            return provinces;
        } catch (JSONException e) {
            throw new IllegalStateException("china_address.json unreadable", e);
        }
    }
}

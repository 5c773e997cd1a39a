/*
 * Part of the stand-in for AMap (com.amap.api.location, com.amap.api.services), online services, not a class of the
 * library: the places the stand-in knows, read from places.json beside this class (cities with their codes,
 * districts and places).
 */
package com.amap.api.services.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PlaceData {
    private static JSONArray cities;

    private PlaceData() {
    }

    private static synchronized JSONArray cities() {
        if (cities == null) {
            try {
                cities = new JSONObject(ConvertUtils.inputStream2String(PlaceData.class.getResourceAsStream("places.json"), "UTF-8")).getJSONArray("cities");
            } catch (JSONException e) {
                throw new IllegalStateException("places.json cannot be read", e);
            }
        }
        return cities;
    }

    /** The city (name, citycode, adcode, districts: name to adcode) named so, with or without the 市; or null. */
    public static JSONObject city(String name) {
        JSONArray all = cities();
        for (int i = 0; i < all.length(); i++) {
            JSONObject city = all.optJSONObject(i);
            if (sameCity(city.optString("name"), name)) {
                return city;
            }
        }
        return null;
    }

    private static boolean sameCity(String cityName, String name) {
        return cityName.equals(name) || cityName.equals(name + "市");
    }

    /**
     * The places whose name, address or type holds the keyword, whose type holds the type and that lie in the city (a city
     * name, citycode or adcode, or a district adcode). An empty value matches all.
     */
    public static List<PoiItem> find(String keyword, String type, String city) {
        List<PoiItem> found = new ArrayList<>();
        JSONArray all = cities();
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.optJSONObject(i);
            boolean wholeCity = TextUtils.isEmpty(city) || sameCity(c.optString("name"), city)
                    || city.equals(c.optString("citycode")) || city.equals(c.optString("adcode"));
            JSONObject districts = c.optJSONObject("districts");
            JSONArray pois = c.optJSONArray("pois");
            for (int j = 0; j < pois.length(); j++) {
                JSONObject poi = pois.optJSONObject(j);
                String name = poi.optString("name");
                String address = poi.optString("address");
                String poiType = poi.optString("type");
                if ((wholeCity || city.equals(districts.optString(poi.optString("district"))))
                        && (TextUtils.isEmpty(keyword) || name.contains(keyword) || address.contains(keyword) || poiType.contains(keyword))
                        && (TextUtils.isEmpty(type) || poiType.contains(type))) {
                    found.add(new PoiItem(new LatLonPoint(poi.optDouble("lat"), poi.optDouble("lon")), name, address));
                }
            }
        }
        return found;
    }
}

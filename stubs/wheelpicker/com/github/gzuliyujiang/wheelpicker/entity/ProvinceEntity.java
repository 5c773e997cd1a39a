// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): a province of the address data, with its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class ProvinceEntity {
    private final String name;
    private final List<CityEntity> cityList;

    public ProvinceEntity(String name, List<CityEntity> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    /**
     * The name, as the wheel shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}

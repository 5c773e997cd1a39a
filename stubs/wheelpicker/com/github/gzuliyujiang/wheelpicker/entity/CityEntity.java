// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): a city of the address data, with its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class CityEntity {
    private final String name;
    private final List<CountyEntity> countyList;

    public CityEntity(String name, List<CountyEntity> countyList) {
        this.name = name;
        this.countyList = countyList;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    /**
     * The name, as the wheel shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): a county (district) of the address data.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    /**
     * The name, as the wheel shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}

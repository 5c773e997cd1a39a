// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): gets the address the user confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {
    /**
     * county is null when the picker shows province and city only.
     */
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}

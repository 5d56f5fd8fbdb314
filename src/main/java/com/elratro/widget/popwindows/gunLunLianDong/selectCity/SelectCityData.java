/*
 * Holds a chosen province, city and couny; toString joins them with commas and prints null for any
 * unset field.
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectCity;

import com.elratro.abs.AbsData.AbsData;

public class SelectCityData extends AbsData {
    public String province;

    public String city;

    public String couny;

    public String toString(){
        return province+","+city+","+couny;
    }
}

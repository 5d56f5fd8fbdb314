/*
 * Tags for the city picker popup: a title tap, a backdrop tap and save.
 */
package com.belbero.widget.pop.selectCity;

public enum SelectCityListenerTag {
    Title,
    Bg,
    //保存
    Save

}

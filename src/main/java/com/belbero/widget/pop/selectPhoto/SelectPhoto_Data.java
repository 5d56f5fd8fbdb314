/*
 * Default labels for the two photo-source choices, take photo and album, with id 0.
 */
package com.belbero.widget.pop.selectPhoto;

import com.elratro.abs.AbsData.AbsData;

public class SelectPhoto_Data extends AbsData {

    public String add = "拍照";
    public String select = "相册";

    public SelectPhoto_Data() {
        id = 0;
    }
}

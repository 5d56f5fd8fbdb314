package com.belbero.activity.imagePreView;

import com.elratro.abs.AbsData.AbsData;

/**
 * Des:预览对象
 */
public class Image extends AbsData {

    //图片
    public String imagePath = null;
}

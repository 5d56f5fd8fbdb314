/*
 * Shared intent extra keys and a request code for passing image lists, limits and returned paths
 * between the image screens.
 */
package com.belbero.selectImage.activity;

public class SelectImage_Tag {
    public static final String image_list="imagelist";      //图片数据
    public static final String max_length="max_length";     //最大长度
    public static final String select_ima="selectIma";      //点击的图片
    public static final String intent_clazz="clazz";        //intent的class
    public static final String result_uris="result_uris";       //返回的图片url数组
    /**
     * SelectedImagesActivity returns its list of image paths under this key.
     */
    public static final String image_url_list="image_url_list"; //上传后图片
    public static final int Requst_Code=1024;
}

/*
 * Intent extra keys shared by callers of PreviewActivity and its intent reader.
 */
package com.belbero.activity.imagePreView;

import com.elratro.activity.BaseActivity;

/**
 * Des:参数Tag
 */
public class PreviewActivity_Tag extends BaseActivity {

    public static final String IMAGE = "Images";
    public static final String POSITION = "position";
}

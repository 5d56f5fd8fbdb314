/*
 * Helpers for styling TextViews and EditTexts: coloring a character range with a span, setting
 * HTML font text, switching the underline, strike-through and anti-alias paint flags, capping
 * input length with a filter, and placing one compound drawable on a chosen side. Most are static,
 * but setMoveStyleHtml and mySetEditMiddleMaxLength are instance methods and need a TextViewUtils
 * object.
 */
package com.elratro.utils.textView;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elratro.app.AppActivityManager;

/**
 * @function TextView相关操作封装
 */
public class TextViewUtils {

    /**
     * 设置TextView 文字部分颜色字体
     *
     * @param strShow     内容
     * @param color       颜色
     * @param startIndex  开始下标
     * @param endIndex    结束下标
     * @return
     */
    public static SpannableString getTextStyle(String strShow, @ColorInt int color, int startIndex, int endIndex) {
        SpannableString ss = new SpannableString(strShow);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Indexes must satisfy 0 <= startIndex <= endIndex <= length, or setSpan throws. endIndex
        // is exclusive, so "price 100" with 6 and 9 colors "100". INCLUSIVE_INCLUSIVE also colors
        // text inserted at either edge.
        ss.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }

    /**
     * 变颜色的数字
     *
     * @param num
     * @param color
     * @param startIndex  开始下标
     * @param endIndex    结束下标
     */
    public static void setMoveStyle(TextView tv, String num, @ColorInt int color, int startIndex, int endIndex) {
        tv.setText(TextViewUtils.getTextStyle(num, color, startIndex, endIndex));

    }


    /**
     * 设置TextView 文字部分颜色字体
     *
     * @param size             字体大小
     * @param color            颜色
     * @param changeSizeString 改变字的内容
     */
    public void setMoveStyleHtml(TextView textView, int size, String color, String changeSizeString) {

        // changeSizeString is inserted unescaped, so any markup in it is parsed as HTML along with
        // the font tag.
        textView.setText(Html.fromHtml("<font size=\"" + size + "\"  color=\"" + color + "\">" + changeSizeString + "</font>"));

    }

    /**
     * 添加下划线
     *
     * @param textView
     */
    public static void setXiaHuaXian(TextView textView) {
        if (textView != null) {
            // setFlags replaces every paint flag, so this also clears anti-aliasing and any
            // strike-through; setQuXiaoHuaXian with 0 likewise clears all flags.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        }
    }

    /**
     * 设置字体抗居齿
     *
     * @param textView
     */
    public static void setKangJuCi(TextView textView) {
        if (textView != null) {
            // setAntiAlias changes only that one flag and leaves any underline or strike-through
            // in place.
            textView.getPaint().setAntiAlias(true);//抗锯齿
        }
    }

    /**
     * 添加中划线
     *
     * @param textView
     */
    public static void setZhongHuaXian(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
    }

    /**
     * 添加中划线、抗锯齿
     *
     * @param textView
     */
    public static void setZhongHuaXianQingXi(TextView textView) {
        if (textView != null) {
            // Anti-aliasing is combined in because setFlags would otherwise clear it.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线、抗锯齿
        }
    }

    /**
     * 去除下划线或中划线
     *
     * @param textView
     */
    public static void setQuXiaoHuaXian(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFlags(0); //去除线
        }
    }

    /**
     * 设置EditText 输入长度
     *
     * @param maxLength
     */
    public void mySetEditMiddleMaxLength(EditText editText, int maxLength) {
        // LengthFilter counts chars, not the half-weighted length used by StringUtils, and
        // setFilters replaces any filters already set on the view.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};

        // 长度
        if (editText != null) {
            editText.setFilters(filters);
        }

    }

    /**
     * 给 textView 添加属性
     *
     * @param textView     需要设置属性图片控件
     * @param drawableId   图片资源
     * @param viewLocation 图片位置
     * @param text         文字内容
     */
    public static void setCompoundDrawables(TextView textView, int drawableId, String text, ViewLocation viewLocation) {
        // Text and drawables are cleared first, so a call with empty text and drawableId 0 leaves
        // an empty view; visibility is only ever set to VISIBLE, never hidden.
        textView.setText("");
        textView.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);


        }

        if (drawableId != 0) {

            // The drawable is loaded through the current activity from AppActivityManager, so one
            // must exist when this runs.
            Drawable drawable = AppActivityManager.getAppManager().currentActivity().getResources().getDrawable(drawableId);

            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            textView.setVisibility(View.VISIBLE);

            // Only the matching side gets the drawable; a null viewLocation leaves the view
            // visible but with no drawable.
            if (viewLocation == ViewLocation.left)
                textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            if (viewLocation == ViewLocation.top)
                textView.setCompoundDrawables(null, drawable, null, null); //设置上图标
            if (viewLocation == ViewLocation.right)
                textView.setCompoundDrawables(null, null, drawable, null); //设置右图标
            if (viewLocation == ViewLocation.bottom)
                textView.setCompoundDrawables(null, null, null, drawable); //设置下图标


        }
    }

}

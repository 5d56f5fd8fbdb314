/*
 * Custom RelativeLayout base that inflates a separate layout tree and wires its clicks; it works
 * when built from code or from XML. Each of the three constructors leads into init, which records
 * the context, inflates the layout from getConvertViewId into convertView, then calls onInitView
 * and onClickView. findViewByIdOnClick searches that inflated tree and makes this view the click
 * listener. Subclasses can forward clicks to one AbsTagListener through onTagClick.
 */
package com.elratro.abs.AbsView;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elratro.abs.AbsListener.AbsListener;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.activity.BaseFindViewById;

import java.io.Serializable;

/** 抽象View类 */

abstract public class AbsViewRelativeLayout<ListenerTag> extends RelativeLayout implements Serializable, AbsListener {


    private Context contextBase;

    private LayoutInflater inflater;


    //页面的初始化 viewInit
    public AbsViewRelativeLayout(Context context) {
        super(context);
        // Each constructor calls init after super returns, so the setup hooks run once per
        // instance, whichever constructor the framework or caller picks.
        init(context);
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.contextBase = context;

        inflater = LayoutInflater.from(contextBase);

        // Inflation comes before onInitView so lookups in that hook find their views; these hooks
        // run before subclass field initializers.
        setConvertView(getConvertViewId());

        onInitView();

        onClickView();

    }



    /**
     * 监听事件
     */
    public AbsTagListener<ListenerTag> listener;


    /** 供子项目使用 */
    public AbsTagListener<ListenerTag> getListener() {
        return listener;
    }

    /** 供子项目使用 */
    public void setListener(AbsTagListener<ListenerTag> listener) {
        this.listener = listener;
    }

    /** 供子项目使用 */
    public void onTagClick(ListenerTag tag) {
        if (listener != null) {
            listener.onClick(tag);
        }
    }


    /*******************************************
     *                     Init/SetData Class                        *
     ********************************************/
    /**
     * 获取View
     *
     * @return the layout of id
     */
    abstract protected int getConvertViewId();

    /**
     * 初始View
     */
    abstract protected void onInitView();

    /**
     * 格式化View
     */
    abstract public void onFormatView();

    /**
     * 给View设置点击事件
     */
    abstract protected void onClickView();


    /**
     * 页面显示内容
     */
    private View convertView;


    /**
     * 设置View
     *
     * @param layout
     */
    public final void setConvertView(@LayoutRes int layout) {
        // Inflating with a null root returns a view that has no parent; this call does not add it
        // to this RelativeLayout.
        convertView = inflater.inflate(layout, null);
    }

    /**
     * findViewById
     */
    @Override
    public final View findViewByIdOnClick(@IdRes int id) {
        // Searches convertView rather than this layout's own children, and returns null when the
        // id is not found.
        return BaseFindViewById.findViewByIdAndClick(getConvertView(), id, this);
    }


    /**
     * 获取View
     * @return the ConvertView
     */
    public final View getConvertView() {
        return convertView;
    }


    /**
     * @return the contextBase
     */
    public Context getContextBase() {
        return contextBase;
    }


    /**
     * 获取inflater
     * @return the inflater
     */
    public LayoutInflater getInflater() {
        return inflater;
    }






}

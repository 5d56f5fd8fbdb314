/*
 * Base for reusable view controllers that inflate their own layout instead of using the
 * activity's. Construction inflates the layout named by getConvertViewId, then calls onInitView
 * and onClickView. findViewById searches only that inflated tree and makes this object the click
 * handler for common widget types; subclasses can forward those clicks to one AbsTagListener
 * through onTagClick. The root is exposed by getConvertView, which is what AbsPopWindow sets as
 * its content.
 */
package com.elratro.abs.AbsView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.activity.BaseFindViewById;
import com.elratro.toast.ToastUtils;

import java.io.Serializable;

/**
 * 抽象View类
 */
public abstract class AbsView<ListenerTag> implements Serializable, View.OnClickListener {

    protected Activity activity;

    private Context context;// getBaseContext

    private LayoutInflater inflater;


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
        // With no listener set, the tag is dropped.
        if (listener != null) {
            listener.onClick(tag);
        }
    }

    //页面的初始化 viewInit
    public AbsView(Activity activity) {
        this.activity = activity;
        // Kept for getContext; it is the base context, while inflation uses the activity itself.
        context = activity.getBaseContext();
        // Inflated with the activity, so the layouts get its theme.
        inflater = LayoutInflater.from(activity);

        // Must come before onInitView, because lookups in that hook search convertView and would
        // return null without it.
        setConvertView(getConvertViewId());

        // onFormatView is not called here; subclasses that need it call it themselves.
        onInitView();

        onClickView();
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
        // A null root gives a detached view, so layout params on the layout's root element are not
        // applied.
        convertView = inflater.inflate(layout, null);
    }

    /**
     * findViewById
     */
    public final View findViewById(@IdRes int id) {
        // Returns null when convertView is null or the id is not in its tree.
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
     * 获取Context
     * @return the Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取Activity
     *
     * @return the Activity
     */
    public Activity getActivity() {
        return activity;
    }


    /**
     * 获取inflater
     * @return the inflater
     */
    public LayoutInflater getInflater() {
        return inflater;
    }


    /*********************************************
     *                     toast/Debug Class                        *
     ********************************************/
    /** 展示Toast消息 */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /** 显示本地Toast和log消息 */
    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }



}

/*
 * Controller base for screens whose widgets already live in an Activity's layout, instead of in a
 * view it inflates itself. The constructor runs three setup hooks in a fixed order: onInitView,
 * onFormatView, then onClickView. Later, onSetData stores the data and asks the subclass to bind
 * it. Lookups search the activity's window and make this object the click listener for common
 * widget types.
 */
package com.elratro.abs.AbsView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.activity.BaseFindViewById;

import java.io.Serializable;

/** 抽象Activity抽象页面类(公用针对Activity使用) */
abstract public class AbsActivityView<Data, ListenerTag> implements Serializable, View.OnClickListener {

    private Context context;// getBaseContext
    protected Activity activity;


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

    /* *******************************************
     *                     Init/SetData Class                        *
     ******************************************* */

    //页面的初始化 viewInit
    public AbsActivityView(Activity activity) {
        this.activity = activity;
        context = activity.getBaseContext();

        // These hooks run during construction, before subclass field initializers, so they may use
        // only the activity and whatever they create themselves.
        onInitView();

        onFormatView();

        onClickView();


    }

    //给View设置点击事件
    protected abstract void onClickView();

    //格式化View
    public abstract void onFormatView();

    //初始化View
    protected abstract void onInitView();


    // Data
    private Data data;

    //给页面填充数据
    public void onSetData(Data data) {
        // Stored first so that getData() returns the new value inside onViewBindData.
        this.data = data;

        onViewBindData();

    }

    protected abstract void onViewBindData();


    //获取数据类
    public Data getData() {
        return data;
    }


    /**
     * findViewById
     */
    public final View findViewById(@IdRes int id) {
        View view = null;
        if (getActivity() != null) {
            view = getActivity().findViewById(id);
        }
        // A missing activity or missing view gives null, and initClick then wires nothing.
        BaseFindViewById.initClick(view, this);

        return view;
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
     * @return the Activity
     */
    public Activity getActivity() {
        return activity;
    }


}

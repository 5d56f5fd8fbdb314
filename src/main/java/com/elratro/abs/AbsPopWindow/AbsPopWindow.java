/*
 * Full-window popup base that gets its AbsView from the subclass, shows that view's root as the
 * content, then applies fixed window parameters. Data reaches the screen through setPopData, which
 * stores popData and then calls the subclass's setViewData. Clicks go back out through onTagClick
 * to the single registered AbsTagDataListener. The fluent setters return this, so calls can be
 * chained after construction.
 */
package com.elratro.abs.AbsPopWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.absbase.R;
import com.elratro.abs.AbsData.AbsData;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.toast.ToastUtils;

/**
 * @description 抽象弹出窗
 * */
abstract public class AbsPopWindow<D extends AbsData, V extends AbsView, ListenerTag> extends PopupWindow {


    private Activity activity = null;

    private Context context = null;


    /**
     * View
     **/
    public V popView;

    /**
     * Data
     **/
    public D popData;




    private AbsTagDataListener<D,ListenerTag> listener;

    public AbsPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity.getBaseContext();
        // Runs inside the constructor, before subclass field initializers, so the returned view
        // must not depend on subclass fields; a null result skips both the content view and the
        // parameters.
        popView = onInitPopView();

        if (this.popView != null) {
            setContentView(popView.getConvertView());
            setPopParam();
        }
    }


    abstract protected V onInitPopView();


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

    /**
     * Needs a content view already set, because it calls getContentView() on it; the constructor
     * calls it only after setContentView.
     */
    public void setPopParam() {
        // FILL_PARENT for both width and height makes the popup cover the whole window.
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        update();

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        setAnimationStyle(R.style.AppBaseTheme);
    }


    private boolean isBgDismiss = false;
    public AbsPopWindow setPopData(D data) {
        // Stored before setViewData runs, so the subclass can read popData there.
        popData = data;
        setViewData();
        return this;
    }
    public AbsPopWindow setListener(AbsTagDataListener<D, ListenerTag> listener) {
        this.listener = listener;
        return this;
    }
    public AbsTagDataListener<D, ListenerTag> getListener() {
        return listener;
    }
    public AbsPopWindow setIsBgDismiss(boolean isBgDismiss) {
        this.isBgDismiss = isBgDismiss;
        return this;
    }
    public boolean getIsBgDismiss() {
        return isBgDismiss;
    }


    abstract protected void setViewData();


    /** 供子项目使用 */
    public void onTagClick(D data,int position, ListenerTag tag) {
        // With no listener registered, the click is dropped without notice.
        if (listener != null) {
            listener.onClick(data, position, tag);
        }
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

/*
 * Static bridge for the main screen. It holds one global listener that receives CommentPersonal
 * data for tagging comment text, and setting a new listener replaces the old one. It also turns a
 * menu tag into a title and forwards both to MainActivity.
 */
package com.belbero.activity.main;

import android.app.Activity;

import com.belbero.activity.main.leftFragment.LeftFragment_Tag;
import com.belbero.api.apiData.CommentPersonal;
import com.elratro.abs.AbsListener.AbsTagListener;

public class MainSwitchFragment {

    private static AbsTagListener<CommentPersonal> Listener;

    public static void setListener(AbsTagListener<CommentPersonal> listener) {
        Listener = listener;
    }

    public static AbsTagListener<CommentPersonal> getListener() {
        return Listener;
    }

    //给评论内容设置标签
    public static void setEditText(CommentPersonal data){
        if(getListener()!=null){
            // With no listener set, the data is dropped.
            Listener.onClick(data);
        }
    }

    /**
     * 切换fragment
     */
    public static void switchFragment(Activity activity,LeftFragment_Tag menuTag) {
        // Calls from any activity other than MainActivity, or with null, are ignored. Flowerview
        // gets the title "雨花弹幕" and every other tag gets "全部".
        if (activity == null || !(activity instanceof MainActivity)) {
            return;
        }
        MainActivity main = (MainActivity) activity;
        //设置title
        String leftText = "全部";
        if (menuTag == LeftFragment_Tag.Flowerview) {
            leftText = "雨花弹幕";
        }
        main.switchFragment(menuTag,leftText);
    }

}

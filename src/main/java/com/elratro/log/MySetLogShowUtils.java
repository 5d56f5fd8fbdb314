/*
 * Attaches a hidden toggle to a view: taps are counted, and one second after the first a handler
 * message checks the count and switches all log levels on or off with a toast. A long press shows
 * the current state only while debug logging is on.
 */
package com.elratro.log;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elratro.toast.ToastUtils;

/**
 * 描述：设置显示Log
 */
public class MySetLogShowUtils {

    /**
     * Zero means no counting window is open; the first tap sets it to 1 and starts one.
     */
    private int mIntCountShowLog = 0;

    private final int JiShiKaiShiShowLog = 100001;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object.
     */
    private Handler mHandlerSafe = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case JiShiKaiShiShowLog:
                    // Needs more than three taps: five taps in the second toggle logging, three do
                    // nothing; either way the count resets.
                    if (mIntCountShowLog > 3) {
                        mySetMyLogIsShowLog();
                    }
                    mIntCountShowLog = 0;
                    break;
            }
        }
    };

    public MySetLogShowUtils(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySetLog();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (LogParams.isAllowD()) {
                    myToastShow();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void myToastShow() {
        String contentAppName = "正式";
        if (LogParams.isAllowD()) {
            contentAppName += ",显示_log";
        } else {
            contentAppName += ",隐藏_log";
        }
        ToastUtils.show(contentAppName);
    }

    private void mySetLog() {
        if (mIntCountShowLog == 0) {
            mIntCountShowLog++;
            mHandlerSafe.sendEmptyMessageDelayed(JiShiKaiShiShowLog, 1000);
        } else {
            mIntCountShowLog++;
        }
    }

    private void mySetMyLogIsShowLog() {
        LogParams.setIsLogShow(!LogParams.isAllowD());
        ToastUtils.show("LogUtils.isLogShow =" + LogParams.isAllowD() + ";");
    }

}

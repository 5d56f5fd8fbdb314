/*
 * Navigation helpers: every launch starts from the activity AppActivityManager reports as current.
 * onLogin decides logged-in state from the stored UserInfo and the user id.
 */
package com.belbero.utils.manage.intentManage;

import android.app.Activity;
import android.content.Intent;

import com.belbero.activity.login.LoginActivity;
import com.belbero.app.BaseApplication;
import com.elratro.app.AppActivityManager;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.log.LogUtils;

public abstract class IntentManage_Abs {
    protected boolean onLogin(boolean toLogin, IntentData intentData) {
        UserInfo userInfo = MyUserDbInfo.getInstance().getUserInfo();
        boolean isLoginBoolean;
        // Logged in only if a stored UserInfo exists and getUserId_2 does not contain "yk_". For
        // example, a stored user with id "yk_12" still counts as logged out. getUserId_2 is not
        // called when userInfo is null.
        if (userInfo != null && !BaseApplication.getUserId_2().contains("yk_")) {
            isLoginBoolean = true;
        } else {
            Activity activity = AppActivityManager.getAppManager().currentActivity();
            LogUtils.d("debug", "未登录，跳转登录界面！");
            // When toLogin is false, nothing is launched; the method only reports false.
            if (toLogin) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // IntentData is attached only when it is not null, so callers passing null send
                // the login screen no IntentData extra.
                if (intentData != null)
                    intent.putExtra("IntentData", intentData);
                activity.startActivity(intent);
            }
            isLoginBoolean = false;
        }
        return isLoginBoolean;
    }

    protected void startActivity(Class className) {
        // The Class-based overloads carry no extras; IntentManage uses the Intent overloads when
        // it needs extras.
        Activity activity = AppActivityManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, className);
        activity.startActivity(intent);
    }

    protected void startActivityForResult(Class className, int requestCode) {
        Activity activity = AppActivityManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, className);
        activity.startActivityForResult(intent, requestCode);
    }


    protected void startActivity(Intent intent) {
        getCurrentActivity().startActivity(intent);
    }

    protected void startActivityForResult(Intent intent, int requestCode) {
        getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    protected Activity getCurrentActivity() {
        return AppActivityManager.getAppManager().currentActivity();
    }
}

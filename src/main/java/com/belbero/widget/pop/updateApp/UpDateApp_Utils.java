/*
 * Asks the server whether a newer app version exists, then either shows the update popup or starts
 * a background download. onStart sends the device type and current version and branches on the
 * response's isupdate value and the network state. updateApp builds and places the update popup,
 * and startService hands the update data to the download service. The activity and anchor view
 * given to the constructor are used by these steps, and onStart does nothing unless both are
 * non-null.
 */
package com.belbero.widget.pop.updateApp;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.belbero.R;
import com.belbero.api.apiData.UpdateClient;
import com.belbero.service.DownLoadApkService;
import com.belbero.service.UpdateService_Tag;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.httpBase.MyHttpBaseServletPublicParamsKeyValues;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;
import com.elratro.netWork.MyNetWork;
import com.elratro.toast.ToastUtils;

import java.util.Map;

public class UpDateApp_Utils {

    private Activity activity;
    private View view;

    public UpDateApp_Utils(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * isNeedShow marks a user-requested check: it forces the popup even on WiFi, where an
     * automatic check would start the download without asking.
     */
    public void onStart(final boolean isNeedShow) {
        if (activity != null && view != null) {

            ApiManage.onUpdateClient_Api(new OnHttpListener<UpdateClient>() {
                @Override
                public void onRequest(Map<String, Object> params) {
                    params.put("mobiletype", MyHttpBaseServletPublicParamsKeyValues.Value_mobileType);
                    params.put("softversion", MyHttpBaseServletPublicParamsKeyValues.Value_softVersion);

                }

                @Override
                public void onSuccess(UpdateClient data, DataListContainer<UpdateClient> container) {
                    // Value 1 is an optional update and 2 a forced one; any other value does
                    // nothing. Both cases take the same path: popup when requested or on mobile
                    // data, direct download on WiFi, nothing for any other network state. E.g.
                    // isupdate 2, isNeedShow false, WiFi: the service starts with no popup.
                    switch (data.getIsupdate()) {
                        case 1: // 不强制更新
                            if (isNeedShow || MyNetWork.getConnectState() == MyNetWork.NetWorkState.MOBILE) { // 主动调用或移动网络时弹窗提示
                                updateApp(data, false);
                            } else if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.WIFI) {
                                startService(data);
                            }

                            break;
                        case 2: // 强制更新
                            if (isNeedShow || MyNetWork.getConnectState() == MyNetWork.NetWorkState.MOBILE) { // 主动调用或移动网络时弹窗提示
                                updateApp(data, true);
                            } else if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.WIFI) {
                                startService(data);
                            }
                            break;
                    }
                }

                @Override
                public void onFailed(String errorMsg, int errorCode) {
                    // A failed check only shows the error message as a toast; no retry is made.
                    showToast(errorMsg);
                }

                @Override
                public void onResponse(String json) {

                }
            });
        }
    }


    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void updateApp(UpdateClient data, boolean isQiangGeng) {
        UpDateApp_PopWimdow upDateAppPopWimdow = new UpDateApp_PopWimdow(getActivity());
        // Background taps must not close this popup, so it closes only through its own controls.
        upDateAppPopWimdow.setIsBgDismiss(false);
        upDateAppPopWimdow.setListener(new AbsTagDataListener<UpdateClient, UpDateApp_ListennerTag>() {
            @Override
            public void onClick(UpdateClient data, int position, UpDateApp_ListennerTag tag) {
                if (tag == UpDateApp_ListennerTag.update) {
                    startService(data);
                    LogUtils.d("开启服务下载。。。。");
                }
            }
        });

        // Forcing reaches the user through this data: the popup's view hides cancel when isupdate
        // is 2.
        upDateAppPopWimdow.setPopData(data);
        int[] location = new int[2];
        if (getView() != null) getView().getLocationOnScreen(location);
        upDateAppPopWimdow.setAnimationStyle(R.style.AppBaseTheme);
        // Places the popup's top-left corner one anchor-width left of the anchor and just below
        // it; e.g. an anchor at (300, 100) sized 120x40 gives (180, 140).
        upDateAppPopWimdow.showAtLocation(getView(), Gravity.TOP | Gravity.LEFT, location[0] - getView().getWidth(), location[1] + getView().getHeight());
    }

    /**
     * 开始后台下载服务
     */
    private void startService(UpdateClient data) {
        Intent intent = new Intent(getActivity(), DownLoadApkService.class);
        // Passing the object as an extra requires UpdateClient to be Serializable or Parcelable.
        intent.putExtra(UpdateService_Tag.UpdateData, data);
        getActivity().startService(intent);

    }

    public View getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }
}

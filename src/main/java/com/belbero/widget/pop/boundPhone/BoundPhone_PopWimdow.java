/*
 * Builds a popup with phone and verification-code inputs, checks them on click and sends requests
 * through ApiManage. The view reports clicks as tags, and the listener reads the trimmed inputs
 * into popData. When a required input is empty it shows a toast. Otherwise it either requests a
 * code or passes popData to the outer listener with the bound tag. A code request that returns 0
 * starts a 60-second timer: its ticks relabel and disable the code button through startTime, and
 * endTime restores the button. toLoginUser builds a login request from a map the caller supplies
 * and shows the progress bar while the request is built. On success it reports the bound tag to
 * the outer listener.
 */
package com.belbero.widget.pop.boundPhone;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.belbero.R;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.Map;

public class BoundPhone_PopWimdow extends AbsPopWindow<BoundPhone_Data, BoundPhone_View, BoundPhone_ListennerTag>
        implements BoundPhone_Function {

    public BoundPhone_PopWimdow(Activity activity) {
        super(activity);
        // One popData instance is reused for every click, so each read overwrites the previous
        // phone and code.
        popData = new BoundPhone_Data();
    }

    @Override
    protected BoundPhone_View onInitPopView() {
        popView = new BoundPhone_View(getActivity());

        popView.setListener(new AbsTagListener<BoundPhone_ListennerTag>() {

            @Override
            public void onClick(BoundPhone_ListennerTag tag) {

                // Background taps close the popup only when getIsBgDismiss is true; otherwise they
                // are ignored.
                if(tag == BoundPhone_ListennerTag.bg){
                    if(getIsBgDismiss())dismiss();
                }
                else if(tag == BoundPhone_ListennerTag.code){
                    // Trimming before TextUtils.isEmpty makes whitespace-only input count as
                    // empty, so "   " triggers the toast.
                    popData.phone = popView.mEdit_Phone.getText().toString().trim();
                    if (TextUtils.isEmpty(popData.phone)) {
                        showToast("手机号码不能为空！");
                        return;
                    }
                    toGetVerif(popData.phone);
                }
                else if(tag == BoundPhone_ListennerTag.bound){
                    popData.phone = popView.mEdit_Phone.getText().toString().trim();
                    popData.verificationCode = popView.mEdit_Code.getText().toString().trim();
                    if (TextUtils.isEmpty(popData.phone) || TextUtils.isEmpty(popData.verificationCode)) {
                        showToast("手机号码和验证码不能为空！");
                        return;
                    }
                    // The bound click does not call toLoginUser here; it passes popData with
                    // position 0 to the outer tag listener.
                    onTagClick(popData,0, BoundPhone_ListennerTag.bound);
                }

            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setViewData(popData);
    }

    // 60 s countdown for the verification code button, ticking every second
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long time) {
            // Rounds the remaining milliseconds to the nearest second: 59,980 gives (59,980 + 500)
            // / 1000 = 60 and 1,020 gives 1. Plain division would show 59 on the first tick.
            time = (time + 500) / 1000;
            startTime(time + "s后重新");
        }

        @Override
        public void onFinish() {
            endTime();
        }
    };

    @Override
    public void startTime(String time) {
        // Runs on every tick, so the grey background and disabled state are reapplied each second
        // until endTime.
        popView.mBtn_Code.setText(time);
        popView.mBtn_Code.setBackgroundResource(R.drawable.bg_yuanjiao_huibaise);
        popView.mBtn_Code.setEnabled(false);
    }

    @Override
    public void endTime() {
        popView.mBtn_Code.setText("获取验证码");
        popView.mBtn_Code.setBackgroundResource(R.drawable.click_yuanjiao_huangse_kafeise);
        popView.mBtn_Code.setEnabled(true);
    }

    @Override
    public void toGetVerif(final String phone){
        ApiManage.onGetVerif_Api(new OnHttpListener<Integer>() {
            @Override
            public void onRequest(Map map) {
                map.put("phone",phone);
            }

            @Override
            public void onSuccess(Integer data, DataListContainer container) {
                // Only a result of 0 starts the countdown; any other integer leaves the button
                // enabled and shows no message.
                switch (data) {
                    case 0:
                        mTimer.start();
                        break;
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String json) {

            }
        });
    }

    @Override
    public void toLoginUser(final Map<String,Object> info){
        ApiManage.onUserPhoneLogin_Api(new OnHttpListener<UserInfo>() {

            @Override
            public void onRequest(Map<String, Object> map) {
                // Each key is copied from info by name; Map.get puts null for any key the caller
                // left out.
                map.put("openId",info.get("openId"));
                map.put("openMethod",info.get("openMethod"));
                map.put("image",info.get("image"));
                map.put("sexCode",info.get("sexCode"));
                map.put("nickName",info.get("nickName"));
                map.put("phone",info.get("phone"));
                map.put("verificationCode",info.get("verificationCode"));
                // The progress bar is shown while the request is built and hidden again in
                // onResponse.
                popView.mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(UserInfo data, DataListContainer<UserInfo> container) {
                // Passes popData, not the returned UserInfo, with the same bound tag the bound
                // click uses.
                getListener().onClick(popData,0,BoundPhone_ListennerTag.bound);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String json) {
                popView.mProgressBar.setVisibility(View.GONE);
            }
        });
    }


}

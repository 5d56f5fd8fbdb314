/*
 * Classifies the device's connection and warns the user when it is offline. getConnectState reads
 * the Wi-Fi and mobile states through the application instance and maps them to WIFI, MOBILE or
 * NONE. isNetworkAvailable checks the active network and, on failure, hands code 99992 and the
 * context to MyHttpTimeOutHandler. showNetworkErr builds on isNetworkAvailable and shows an error
 * dialog, guarded by the shared static isShow flag so that only one dialog is raised until its
 * button is pressed.
 */
package com.elratro.netWork;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.absbase.R;
import com.elratro.app.AbsBaseApplication;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.httpBase.MyHttpTimeOutHandler;
import com.elratro.log.LogUtils;

public class MyNetWork {
	
	/**
	 * true：只允许弹出一次
	 */
	private static boolean  isShow = false;
	/**
	 * WIFI，MOBILE，NONE
	 *
	 */
	public static enum NetWorkState {
		WIFI,MOBILE,NONE
	}

	/**
	 * 判断网络类型
	 * @return
	 */
	public static NetWorkState getConnectState() {
		ConnectivityManager cm = (ConnectivityManager) AbsBaseApplication.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// 判断wifi是否连接状态；没有这种网卡的设备算作未连接
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A device without that network type reports null here, and it is treated as DISCONNECTED
		// rather than failing.
		State wifiState = wifiInfo == null ? State.DISCONNECTED : wifiInfo.getState();
		State mobileState = mobileInfo == null ? State.DISCONNECTED : mobileInfo.getState();
		// Wi-Fi wins when both networks are connected: with Wi-Fi and mobile both CONNECTED, the
		// first two branches fail on the Wi-Fi test and the third returns WIFI.
		if (wifiState != null && mobileState != null
				&& State.CONNECTED != wifiState
				&& State.CONNECTED == mobileState) {
			return NetWorkState.MOBILE;
		} else if (wifiState != null && mobileState != null
				&& State.CONNECTED != wifiState
				&& State.CONNECTED != mobileState) {
			return NetWorkState.NONE;
		} else if (wifiState != null
				&& State.CONNECTED == wifiState) {
			return NetWorkState.WIFI;
		} else {
			// Reached only when wifiState is null, or when Wi-Fi is not connected and mobileState
			// is null.
			return NetWorkState.NONE;
		}
	}
	
	/**
	 * 检测网络是否可用
	 * @param mContext
	 * @return true：可以使用。或则--->不可使用
	 */
	public static boolean isNetworkAvailable(Context mContext) {
		boolean isConnection=false;
		try {
			LogUtils.d("NetWorkUtil","mContext = "+mContext+";");
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				// Uses isAvailable rather than isConnected, so a network that exists but is still
				// connecting can count as available.
				isConnection = ni.isAvailable();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception above leaves isConnection false, so a failed lookup is reported to the
		// handler the same way as having no network.
		if (!isConnection) {
			LogUtils.d("NetWorkUtil","99992;");
			MyHttpTimeOutHandler.sendTimeOutType(99992,mContext);
		}
		return isConnection;
	}
	
	/**
	 * 是否显示 网络连接失败 提示框
	 * @param context
	 * @return true：不显示。false：正在显示中。 
	 */
	public static boolean showNetworkErr(Context context){
		boolean isAvailable = true;
		if (!isNetworkAvailable(context)) {
			if(!isShow){
				isShow=true;
				MyBuilder1Image1Text2Btn myBuilder1Image1Text2Btn = new MyBuilder1Image1Text2Btn(context) {
					@Override
					public MyBuilder1Image1Text2BtnData setItemData() {
						MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
						myBuilder1Image1Text2BtnData.myResId = R.mipmap.icon_wifi_err;
						myBuilder1Image1Text2BtnData.myTitle = "网络还在火星，耐心等待";
						myBuilder1Image1Text2BtnData.myOk = "知道了";
						return myBuilder1Image1Text2BtnData;
					}
				};
				myBuilder1Image1Text2Btn.setPositiveButton(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the flag lets the next connection failure show the dialog
						// again.
						isShow=false;
					}
				}).create().show();
			}
			// Returns false whenever the network is down, whether or not a dialog was raised on
			// this call.
			isAvailable=false;
		} else {
			isAvailable=true;
		}
		return isAvailable;
	}
}

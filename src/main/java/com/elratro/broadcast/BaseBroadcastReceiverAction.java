/*
 * Holds shared broadcast action strings; ACTION_USER_INFO_CHANGED equals ACTION_USER_INFO_KEY, and
 * the network action reuses the platform connectivity action.
 */
package com.elratro.broadcast;

/**
 * 广播Action统一头
 * 
 */
public class BaseBroadcastReceiverAction {
	public static final String ACTION_USER_INFO_KEY = "com.elratro.dataChanged.userInfo";
	public static final String ACTION_USER_INFO_CHANGED = ACTION_USER_INFO_KEY;
	public static final String ACTION_NETWORK_CHANGE = android.net.ConnectivityManager.CONNECTIVITY_ACTION;
	public static final String ACTION_MOMENT_TAG_ALL = "com.elratro.dataChanged.moment.tag.all";
}

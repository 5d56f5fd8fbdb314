/*
 * Keeps the signed-in user's local database row in step with the app-wide user id, client id and
 * access token, the last-login shared preferences and a broadcast to listeners. Each write method
 * opens its own adapter, builds ContentValues, calls updateLastLogin, then broadcasts and closes.
 * The broadcast re-reads the row through getUserInfo. Reads go through myGetDBdata, which also
 * refreshes the cached user and the dateTime that myGetUserInfoLast compares against. The write
 * methods catch exceptions and report failure as false; the read methods catch SQLException and
 * yield null.
 */
package com.elratro.db.dbInfo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.elratro.app.AbsBaseApplication;
import com.elratro.db.MyDBAdapter;
import com.elratro.log.LogUtils;
import com.elratro.phone.PhoneInfo;
import com.elratro.sharedPreferences.user.MySPLastLoginUser;

import java.util.Map;

public class MyUserDbInfo {
	/**
	 * Single shared instance, created on the first getInstance call, so the cache fields below are
	 * shared by all callers.
	 */
	private static MyUserDbInfo mMyUserDbInfo = null;

	private MyUserDbInfo() {
	}

	public static MyUserDbInfo getInstance() {
		if (mMyUserDbInfo == null) {
			mMyUserDbInfo = new MyUserDbInfo();
		}
		return mMyUserDbInfo;
	}

	/**
	 * Last user built by myGetDBdata; myGetUserInfoLast hands it back when the caller's dateTime
	 * matches mStr_dateTime.
	 */
	private UserInfo mJavaBean_UserInfo = null;
	/**
	 * dateTime of the last row read by myGetDBdata; until the first read it keeps this initial
	 * value.
	 */
	private String mStr_dateTime = "-123456";
	/**
	 * Context read when the singleton is created and used for every adapter and broadcast below.
	 */
	private Context myContex = AbsBaseApplication.getInstance();

	/** 日志用的参数，不包含访问令牌 */
	private String toLogString(ContentValues args) {
		// Copies args so that removing the token changes only the logged text, not the values
		// already passed to the database.
		ContentValues logArgs = new ContentValues(args);
		logArgs.remove(MyUserDbKey.accessToken);
		return logArgs.toString();
	}

	/**
	 * 保存用户信息到数据库中最后登陆的一栏中
	 * 
	 * @param map
	 */
	public boolean mySetUserInfoLast(Map<String, String> map) {
		// A null map gives false at once; a null key or value throws at toString, is caught, and
		// also gives false.
		boolean isOk = false;
		if (map == null) return isOk;
		try {
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			ContentValues args = new ContentValues();

			// userId and lastLogin go in first, so a map entry with the same column key replaces
			// them.
			args.put(MyUserDbKey.userId, AbsBaseApplication.getUserId_2());
			args.put(MyUserDbKey.lastLogin, "1");

			// Keys and values are paired by index, so this relies on the map's keySet and values
			// views iterating in the same order.
			Object[] keys = map.keySet().toArray();
			Object[] values = map.values().toArray();
			for (int i = 0; i < map.size(); i++) {
				args.put(keys[i].toString(), values[i].toString());
			}
			// The broadcast runs before close and opens its own adapter through getUserInfo, so
			// listeners receive the user as re-read after the update.
			myDBAdapter.updateLastLogin(args);
			toSendBroadcast();
			myDBAdapter.close();
			LogUtils.d("数据已导入本地数据库:" + toLogString(args));

			isOk = true;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	public boolean mySetUserInfoLast(UserInfo data) {
		boolean isOk = false;
		if (data == null) return isOk;
		try {
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			// App-wide ids are set before any write, so they change even if the database step
			// later fails.
			AbsBaseApplication.setUserId(data.userId);
			AbsBaseApplication.setClientId(data.clientId);
			AbsBaseApplication.setAccessToken(data.accessToken);
			ContentValues args = new ContentValues();
			args.put(MyUserDbKey.userId, data.userId);
			args.put(MyUserDbKey.openId, data.openId);
			args.put(MyUserDbKey.openMethod, data.openMethod);
			args.put(MyUserDbKey.nickName, data.nickName);
			args.put(MyUserDbKey.sexCode, data.sexCode);
			args.put(MyUserDbKey.phone, data.phone);
			args.put(MyUserDbKey.image, data.image);
			args.put(MyUserDbKey.clientId, data.clientId);
			args.put(MyUserDbKey.accessToken, data.accessToken);
			args.put(MyUserDbKey.birthday, data.birthday);
			args.put(MyUserDbKey.realName, data.realName);
			args.put(MyUserDbKey.roleType, data.roleType);
			args.put(MyUserDbKey.identity, data.identity);
			args.put(MyUserDbKey.intr, data.intr);

			// Each student is stamped with this userId before the list and the id go to
			// MyStudentDbInfo; a null list is passed on unchanged.
			if (data.studentList != null) {
				for (Student item : data.studentList) {
					item.userId = data.userId;
				}
			}
			MyStudentDbInfo.getInstance().onUpdateStudentList(data.studentList, data.userId);

			args.put(MyUserDbKey.createTime, data.createTime);
			args.put(MyUserDbKey.modifyTime, data.modifyTime);
			args.put(MyUserDbKey.deleted, data.deleted);
			args.put(MyUserDbKey.timeLogin, data.timeLogin);
			args.put(MyUserDbKey.dateTime, data.dateTime);
			args.put(MyUserDbKey.lastLogin, data.lastLogin);
			// timeLogin, dateTime and lastLogin were already put from data above;
			// ContentValues.put replaces them, so the stored values are always the current time
			// and "1".
			long lastLoginTime = System.currentTimeMillis();
			args.put(MyUserDbKey.timeLogin, lastLoginTime);// 保存最后登陆用户的当前登陆系统时间
			args.put(MyUserDbKey.dateTime, lastLoginTime);// 保存最后登陆用户的当前时间
			args.put(MyUserDbKey.lastLogin, "1");

			LogUtils.d("debug", "保存用户信息：" + toLogString(args));

			myDBAdapter.updateLastLogin(args);
			toSendBroadcast();
			myDBAdapter.close();
			LogUtils.d("数据已导入本地数据库:" + toLogString(args));

			// Preferences are written only after the update and broadcast succeed, with the same
			// time stored in timeLogin.
			MySPLastLoginUser.getInstance().setLastLoginUser(data.userId, data.accessToken, lastLoginTime);
			isOk = true;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	/**
	 * 保存网络用户信息到数据库的最后登陆用户
	 * 
	 * @param data
	 */
	public boolean myUpdateUserInfoLast(UserInfo data) {
		boolean isOk = false;
		if (data == null) return isOk;
		try {
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			// As in mySetUserInfoLast the app-wide ids are set first, here even when userId is
			// null; then nothing is written and the method returns false.
			AbsBaseApplication.setUserId(data.userId);
			AbsBaseApplication.setClientId(data.clientId);
			AbsBaseApplication.setAccessToken(data.accessToken);
			ContentValues args = new ContentValues();
			// Only set fields go into args: null strings and a zero sexCode, createTime or
			// modifyTime are left out. For example, data with only userId and nickName yields
			// those two plus timeLogin, dateTime and lastLogin.
			if (data.userId != null) {
				args.put(MyUserDbKey.userId, data.userId);
				if (data.openId != null) {
					args.put(MyUserDbKey.openId, data.openId);
				}
				if (data.openMethod != null) {
					args.put(MyUserDbKey.openMethod, data.openMethod);
				}
				if (data.nickName != null) {
					args.put(MyUserDbKey.nickName, data.nickName);
				}
				if (data.sexCode != 0) {
					args.put(MyUserDbKey.sexCode, data.sexCode);
				}
				if (data.phone != null) {
					args.put(MyUserDbKey.phone, data.phone);
				}
				if (data.image != null) {
					args.put(MyUserDbKey.image, data.image);
				}
				if (data.clientId != null) {
					args.put(MyUserDbKey.clientId, data.clientId);
				}
				if (data.accessToken != null) {
					args.put(MyUserDbKey.accessToken, data.accessToken);
				}
				if (data.birthday != null) {
					args.put(MyUserDbKey.birthday, data.birthday);
				}
				if (data.realName != null) {
					args.put(MyUserDbKey.realName, data.realName);
				}
				if (data.roleType != null) {
					args.put(MyUserDbKey.roleType, data.roleType);
				}
				if (data.identity != null) {
					args.put(MyUserDbKey.identity, data.identity);
				}
				if (data.intr != null) {
					args.put(MyUserDbKey.intr, data.intr);
				}
				// Students are replaced only when a list is given, each stamped with userId first,
				// as mySetUserInfoLast does.
				if (data.studentList != null) {
					for (Student item : data.studentList) {
						item.userId = data.userId;
					}
					MyStudentDbInfo.getInstance().onUpdateStudentList(data.studentList, data.userId);
				}
				if (data.createTime != 0) {
					args.put(MyUserDbKey.createTime, data.createTime);
				}
				if (data.modifyTime != 0) {
					args.put(MyUserDbKey.modifyTime, data.modifyTime);
				}
				if (data.deleted != null) {
					args.put(MyUserDbKey.deleted, data.deleted);
				}
				// Unlike the other fields, these three are always written, stamping the update as
				// a fresh login.
				long lastLoginTime = System.currentTimeMillis();
				args.put(MyUserDbKey.timeLogin, lastLoginTime);// 保存最后登陆用户的当前登陆系统时间
				args.put(MyUserDbKey.dateTime, lastLoginTime);// 保存最后登陆用户的当前时间
				args.put(MyUserDbKey.lastLogin, "1");

				myDBAdapter.updateLastLogin(args);
				toSendBroadcast();
				myDBAdapter.close();
				LogUtils.d("数据已导入本地数据库:" + toLogString(args));

				MySPLastLoginUser.getInstance().setLastLoginUser(data.userId, data.accessToken, lastLoginTime);
				isOk = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	private void toSendBroadcast() {
		// The action string is also the extra's key; setPackage limits delivery to this app's own
		// package.
		Intent intent = new Intent("com.elratro.dataChanged.userInfo");
		intent.setPackage(myContex.getPackageName());
		// getUserInfo re-reads the database here, which also resets the app-wide ids from the
		// stored row; the extra is null when no last-login row is found.
		intent.putExtra("com.elratro.dataChanged.userInfo", getUserInfo());
		myContex.sendBroadcast(intent);
	}

	/**
	 * Returns null when there is no last-login row or a SQLException occurs; on a hit it pushes
	 * the row's ids into AbsBaseApplication, and myGetDBdata refreshes the cache.
	 */
	public UserInfo getUserInfo() {
		UserInfo tempUserInfo = null;
		try {
			MyDBAdapter dbAdapter = new MyDBAdapter(myContex);
			dbAdapter.open();
			Cursor cursor = dbAdapter.searchLastLoginUser();
			if (cursor.getCount() > 0) {
				tempUserInfo = myGetDBdata(cursor);
				AbsBaseApplication.setUserId(tempUserInfo.userId);
				AbsBaseApplication.setClientId(tempUserInfo.clientId);
				AbsBaseApplication.setAccessToken(tempUserInfo.accessToken);
			}
			cursor.close();
			dbAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempUserInfo;
	}

	/**
	 * 取出数据库中最后登陆的用户信息
	 * 
	 * @param javaBean_UserInfo
	 *            需要更新的对象
	 * @param myOnUpdateUser
	 *            更新用户信息的回调接口
	 */
	public void myGetUserInfoLast(UserInfo javaBean_UserInfo, OnUpdateUser myOnUpdateUser) {
		// dateTime 与缓存一致时直接返回缓存的用户信息，否则重新读取数据库
		if (javaBean_UserInfo == null || !mStr_dateTime.equals(javaBean_UserInfo.dateTime)) {
			UserInfo tempUserInfo = null;
			try {
				MyDBAdapter dbAdapter = new MyDBAdapter(myContex);
				dbAdapter.open();
				Cursor cursor = dbAdapter.searchLastLoginUser();
				if (cursor.getCount() > 0) {
					tempUserInfo = myGetDBdata(cursor);
					LogUtils.d("mJavaBeanUserInfo.userId = " + tempUserInfo.userId + ", mJavaBeanUserInfo.clientId = " + tempUserInfo.clientId);
					AbsBaseApplication.setUserId(tempUserInfo.userId);
					AbsBaseApplication.setClientId(tempUserInfo.clientId);
					AbsBaseApplication.setAccessToken(tempUserInfo.accessToken);
				}
				cursor.close();
				dbAdapter.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// A database read reports true with the user, or false with null when no row was found
			// or the read failed.
			if (myOnUpdateUser != null) {
				if (tempUserInfo != null) {
					myOnUpdateUser.onUpData(true, tempUserInfo);
				} else {
					myOnUpdateUser.onUpData(false, tempUserInfo);
				}
			}
		} else {
			// Cache hit: reports false with the cached mJavaBean_UserInfo, not the argument. For
			// example, mStr_dateTime "5000" and an argument dateTime of "5000" skip the database
			// entirely.
			if (myOnUpdateUser != null) {
				myOnUpdateUser.onUpData(false, mJavaBean_UserInfo);
			}
		}
	}

	/**
	 * Callback for myGetUserInfoLast; isSuccessful is true only when the user came from a fresh
	 * database read.
	 */
	public interface OnUpdateUser {
		public void onUpData(boolean isSuccessful, UserInfo tempUserInfo);
	}

	/** 读取数据库中的数据
	 * @param cursor */
	public UserInfo myGetDBdata(Cursor cursor) {
		UserInfo javaBean_UserInfo = new UserInfo();// 声明一个用来获取用户信息的对象
		MyDbGetUtils myGetUtils = new MyDbGetUtils(cursor);// 获取数据库中值的工具类
		// Walks every row but reuses one object, so with several rows the last one wins; an empty
		// cursor returns a UserInfo with every field at its default.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			javaBean_UserInfo.userId = myGetUtils.getStrFromDb(MyUserDbKey.userId);
			// An empty stored userId becomes "yk_" plus the device id, and that derived id is also
			// used below to look up students.
			if (TextUtils.isEmpty(javaBean_UserInfo.userId)) {
				javaBean_UserInfo.userId = "yk_" + PhoneInfo.mStrDeviceId;
			}
			javaBean_UserInfo.openId = myGetUtils.getStrFromDb(MyUserDbKey.openId);
			javaBean_UserInfo.openMethod = myGetUtils.getStrFromDb(MyUserDbKey.openMethod);
			javaBean_UserInfo.nickName = myGetUtils.getStrFromDb(MyUserDbKey.nickName);
			javaBean_UserInfo.sexCode = myGetUtils.getIntFromDb(MyUserDbKey.sexCode);
			javaBean_UserInfo.phone = myGetUtils.getStrFromDb(MyUserDbKey.phone);
			javaBean_UserInfo.image = myGetUtils.getStrFromDb(MyUserDbKey.image);
			javaBean_UserInfo.clientId = myGetUtils.getStrFromDb(MyUserDbKey.clientId);
			javaBean_UserInfo.accessToken = myGetUtils.getStrFromDb(MyUserDbKey.accessToken);

			javaBean_UserInfo.birthday = myGetUtils.getStrFromDb(MyUserDbKey.birthday);
			javaBean_UserInfo.realName = myGetUtils.getStrFromDb(MyUserDbKey.realName);
			javaBean_UserInfo.roleType = myGetUtils.getStrFromDb(MyUserDbKey.roleType);
			javaBean_UserInfo.identity = myGetUtils.getStrFromDb(MyUserDbKey.identity);
			javaBean_UserInfo.intr = myGetUtils.getStrFromDb(MyUserDbKey.intr);

			javaBean_UserInfo.studentList = MyStudentDbInfo.getInstance().onGetStudentList(javaBean_UserInfo.userId);

			javaBean_UserInfo.createTime = myGetUtils.getLongFromDb(MyUserDbKey.createTime);
			javaBean_UserInfo.modifyTime = myGetUtils.getLongFromDb(MyUserDbKey.modifyTime);
			javaBean_UserInfo.deleted = myGetUtils.getStrFromDb(MyUserDbKey.deleted);
			javaBean_UserInfo.timeLogin = myGetUtils.getStrFromDb(MyUserDbKey.timeLogin);
			javaBean_UserInfo.dateTime = myGetUtils.getStrFromDb(MyUserDbKey.dateTime);
			javaBean_UserInfo.lastLogin = myGetUtils.getStrFromDb(MyUserDbKey.lastLogin);

			// Both caches are refreshed on every read, including the one inside toSendBroadcast,
			// which resets what myGetUserInfoLast compares against.
			mStr_dateTime = javaBean_UserInfo.dateTime;

			mJavaBean_UserInfo = javaBean_UserInfo;

			cursor.moveToNext();
		}
		myGetUtils.close();
		return javaBean_UserInfo;
	}

	public boolean myLogout() {
		boolean isOk = false;
		try {
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			myDBAdapter.logOutUser();
			myDBAdapter.close();

			// Ids are cleared only after logOutUser returns without throwing.
			AbsBaseApplication.setUserId(null);
			AbsBaseApplication.setClientId(null);
			AbsBaseApplication.setAccessToken(null);

			MySPLastLoginUser.getInstance().cleanLastLoginUser();

			isOk = true;
			// The broadcast goes out last, so its extra reflects the database state after logout.
			toSendBroadcast();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

}

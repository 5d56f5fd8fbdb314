/*
 * Column keys for the user record. Each constant is a field name with a shared prefix, used both
 * when MyUserDbInfo builds ContentValues and when it reads columns back.
 */
package com.elratro.db.dbInfo;

/**
 * 用户信息的key值
 */
public class MyUserDbKey {
	/**
	 * Prefix added to every key, so userId becomes "user_userId"; changing it renames every key at
	 * once.
	 */
	private static final String user_ = "user_";
	
	public static final String	userId				= user_ + "userId";
	public static final String	openId				= user_ + "openId";
	public static final String	openMethod			= user_ + "openMethod";
	public static final String	nickName			= user_ + "nickName";
	public static final String	sexCode				= user_ + "sexCode";
	public static final String	phone				= user_ + "phone";
	public static final String	image				= user_ + "image";
	public static final String	clientId			= user_ + "clientId";
	public static final String	accessToken			= user_ + "accessToken";
	public static final String	birthday			= user_ + "birthday";
	public static final String	realName			= user_ + "realName";
	public static final String	roleType			= user_ + "roleType";
	public static final String	identity			= user_ + "identity";
	public static final String	intr				= user_ + "intr";
	public static final String	studentList			= user_ + "studentList";
	public static final String	createTime			= user_ + "createTime";
	public static final String	modifyTime			= user_ + "modifyTime";
	public static final String	deleted				= user_ + "deleted";
	//配置信息
	public static final String	timeLogin			= user_ + "timeLogin";	// 登陆时用的
	public static final String	dateTime			= user_ + "dateTime";
	public static final String	lastLogin			= user_ + "lastLogin";
}

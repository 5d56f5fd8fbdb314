/*
 * Copies chosen values from a JSONObject into one ContentValues, naming each column as DbStr
 * followed by the JSON key. Each put method handles one value type. A caller makes one put per key
 * it wants, then takes the accumulated result from getContentValues.
 */
package com.elratro.db.dbInfo;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
* （将json对象中的内容转为ContentValues对象的工具类）
*/
public class MyDbPutJsonUtils {
	private JSONObject reJson = null;
	private ContentValues args = null;
	/**使用前需要添加*/
	private String DbStr = null;//数据库字段前加一个S如"USER"+"name",用于区分自己的键，也为了便于写工具类
	public MyDbPutJsonUtils(JSONObject reJson,String DbStr){
		this.reJson = reJson;
		this.args = new ContentValues();
		this.DbStr = DbStr;
	}
	/**
	 * Returns the live object the put methods write into, so later puts still appear in it. A
	 * second put for the same column replaces the earlier value.
	 */
	public ContentValues getContentValues(){
		return args;
	}
	
	/**
	 * 将Json中的String赋值到数据库
	 * @param reJsonKey
	 * @return
	 */
	public boolean putStrToDb(String reJsonKey){
		// Returns false and leaves args unchanged when there is no JSON object, the key is absent,
		// or the value cannot be read as the requested type. The other put methods follow the same
		// pattern.
		boolean isOk = false;
		if(reJson == null){
			return isOk;
		}
		if(!reJson.has(reJsonKey)){//跳过找不到信息的
			return isOk;
		}
		try {
			args.put(DbStr+reJsonKey, reJson.getString(reJsonKey));
			isOk = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOk;
	}
	
	/**
	 * 将Json中的int赋值到数据库
	 * @param reJsonKey
	 * @return
	 */
	public boolean putIntToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson == null){
			return isOk;
		}
		if(!reJson.has(reJsonKey)){//跳过找不到信息的
			return isOk;
		}
		try {
			args.put(DbStr+reJsonKey, reJson.getInt(reJsonKey));
			isOk = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOk;
	}
	
	/**
	 * 将Json中的long赋值到数据库
	 * @param reJsonKey
	 * @return
	 */
	public boolean putLongToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson == null){
			return isOk;
		}
		if(!reJson.has(reJsonKey)){//跳过找不到信息的
			return isOk;
		}
		try {
			args.put(DbStr+reJsonKey, reJson.getLong(reJsonKey));
			isOk = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOk;
	}
	
	/**
	 * 将Json中的double赋值到数据库
	 * @param reJsonKey
	 * @return
	 */
	public boolean putDoubleToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson == null){
			return isOk;
		}
		if(!reJson.has(reJsonKey)){//跳过找不到信息的
			return isOk;
		}
		try {
			args.put(DbStr+reJsonKey, reJson.getDouble(reJsonKey));
			isOk = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOk;
	}
	
	
	
	/**
	 * 将Json中的boolean赋值到数据库
	 * @param reJsonKey
	 * @return
	 */
	public boolean putBooleanToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson == null){
			return isOk;
		}
		if(!reJson.has(reJsonKey)){//跳过找不到信息的
			return isOk;
		}
		try {
			args.put(DbStr+reJsonKey, reJson.getBoolean(reJsonKey));
			isOk = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOk;
	}
}

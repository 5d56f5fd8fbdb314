/*
 * Wraps one Cursor and reads typed values from its current row by column name. The caller must
 * position the cursor first, and close then releases it.
 */
package com.elratro.db.dbInfo;

import android.database.Cursor;

/**
* （从数据库里面抽取数据的工具类）
*/
public class MyDbGetUtils {
	private Cursor cursor = null;
	
	public MyDbGetUtils(Cursor cursor){
		this.cursor = cursor;
	}
	/**
	 * Closes the caller's cursor itself, so no read may follow.
	 */
	public void close(){
		if(cursor != null){
			cursor.close();
		}
	}
	/**
	 * 将Cursor中的字符串对应赋值
	 * @param columnName
	 * @return
	 */
	public String getStrFromDb(String columnName){
		// Gives "" for no cursor, an unknown column or a null value, so callers never receive
		// null.
		if(cursor == null){
			return "";
		}
		int keyIndex = cursor.getColumnIndex(columnName);
		if(keyIndex == -1){//跳过找不到信息的
			return "";
		}
		if(cursor.getString(keyIndex) == null){//如果数据库当前数据为null，这里替换为""
			return "";
		}
		return cursor.getString(keyIndex);
	}
	/**
	 * 将Cursor中的int对应赋值
	 * @param columnName
	 * @return
	 */
	public int getIntFromDb(String columnName){
		// Returns -1 only when there is no cursor, so the caller cannot tell this case apart from
		// a stored -1.
		if(cursor == null){
			return -1;
		}
		int keyIndex = cursor.getColumnIndex(columnName);
		return cursor.getInt(keyIndex);
	}
	/**
	 * 将Cursor中的long对应赋值
	 * @param columnName
	 * @return
	 */
	public long getLongFromDb(String columnName){
		if(cursor == null){
			return -1;
		}
		int keyIndex = cursor.getColumnIndex(columnName);
		return cursor.getLong(keyIndex);
	}
	/**
	 * 将Cursor中的double对应赋值
	 * @param columnName
	 * @return
	 */
	public double getDoubleFromDb(String columnName){
		if(cursor == null){
			return -1;
		}
		int keyIndex = cursor.getColumnIndex(columnName);
		return cursor.getDouble(keyIndex);
	}
	
}

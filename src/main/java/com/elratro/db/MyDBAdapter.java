/*
 * Declares the app's four tables and adds user and student helpers over AbsDBAdapter's search,
 * update and delete. Each helper goes through the database handle set by open(), so open() must be
 * called first.
 */
package com.elratro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.elratro.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDBAdapter extends AbsDBAdapter {
	@Override
	protected List<AbsDBTable> getTableList() {
		List<AbsDBTable> list = new ArrayList<AbsDBTable>();
		list.add(new MyDBTableUser("USER"));// 当前登录用户table

		list.add(new MyDBTableStudent("STUDENT"));// 学员表

		list.add(new MyDBTableFriend("FRIEND"));// 联系人表

		list.add(new MyDBTableMessage("MESSAGE"));// 消息table
		return list;
	}

	public MyDBAdapter(Context ctx) {
		super(ctx);
	}

	/**
	 * Clears every user_lastLogin = 1 flag to 0 without inserting, then updates the row with the
	 * given user_userId or inserts it if absent; searchLastLoginUser finds that row only if the
	 * values set user_lastLogin to 1.
	 */
	public long updateLastLogin(ContentValues initialValues)
			throws SQLException {
		String table = "USER";
		ContentValues args = new ContentValues();
		args.put("user_lastLogin", 0);
		String[] whereArgsClean = new String[] { "1" };
		String whereClauseClean = "user_lastLogin = ?";
		update(table, args, whereClauseClean, whereArgsClean, false);

		String whereClauseUpdate = "user_userId = ?";
		String[] whereArgsUpdate = new String[] { initialValues
				.getAsString("user_userId") };
		return update(table, initialValues, whereClauseUpdate, whereArgsUpdate,
				true);
	}

	/**
	 * Upserts a student keyed by both student_userId and student_id, read from the values
	 * themselves, so both must be present.
	 */
	public long updateStudent(ContentValues initialValues) throws SQLException {
		String whereClause = "student_userId =?  AND student_id =? ";
		String[] whereArgs = new String[] {
				initialValues.getAsString("student_userId"),
				initialValues.getAsString("student_id") };
		return update("STUDENT", initialValues, whereClause, whereArgs, true);
	}

	public int deleteStudent(String userId, long Id) throws SQLException {
		String table = "STUDENT";
		String whereClause = "student_userId = ? AND student_id = ? ";
		// The id is bound as text, e.g. 42 becomes "42".
		String[] WHEREArgs = new String[] { userId, Id + "" };
		int ret = 0;
		// Checks for a match first, so no match returns 0 without a delete.
		Cursor res = search(table, whereClause, WHEREArgs);
		if (res != null && res.getCount() != 0) {
			LogUtils.d(PAGETAG, "delStudent():delete( " + table + ", "
					+ whereClause + WHEREArgs + ");");
			ret = delete(table, whereClause, WHEREArgs);
		}
		res.close();
		return ret;
	}

	public int deleteStudentList(String userId) throws SQLException {
		String table = "STUDENT";
		String whereClause = "student_userId = ? ";
		String[] WHEREArgs = new String[] { userId };
		int ret = 0;
		Cursor res = search(table, whereClause, WHEREArgs);
		if (res != null && res.getCount() != 0) {
			LogUtils.d(PAGETAG, "delStudent():delete( " + table + ", "
					+ whereClause + WHEREArgs + ");");
			ret = delete(table, whereClause, WHEREArgs);
		}
		res.close();
		return ret;
	}
}

/*
 * Saves, deletes and loads Student records in the student table through MyDBAdapter. Writes build
 * a ContentValues from the Student's fields, keyed by MyStudentDbKey. Reads run a search with an
 * escaped WHERE clause and map cursor rows back to Student objects through MyDbGetUtils. Each call
 * opens its own adapter. The save and delete methods catch every exception and report false, while
 * the two readers catch only SQLException.
 */
package com.elratro.db.dbInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;

import com.elratro.app.AbsBaseApplication;
import com.elratro.db.MyDBAdapter;
import com.elratro.db.TableName;
import com.elratro.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyStudentDbInfo {
	/**
	 * Created on the first getInstance call, which also fixes the context taken from
	 * AbsBaseApplication.getInstance().
	 */
	private static MyStudentDbInfo mMyStudentDbInfo = null;
	private Context myContex = null;

	private MyStudentDbInfo(){
		this.myContex = AbsBaseApplication.getInstance();
	}

	public static MyStudentDbInfo getInstance(){
		if(mMyStudentDbInfo == null){
			mMyStudentDbInfo = new MyStudentDbInfo();
		}
		return mMyStudentDbInfo;
	}

	/**
	 * 将student信息保存/更新进数据库
	 * @param data
	 * @return
	 */
	public boolean onUpdateStudentItem(Student data){
		// Returns false for a null Student and for one with a null userId. deleteStudent runs for
		// the same userId and id before updateStudent writes, so saving a student again replaces
		// that pair's row.
		boolean isOk = false;
		if(data != null){
			try {
				MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
				myDBAdapter.open();
				ContentValues args = new ContentValues();
				if(data.userId != null){
					myDBAdapter.deleteStudent(data.userId,data.id);
					args.put(MyStudentDbKey.userId, data.userId);
					args.put(MyStudentDbKey.id, data.id);
					args.put(MyStudentDbKey.studentId, data.studentId);
					args.put(MyStudentDbKey.name, data.name);
					args.put(MyStudentDbKey.sexCode, data.sexCode);
					args.put(MyStudentDbKey.phone, data.phone);
					args.put(MyStudentDbKey.stuGrade, data.stuGrade);
					args.put(MyStudentDbKey.parentId, data.parentId);
					args.put(MyStudentDbKey.deleted, data.deleted);
					args.put(MyStudentDbKey.birthDay, data.birthDay);
					myDBAdapter.updateStudent(args);
					myDBAdapter.close();
					LogUtils.d("数据已导入本地数据库:"+args);
					isOk = true;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return isOk;
	}

	/**
	 * 将一个动态列表的数据保存进数据库
	 * @param StudentList
	 * @param userId
	 * @return
	 */
	public boolean onUpdateStudentList(List<Student> StudentList,String userId){
		// Clears the user's stored list first, only printing any failure, then saves items in
		// order and stops at the first failed save. Example: with three students whose second has
		// a null userId, the old rows are gone, the first is saved, false is returned and the
		// third is never written. A null or empty list also returns false.
		boolean isOk = false;
		try{
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			myDBAdapter.deleteStudentList(userId);
			myDBAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(StudentList != null){
			for(int i=0;i<StudentList.size();i++){
				isOk = onUpdateStudentItem(StudentList.get(i));
				if(!isOk){
					return isOk;
				}
			}
		}
		return isOk;
	}

	/**
	 * 从数据库中删除数据
	 * @param userId
	 * @param id
	 * @return
	 */
	public boolean onDeleteDb(String userId,int id){
		// True means open, deleteStudent and close all completed without an exception.
		boolean isOK = false;
		try {
			MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
			myDBAdapter.open();
			myDBAdapter.deleteStudent(userId,id);
			myDBAdapter.close();
			isOK = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return isOK;
	}

	/**
	 * 从数据库中取出单条信息
	 * @param userId
	 * @param id
	 * @return
	 */
	public Student onGetStudentItem(String userId,String id){
		Student tempStudent = null;
		try {
			MyDBAdapter dbAdapter = new MyDBAdapter(myContex);
			dbAdapter.open();
			// Both values pass through toSqlValue, so a quote inside them cannot end the literal.
			// A null argument becomes the keyword null, and "= null" is never true in SQL, so such
			// a lookup finds no row.
			Cursor cursor = dbAdapter.search(TableName.studentTableName,
					MyStudentDbKey.userId+" = "+toSqlValue(userId)
					+" AND "+
					MyStudentDbKey.id+" = "+toSqlValue(id), null);
			// Returns null when nothing matches or a SQLException occurs; other exceptions reach
			// the caller.
			if(cursor.getCount() > 0){
				tempStudent = myGetDBItem(cursor);
			}
			cursor.close();
			dbAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempStudent;
	}
	/**
	 * 将数据库中取出的数据放入该item中
	 * @param cursor
	 * @return
	 */
	private Student myGetDBItem(Cursor cursor) {
		Student student = new Student();
		MyDbGetUtils myDbGetUtils = new MyDbGetUtils(cursor);
		// Every row is read into the same Student, so when several rows match, the last row's
		// values win.
		for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
			student.id = myDbGetUtils.getIntFromDb(MyStudentDbKey.id);
			student.userId = myDbGetUtils.getStrFromDb(MyStudentDbKey.userId);
			student.studentId = myDbGetUtils.getStrFromDb(MyStudentDbKey.studentId);
			student.name = myDbGetUtils.getStrFromDb(MyStudentDbKey.name);
			student.sexCode = myDbGetUtils.getIntFromDb(MyStudentDbKey.sexCode);
			student.stuGrade = myDbGetUtils.getStrFromDb(MyStudentDbKey.stuGrade);
			student.phone = myDbGetUtils.getStrFromDb(MyStudentDbKey.phone);
			student.deleted = myDbGetUtils.getStrFromDb(MyStudentDbKey.deleted);
			student.birthDay = myDbGetUtils.getStrFromDb(MyStudentDbKey.birthDay);
			student.parentId = myDbGetUtils.getLongFromDb(MyStudentDbKey.parentId);
			
		}
		myDbGetUtils.close();
		return student;
	}
	/**
	 * 从数据库中取出列表信息
	 * @return
	 */
	public List<Student> onGetStudentList(String userId){
		// Returns an empty list, never null, when nothing matches or a SQLException occurs.
		List<Student> StudentList = new ArrayList<Student>();
		try {
			MyDBAdapter dbAdapter = new MyDBAdapter(myContex);
			dbAdapter.open();
			Cursor cursor = dbAdapter.search(TableName.studentTableName,
					MyStudentDbKey.userId+" = "+toSqlValue(userId)
					, null);
			if(cursor.getCount() > 0){
				StudentList = myGetDBList(cursor);
			}
			cursor.close();
			dbAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return StudentList;
	}
	/**
	 * 将数据库中取出的数据放入该list中
	 * @param cursor
	 * @return
	 */
	private List<Student> myGetDBList(Cursor cursor) {
		List<Student> StudentList = new ArrayList<Student>();
		MyDbGetUtils myDbGetUtils = new MyDbGetUtils(cursor);
		// Builds a new Student for each row and keeps the cursor's row order.
		for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
			Student student = new Student();
			student.id = myDbGetUtils.getIntFromDb(MyStudentDbKey.id);
			student.userId = myDbGetUtils.getStrFromDb(MyStudentDbKey.userId);
			student.studentId = myDbGetUtils.getStrFromDb(MyStudentDbKey.studentId);
			student.name = myDbGetUtils.getStrFromDb(MyStudentDbKey.name);
			student.sexCode = myDbGetUtils.getIntFromDb(MyStudentDbKey.sexCode);
			student.stuGrade = myDbGetUtils.getStrFromDb(MyStudentDbKey.stuGrade);
			student.phone = myDbGetUtils.getStrFromDb(MyStudentDbKey.phone);
			student.deleted = myDbGetUtils.getStrFromDb(MyStudentDbKey.deleted);
			student.birthDay = myDbGetUtils.getStrFromDb(MyStudentDbKey.birthDay);
			student.parentId = myDbGetUtils.getLongFromDb(MyStudentDbKey.parentId);
			StudentList.add(student);
		}
		myDbGetUtils.close();
		return StudentList;
	}

	/**
	 * 将值转为安全的SQL字面量，null保持为null
	 */
	private static String toSqlValue(String value){
		// sqlEscapeString wraps the value in single quotes and doubles each inner quote, so a'b
		// becomes 'a''b'.
		return value == null ? "null" : DatabaseUtils.sqlEscapeString(value);
	}
}

/*
 * Student table column names, each "student_" plus the field name, so id gives "student_id". Each
 * must equal a column declared in MyDBTableStudent.
 */
package com.elratro.db.dbInfo;

/**
* 类名称：MyStudentDbKey
*/

public class MyStudentDbKey {

	private final static String student_ = "student_";
	public final static String id = student_+"id";
	public final static String userId = student_+"userId";
	public final static String studentId = student_+"studentId";
	public final static String birthDay = student_+"birthDay";
	public final static String deleted = student_+"deleted";
	public final static String name = student_+"name";
	public final static String sexCode = student_+"sexCode";
	public final static String phone = student_+"phone";
	public final static String parentId = student_+"parentId";
	public final static String stuGrade = student_+"stuGrade";
	
}

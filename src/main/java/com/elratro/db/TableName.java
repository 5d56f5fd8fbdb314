/*
 * Holds the table name constants; MyStudentDbInfo passes studentTableName to each student-table
 * search it makes.
 */
package com.elratro.db;

/**
* 类名称：TableName
* 类描述：数据库表名字
*/

public class TableName {
	public final static String userTableName = "USER";
	public final static String studentTableName = "STUDENT";
	public final static String friendTableName = "FRIEND";
	public final static String messageTableName = "MESSAGE";	
	
}

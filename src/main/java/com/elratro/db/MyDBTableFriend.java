/*
 * Defines the FRIEND table's columns for AbsDBTable, which wraps them into its CREATE statement
 * after the _id key. Besides _id there are 19 named columns, then 50 spare long and 50 spare text
 * columns, 120 columns in all. friend_userSelfId and friend_userId are NOT NULL, so every insert
 * must supply both or SQLite rejects the row.
 */
package com.elratro.db;

/**
 * The column list is a static field, so it is set before the superclass constructor calls
 * getTableItems. SQLite treats the tabs as whitespace, gives "long" columns NUMERIC affinity and
 * "int" columns INTEGER affinity, and the last entry has no comma because getTableItem closes the
 * list.
 */
public class MyDBTableFriend extends AbsDBTable {
	// 联系人表
	public static String TableItem = "friend_userSelfId" + " text not null , "
			+ "friend_userId" + " long not null, " 
			+ "friend_token\t\t\t\ttext,"
			+ "friend_geTuiId\t\t\t\ttext,"
			+ "friend_aid\t\t\t\t\tlong,"
			+ "friend_birthday\t\t\tlong,"
			+ "friend_email\t\t\t\ttext,"
			+ "friend_icon\t\t\t\ttext,"
			+ "friend_identification\t\tlong,"
			+ "friend_info\t\t\t\ttext,"
			+ "friend_level\t\t\t\tlong,"
			+ "friend_mob\t\t\t\t\ttext,"
			+ "friend_name\t\t\t\ttext,"
			+ "friend_nickname\t\t\ttext,"
			+ "friend_platform\t\t\ttext,"
			+ "friend_sex\t\t\t\t\tlong,"
			+ "friend_isBlacked\t\t\tint,"
			+ "friend_isFriend\t\t\tint,"
			+ "friend_isTeacher\t\t\tint,"
			
			+ "friend_tempLong1\t  long," 
			+ "friend_tempLong2\t  long," 
			+ "friend_tempLong3\t  long," 
			+ "friend_tempLong4\t  long," 
			+ "friend_tempLong5\t  long,"
			+ "friend_tempLong6\t  long," 
			+ "friend_tempLong7\t  long,"
			+ "friend_tempLong8\t  long,"
			+ "friend_tempLong9\t  long,"
			+ "friend_tempLong10\t  long,"
			+ "friend_tempLong11\t  long," 
			+ "friend_tempLong12\t  long," 
			+ "friend_tempLong13\t  long," 
			+ "friend_tempLong14\t  long," 
			+ "friend_tempLong15\t  long,"
			+ "friend_tempLong16\t  long," 
			+ "friend_tempLong17\t  long,"
			+ "friend_tempLong18\t  long,"
			+ "friend_tempLong19\t  long,"
			+ "friend_tempLong20\t  long,"
			+ "friend_tempLong21\t  long," 
			+ "friend_tempLong22\t  long," 
			+ "friend_tempLong23\t  long," 
			+ "friend_tempLong24\t  long," 
			+ "friend_tempLong25\t  long,"
			+ "friend_tempLong26\t  long," 
			+ "friend_tempLong27\t  long,"
			+ "friend_tempLong28\t  long,"
			+ "friend_tempLong29\t  long,"
			+ "friend_tempLong30\t  long,"
			+ "friend_tempLong31\t  long," 
			+ "friend_tempLong32\t  long," 
			+ "friend_tempLong33\t  long," 
			+ "friend_tempLong34\t  long," 
			+ "friend_tempLong35\t  long,"
			+ "friend_tempLong36\t  long," 
			+ "friend_tempLong37\t  long,"
			+ "friend_tempLong38\t  long,"
			+ "friend_tempLong39\t  long,"
			+ "friend_tempLong40\t  long,"
			+ "friend_tempLong41\t  long," 
			+ "friend_tempLong42\t  long," 
			+ "friend_tempLong43\t  long," 
			+ "friend_tempLong44\t  long," 
			+ "friend_tempLong45\t  long,"
			+ "friend_tempLong46\t  long," 
			+ "friend_tempLong47\t  long,"
			+ "friend_tempLong48\t  long,"
			+ "friend_tempLong49\t  long,"
			+ "friend_tempLong50\t  long,"
			
			+ "friend_tempStr1\t  text,"
			+ "friend_tempStr2\t  text,"
			+ "friend_tempStr3\t  text,"
			+ "friend_tempStr4\t  text,"
			+ "friend_tempStr5\t  text,"
			+ "friend_tempStr6\t  text,"
			+ "friend_tempStr7\t  text,"
			+ "friend_tempStr8\t  text,"
			+ "friend_tempStr9\t  text,"
			+ "friend_tempStr10\t  text,"
			+ "friend_tempStr11\t  text,"
			+ "friend_tempStr12\t  text,"
			+ "friend_tempStr13\t  text,"
			+ "friend_tempStr14\t  text,"
			+ "friend_tempStr15\t  text,"
			+ "friend_tempStr16\t  text,"
			+ "friend_tempStr17\t  text,"
			+ "friend_tempStr18\t  text,"
			+ "friend_tempStr19\t  text,"
			+ "friend_tempStr20\t  text,"
			+ "friend_tempStr21\t  text,"
			+ "friend_tempStr22\t  text,"
			+ "friend_tempStr23\t  text,"
			+ "friend_tempStr24\t  text,"
			+ "friend_tempStr25\t  text,"
			+ "friend_tempStr26\t  text,"
			+ "friend_tempStr27\t  text,"
			+ "friend_tempStr28\t  text,"
			+ "friend_tempStr29\t  text,"
			+ "friend_tempStr30\t  text,"
			+ "friend_tempStr31\t  text,"
			+ "friend_tempStr32\t  text,"
			+ "friend_tempStr33\t  text,"
			+ "friend_tempStr34\t  text,"
			+ "friend_tempStr35\t  text,"
			+ "friend_tempStr36\t  text,"
			+ "friend_tempStr37\t  text,"
			+ "friend_tempStr38\t  text,"
			+ "friend_tempStr39\t  text,"
			+ "friend_tempStr40\t  text,"
			+ "friend_tempStr41\t  text,"
			+ "friend_tempStr42\t  text,"
			+ "friend_tempStr43\t  text,"
			+ "friend_tempStr44\t  text,"
			+ "friend_tempStr45\t  text,"
			+ "friend_tempStr46\t  text,"
			+ "friend_tempStr47\t  text,"
			+ "friend_tempStr48\t  text,"
			+ "friend_tempStr49\t  text,"
			+ "friend_tempStr50\t  text"
			
			;

	/**
	 * Columns keep the friend_ prefix whatever name is passed, since TableItem does not use the
	 * table name; MyDBAdapter passes "FRIEND".
	 */
	public MyDBTableFriend(String tableName) {
		super(tableName);
	}

	/**
	 * Schema changes here reach existing databases only through AbsDBAdapter's onUpgrade, which
	 * needs a higher DATABASE_VERSION; that upgrade copies the old table's column names into the
	 * new table, so adding columns works, but removing or renaming one makes the copy fail for
	 * this table.
	 */
	@Override
	public String getTableItems() {
		return TableItem;
	}
}

/*
 * Builds the CREATE TABLE statement for one table: the constructor stores the name, derives a
 * column prefix and asks the subclass for its column list, which getTableItem wraps after an
 * autoincrement _id column. AbsDBAdapter's helper runs each table's getDatabase_Create_Table when
 * the database is created and again during upgrade, so the statement must stay valid when the
 * table already exists.
 */
package com.elratro.db;

public abstract class AbsDBTable {
	/**
	 * Opens the column list with the _id key and a trailing comma, so the subclass items follow
	 * directly.
	 */
	public static final String autoincrement_id = " (_id integer primary key autoincrement , ";
	/**
	 * "if not exists" lets the statement run again during upgrade without failing on tables
	 * already present.
	 */
	public static final String create_table = " create table if not exists ";

	/**
	 * Column-type fragments ending in a separator comma, for subclasses building their item lists.
	 */
	public static final String text_not_null = " text not null , ";
	public static final String long_not_null = " long not null, ";

	public String TABLE_NAME = "TABLE";
	/**
	 * Table name plus an underscore, e.g. "FRIEND" gives "FRIEND_".
	 */
	public String table_;

	/**
	 * Computed once in the constructor; later changes to the name or the items do not rebuild it.
	 */
	public String Database_Create_Table;

	public AbsDBTable(String tableName) {
		TABLE_NAME = tableName;
		table_ = TABLE_NAME + "_";
		// getTableItems is called from this constructor, before the subclass's instance fields are
		// set, so it must return data already available, such as a static field.
		Database_Create_Table = getTableItem(getTableItems());
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String gettable_() {
		return table_;
	}

	public String getDatabase_Create_Table() {
		return Database_Create_Table;
	}

	private String table_item = table_ + "id" + " text not null , " + table_
			+ "tempLong1	long," 
			+ table_ + "tempLong2	long," 
			+ table_ + "tempLong3	long," 
			+ table_ + "tempLong4	long," 
			+ table_ + "tempLong5	long,"
			+ table_ + "tempLong6	long," 
			+ table_ + "tempLong7	long,"
			+ table_ + "tempLong8	long,"
			+ table_ + "tempLong9	long,"
			+ table_ + "tempLong10	long,"
			+ table_ + "tempLong11	long," 
			+ table_ + "tempLong12	long," 
			+ table_ + "tempLong13	long," 
			+ table_ + "tempLong14	long," 
			+ table_ + "tempLong15	long,"
			+ table_ + "tempLong16	long," 
			+ table_ + "tempLong17	long,"
			+ table_ + "tempLong18	long,"
			+ table_ + "tempLong19	long,"
			+ table_ + "tempLong20	long,"
			+ table_ + "tempLong21	long," 
			+ table_ + "tempLong22	long," 
			+ table_ + "tempLong23	long," 
			+ table_ + "tempLong24	long," 
			+ table_ + "tempLong25	long,"
			+ table_ + "tempLong26	long," 
			+ table_ + "tempLong27	long,"
			+ table_ + "tempLong28	long,"
			+ table_ + "tempLong29	long,"
			+ table_ + "tempLong30	long,"
			+ table_ + "tempLong31	long," 
			+ table_ + "tempLong32	long," 
			+ table_ + "tempLong33	long," 
			+ table_ + "tempLong34	long," 
			+ table_ + "tempLong35	long,"
			+ table_ + "tempLong36	long," 
			+ table_ + "tempLong37	long,"
			+ table_ + "tempLong38	long,"
			+ table_ + "tempLong39	long,"
			+ table_ + "tempLong40	long,"
			+ table_ + "tempLong41	long," 
			+ table_ + "tempLong42	long," 
			+ table_ + "tempLong43	long," 
			+ table_ + "tempLong44	long," 
			+ table_ + "tempLong45	long,"
			+ table_ + "tempLong46	long," 
			+ table_ + "tempLong47	long,"
			+ table_ + "tempLong48	long,"
			+ table_ + "tempLong49	long,"
			+ table_ + "tempLong50	long,"
	
			+ table_ + "tempStr1		text,"
			+ table_ + "tempStr2		text,"
			+ table_ + "tempStr3		text,"
			+ table_ + "tempStr4		text,"
			+ table_ + "tempStr5	 	text,"
			+ table_ + "tempStr6		text,"
			+ table_ + "tempStr7		text,"
			+ table_ + "tempStr8		text,"
			+ table_ + "tempStr9		text,"
			+ table_ + "tempStr10		text,"
			+ table_ + "tempStr11		text,"
			+ table_ + "tempStr12		text,"
			+ table_ + "tempStr13		text,"
			+ table_ + "tempStr14		text,"
			+ table_ + "tempStr15		text,"
			+ table_ + "tempStr16		text,"
			+ table_ + "tempStr17		text,"
			+ table_ + "tempStr18		text,"
			+ table_ + "tempStr19		text,"
			+ table_ + "tempStr20		text,"
			+ table_ + "tempStr21		text,"
			+ table_ + "tempStr22		text,"
			+ table_ + "tempStr23		text,"
			+ table_ + "tempStr24		text,"
			+ table_ + "tempStr25		text,"
			+ table_ + "tempStr26		text,"
			+ table_ + "tempStr27		text,"
			+ table_ + "tempStr28		text,"
			+ table_ + "tempStr29		text,"
			+ table_ + "tempStr30		text,"
			+ table_ + "tempStr31		text,"
			+ table_ + "tempStr32		text,"
			+ table_ + "tempStr33		text,"
			+ table_ + "tempStr34		text,"
			+ table_ + "tempStr35		text,"
			+ table_ + "tempStr36		text,"
			+ table_ + "tempStr37		text,"
			+ table_ + "tempStr38		text,"
			+ table_ + "tempStr39		text,"
			+ table_ + "tempStr40		text,"
			+ table_ + "tempStr41		text,"
			+ table_ + "tempStr42		text,"
			+ table_ + "tempStr43		text,"
			+ table_ + "tempStr44		text,"
			+ table_ + "tempStr45		text,"
			+ table_ + "tempStr46		text,"
			+ table_ + "tempStr47		text,"
			+ table_ + "tempStr48		text,"
			+ table_ + "tempStr49		text,"
			+ table_ + "tempStr50		text"
		
					;

	/**
	 * Must return comma-separated column definitions with no trailing comma, since getTableItem
	 * closes the list right after them.
	 */
	public abstract String getTableItems();

	/**
	 * E.g. table "USER" with items "a text" gives " create table if not exists USER (_id integer
	 * primary key autoincrement , a text)".
	 */
	public String getTableItem(String items) {
		return create_table + TABLE_NAME + autoincrement_id + items + ")";
	}
}

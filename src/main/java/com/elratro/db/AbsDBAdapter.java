package com.elratro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elratro.api.ApiAddress;
import com.elratro.log.LogUtils;

import java.util.List;

public abstract class AbsDBAdapter {
	public static final String PAGETAG = "MyDBAdapter";
	public static final String WHERE = " WHERE ";
	public static final String Select_from = " select * from ";

	protected static final int DATABASE_VERSION = 1;
	private List<AbsDBTable> listTable = null;

	private final Context mContext;
	private DatabaseHelper DBHelper;

	private SQLiteDatabase db;

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public AbsDBAdapter(Context ctx) {
		this.mContext = ctx;
		// This runs inside the constructor, so subclass fields are not set yet. The list also
		// drives onCreate and onUpgrade.
		listTable = getTableList();
		/* Create a new helper object to create, open and/or manage the database. */
		this.DBHelper = new DatabaseHelper(this.mContext);
	}

	protected abstract List<AbsDBTable> getTableList();

	/**
	 * Open the database. If it cannot be opened, try to create a new instance
	 * of the database. If it cannot be created, throw an exception to signal
	 * the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public AbsDBAdapter open() throws SQLException {
		// db stays null until open() is called, so every query method needs open() first.
		this.db = this.DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		this.DBHelper.close();
	}

	public long insert(String table, ContentValues initialValues)
			throws SQLException {
		return db.insert(table, null, initialValues);
	}

	public int delete(String table, String WHEREClause, String[] WHEREArgs)
			throws SQLException {
		return db.delete(table, WHEREClause, WHEREArgs);
	}

	public Cursor searchLastLoginUser() {
		String[] selectionArgs = new String[] { "1" };
		String selectionClause = "user_lastLogin = ?";
		return search("USER", selectionClause, selectionArgs);
	}

	/**
	 * True when at least one USER row has user_lastLogin = 1.
	 */
	public boolean hasLastLoginUser() {
		boolean has = false;
		Cursor res = searchLastLoginUser();
		if (res != null && res.getCount() != 0) {
			has = true;
		}
		if (res != null) {
			res.close();
		}

		return has;
	}

	public void logOutUser() throws SQLException {
		if (hasLastLoginUser()) {
			ContentValues args = new ContentValues();
			args.put("user_lastLogin", 0);
			LogUtils.d(PAGETAG, "清空最后登录记录");
			String selectionClause = "user_lastLogin = ? ";
			String[] whereArgs = new String[] { "1" };
			db.update("USER", args, selectionClause, whereArgs);
		}

	}

	public long update(String table, ContentValues values,
			String whereClause, String[] whereArgs, boolean isInsert)
			throws SQLException {
		long state = 0;
		Cursor res = search(table, whereClause, whereArgs);
		// If no row matches, it inserts only when isInsert is set and returns the new row id, or 0
		// otherwise. If a row matches, it returns the number of rows updated.
		if (res == null || res.getCount() == 0) {
			LogUtils.d(PAGETAG, "insert(" + table + ", " + values + ");");
			if (isInsert)
				state = insert(table, values);
		} else {
			state = db.update(table, values, whereClause, whereArgs);
		}
		res.close();
		return state;

	}

	public Cursor search(String table, String sqlString, String[] values)
			throws SQLException {
		// WHERE is always appended, so sqlString must be a non-empty condition. The table name and
		// the clause become part of the SQL text, and only values are bound to the ? placeholders.
		return db.rawQuery(Select_from + table + WHERE + sqlString,
				values);
	}

	private class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * Constructor
		 * 
		 * @param context
		 *            to use to open the database.
		 */
		public DatabaseHelper(Context context) {
			// Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade on databases that
			// already exist.
			super(context, ApiAddress.getProjectName(), null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Each statement is "create table if not exists". During upgradeTables this recreates
			// only the table that was just renamed and skips the others.
			for (AbsDBTable item : listTable) {
				db.execSQL(item.getDatabase_Create_Table());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			LogUtils.w(PAGETAG, "数据库当前版本：" + oldVersion + "升级至版本" + newVersion,
					null);
			// Tables new in this version are created first, so every table below has columns to
			// read and copy.
			onCreate(db);
			for (AbsDBTable item : listTable) {
				// Column names are read from the current table before it is renamed, so only
				// columns that already exist are copied. New columns get their defaults.
				upgradeTables(db, item.getTableName(), getColumnNames(db, item
						.getTableName()));
			}
		}

		protected void upgradeTables(SQLiteDatabase db, String tableName,
				String columns) {
			LogUtils.w(PAGETAG, "upgradeTables : " + tableName);
			String sql = null;
			try {
				// Any exception skips setTransactionSuccessful, so endTransaction rolls this table
				// back to its state before the rename. The error is only printed.
				db.beginTransaction();
				String tempTableName = tableName + "_TEMP";

				// Rename table
				sql = "ALTER TABLE " + tableName + " RENAME TO " + tempTableName;
				LogUtils.d(PAGETAG, "1. Rename table : sql = " + sql);
				db.execSQL(sql, new Object[] {});

				// Create a new table
				onCreate(db);
				LogUtils.d(PAGETAG, "2. Create table.");

				// Load old data
				sql = "INSERT INTO " + tableName + " (" + columns + ")  "
						+ "SELECT " + columns + " FROM " + tempTableName;
				LogUtils.d(PAGETAG, "3. Load data : sql = " + sql);
				db.execSQL(sql, new Object[] {});

				// Drop the temporary table
				db.execSQL("DROP TABLE IF EXISTS " + tempTableName,
						new Object[] {});
				LogUtils.d(PAGETAG, "4. Drop the temporary table.");

				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}

		/**
		 * 得到指定表中字段名称
		 * 
		 * @param db
		 * @param tableName
		 * @return
		 */
		protected String getColumnNames(SQLiteDatabase db, String tableName) {
			String columnNames = null;
			String[] columns = null;
			Cursor cursor = null;

			try {
				cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")",
						null);
				if (null != cursor) {
					int columnIndex = cursor.getColumnIndex("name");
					if (-1 != columnIndex) {
						int index = 0;
						columns = new String[cursor.getCount()];
						for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
								.moveToNext()) {
							columns[index] = cursor.getString(columnIndex);
							index++;
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

			if (null != columns) {
				columnNames = "";
				for (int i = 0; i < columns.length; i++) {
					columnNames += columns[i] + ",";
				}
				columnNames = columnNames.substring(0, columnNames.length() - 1);
			}

			return columnNames;
		}

	}

}

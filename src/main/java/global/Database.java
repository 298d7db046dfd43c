/*
 * Stores battery levels keyed by hour, both as text, in one SQLite table. A nested
 * SQLiteOpenHelper creates the table on first use and drops and recreates it when the version
 * changes. open() must be called before insert_data, getAll, deleteall or deleteandreplace,
 * because those methods use the db field that open() sets. close() closes the helper.
 */
package global;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class Database {
	
	public static final String DATABASE_NAME="Battery";
	public static final String TABLE_NAME = "batterysaver";
	public static final int DATABASE_VERSION = 1;
	public static final String HOUR="Hour";
	public static final String BLEVEL="BatLevel";
	
	
	SQLiteDatabase db;
	
	DatabaseHelper dbhelper;
	
	public Database(Context ctx)
	{
		dbhelper=new DatabaseHelper(ctx);
	}
	public Database open() throws SQLException
	{
		db=dbhelper.getWritableDatabase();
		return this;
	}
	public void close()
	{
		dbhelper.close();
	}
	public void insert_data(String Hour,String BatLevel)
	{ 
	    // Values bind in the table's column order, Hour then BatLevel, as laid out by
	    // TABLE_CREATE.
	    String insertquery = "insert or replace into "+TABLE_NAME+" values (?,?)";
	    db.execSQL(insertquery, new Object[]{Hour, BatLevel});
	    Log.d("TOTAL", "Info Added");
	}
	public Cursor getAll() {
	    String selectquery = "select * from "+TABLE_NAME;
	    // The caller owns the returned cursor and must close it.
	    Cursor cur = db.rawQuery(selectquery, null);
	    return cur;
	}
	
	public void deleteall() {
	    String deleteallquery = "delete from "+TABLE_NAME;
	    db.execSQL(deleteallquery);
	}
	
	/**
	 * Only deletes rows whose Hour equals h. It first counts the matching rows and runs the delete
	 * only when at least one exists.
	 */
	public void deleteandreplace(String h) {
	    String selectquery = "select * from "+TABLE_NAME+ " where Hour = ?;";
	    
	    Cursor cur = db.rawQuery(selectquery, new String[]{h});
	    long cnt  = cur.getCount();
	    cur.close();
	    
	    if(cnt != 0)
	    {
	    String deleteallquery = "delete from "+TABLE_NAME + " where Hour = ?;" ;
	    db.execSQL(deleteallquery, new Object[]{h});
	    }
	}
	class DatabaseHelper extends SQLiteOpenHelper
	{

		//Constructor
		public DatabaseHelper(Context context)
		{
			super(context,DATABASE_NAME,null,DATABASE_VERSION);
			
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(TABLE_CREATE);
			Log.d("Table is Created", "Successfully");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			// Dropping the table discards every stored row before onCreate rebuilds it empty.
			db.execSQL("drop Table if exists "+TABLE_NAME);
			onCreate(db);
			
		}
		
	}
	/**
	 * Both columns are TEXT, so hours and levels are stored and read back as strings.
	 */
	public static final  String TABLE_CREATE = "create table "+TABLE_NAME+"("+HOUR+" TEXT,"+BLEVEL+" TEXT);";
}

/*
 * Checks the table kept by Database. Rows are (hour, level) strings. deleteandreplace removes
 * every row of one hour, deleteall empties the table, and an upgrade drops and recreates it.
 */
package global;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest
{
	@Test
	public void deleteandreplaceRemovesOnlyThatHourAndDeleteallEmptiesTheTable()
	{
		Database db = new Database(RuntimeEnvironment.getApplication()).open();
		db.insert_data("13", "40");
		db.insert_data("14", "50");
		// Two rows for hour 14 show that deleteandreplace removes every row of that hour, leaving
		// only the row for hour 13.
		db.insert_data("14", "51");
		db.deleteandreplace("14");
		Cursor rows = db.getAll();
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals("13", rows.getString(0));
		rows.close();

		db.deleteall();
		rows = db.getAll();
		assertEquals(0, rows.getCount());
		rows.close();
		db.close();
	}

	@Test
	public void upgradeDropsAndRecreatesTheTable()
	{
		Database db = new Database(RuntimeEnvironment.getApplication()).open();
		db.insert_data("13", "40");
		// The helper's onUpgrade is called directly on the open database; versions 1 and 2 only
		// fill its arguments.
		db.dbhelper.onUpgrade(db.db, 1, 2);
		Cursor rows = db.getAll();
		assertEquals(0, rows.getCount());
		rows.close();
		db.close();
	}
}

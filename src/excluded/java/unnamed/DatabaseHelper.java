/*
 * Base SQLite helper at schema version 1 that turns an empty database name into null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String str) {
        // SQLiteOpenHelper treats a null name as an in-memory database; a null str throws
        // NullPointerException here.
        super(context, str.equals("") ? null : str, null, 1);
        int i = ProcessingFlags.DEFAULT_FLAGS;
    }
}

/*
 * Migration step that adds a nullable TEXT payload_encoding column to the events table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaMigration implements EventStoreSchema.Migration {

  @Override public final void migrate(SQLiteDatabase database) {
    database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}

// Stand-in for datatransport's event store schema: the SQLite database queued events are kept in.
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventsDatabase extends SQLiteOpenHelper {
    public static int version = 1;

    public EventsDatabase(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, "
                + "timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the events table and its rows; datatransport's schema migrates them
        // instead.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}

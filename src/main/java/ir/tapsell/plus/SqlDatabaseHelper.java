/*
 * SQLiteOpenHelper that builds a new database with one SQL statement and passes creation and
 * upgrade events on to config.callback.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqlDatabaseHelper extends SQLiteOpenHelper {

    public final DatabaseConfig config;

    public final String createStatement;

    public SqlDatabaseHelper(DatabaseConfig config, Context context, String name, int version, String createStatement) {
        super(context, name, null, version);
        this.config = config;
        this.createStatement = createStatement;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The statement runs before the callback, so callback.onCreate already sees the schema it
        // creates.
        database.execSQL(this.createStatement);
        this.config.callback.onCreate(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrades run no SQL of their own; every change comes from config.callback.onUpgrade.
        this.config.callback.onUpgrade(database, oldVersion, newVersion);
    }
}

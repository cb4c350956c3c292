/*
 * Returns a new SQLiteQueryBuilder on every call, so callers never share builder state.
 */
package ir.tapsell.plus;

import android.database.sqlite.SQLiteQueryBuilder;

import androidx.annotation.NonNull;

public class SqlQueryFactory {
    @NonNull
    public static SQLiteQueryBuilder createQueryBuilder() {
        return new SQLiteQueryBuilder();
    }
}

/*
 * Reads the last metrics upload time from global_log_event_state and returns a time window that
 * runs from it to the time given at construction. For example, a stored 1,000 and a current 5,000
 * give a window from 1,000 to 5,000.
 */
package ir.tapsell.plus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class MetricsUploadStateReader implements DatabaseFunction {
    public final long currentTimeMs;

    public MetricsUploadStateReader(long currentTimeMs) {
        this.currentTimeMs = currentTimeMs;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventEncoding encoding = EventStore.ENCODING;
        Cursor cursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        long j = this.currentTimeMs;
        try {
            EventEncoding currentEncoding = EventStore.ENCODING;
            cursor.moveToNext();
            long lastUploadMs = cursor.getLong(0);
            MetricsTimeWindow defaultWindow = MetricsTimeWindow.DEFAULT;
            MetricsTimeWindow.Builder builder = new MetricsTimeWindow.Builder();
            builder.startMs = lastUploadMs;
            builder.endMs = j;
            return builder.build();
        } finally {
            cursor.close();
        }
    }
}

/*
 * Database operation that records one offline signal request when applied to an SQLiteDatabase.
 * Unless the helper's config reports zzN, it increments the total_requests counter and inserts a
 * serialized statistic stamped with the request time. It returns null on both paths.
 */
package ir.tapsell.plus;

import android.database.sqlite.SQLiteDatabase;

public final class StatisticsUpdater implements DatabaseOperation {
   public final OfflineSignalDatabase databaseHelper;
   public final long requestTime;

   public StatisticsUpdater(OfflineSignalDatabase databaseHelper, long requestTime) {
      this.databaseHelper = databaseHelper;
      this.requestTime = requestTime;
   }

   @Override
   public final Object apply(Object db) {
      SignalDatabase helper = this.databaseHelper;
      SQLiteDatabase database = (SQLiteDatabase) db;
      if (!helper.config.zzN()) {
         long time = this.requestTime;
         OfflineSignalStatisticBuilder builder = OfflineSignalStatistic.newBuilder();
         builder.setTimestamp(time);
         byte[] statistic = ((OfflineSignalStatistic) builder.build()).toByteArray();
         database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'");
         OfflineSignalDao.insertStatistic(database, time, statistic);
      }

      return null;
   }
}

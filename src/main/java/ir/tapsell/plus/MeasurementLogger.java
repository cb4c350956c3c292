/*
 * Adapts two callback interfaces onto one measurement service object. Upload results are passed
 * straight through. Analytics events are scheduled as an EventLoggingTask, except those without an
 * app id, which are dropped.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public final class MeasurementLogger implements UploadResultListener, AnalyticsEventListener {
   public final com.google.android.gms.measurement.internal.m0 measurementService;

   public MeasurementLogger(com.google.android.gms.measurement.internal.m0 measurementService) {
      this.measurementService = measurementService;
   }

   @Override
   public void onUploadComplete(String url, int responseCode, Throwable error, byte[] body, Map headers) {
      this.measurementService.K(url, responseCode, error, body, headers);
   }

   @Override
   public void onEvent(String appId, String eventName, Bundle params) {
      boolean empty = TextUtils.isEmpty(appId);
      com.google.android.gms.measurement.internal.m0 service = this.measurementService;
      // A null or empty app id ends the call here, so the event is never scheduled. The warning is
      // written only when service.l is present.
      if (empty) {
         com.google.android.gms.measurement.internal.i scion = service.l;
         if (scion != null) {
            MeasurementLog log = scion.i;
            com.google.android.gms.measurement.internal.i.e(log);
            log.warn.log("AppId not known when logging event", eventName);
         }
         return;
      }
      service.zzl().r(new EventLoggingTask(this, appId, eventName, params));
   }
}

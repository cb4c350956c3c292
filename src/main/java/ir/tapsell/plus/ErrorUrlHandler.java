/*
 * When a load fails, queues an error report for the failure on the manager's task runner. It then
 * appends a query parameter, named by a flag lookup and valued "9", to the stored URL builder and
 * returns the built URL as an already completed future.
 */
package ir.tapsell.plus;

import android.net.Uri;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class ErrorUrlHandler implements ContentLoader {
    public final AdRequestManager manager;
    public final Uri.Builder urlBuilder;

    public ErrorUrlHandler(AdRequestManager manager, Uri.Builder builder) {
        this.manager = manager;
        this.urlBuilder = builder;
    }

    @Override
    public final ListenableFuture apply(Object value) {
        AdRequestManager manager = this.manager;
        Uri.Builder builder = this.urlBuilder;
        Throwable error = (Throwable) value;
        ErrorReportTask task = new ErrorReportTask(manager, error);
        manager.taskRunner.run(task);
        // The builder is a shared field, so each call appends another copy of this parameter.
        builder.appendQueryParameter((String) zzbe.zzc().a(AdFlags.ERROR_QUERY_PARAM), "9");
        return FutureUtils.immediateFuture(builder.toString());
    }
}

/*
 * A content provider that starts the measurement library when the provider is created and serves
 * no data. insert, getType and query return null, and delete and update report zero rows.
 * attachInfo stops startup when the manifest authority equals the bare measurement service name.
 */
package ir.tapsell.plus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class GmsMeasurementProvider extends ContentProvider {
    @Override
    public final void attachInfo(@NonNull Context context, @NonNull ProviderInfo providerInfo) {
        // The superclass records the context and provider info before the authority check runs.
        super.attachInfo(context, providerInfo);
        // The authority is expected to carry the application id as a prefix. An exact match with
        // the unprefixed name means that prefix was never filled in, so the app fails at startup
        // with an explanatory message.
        if ("com.google.android.gms.measurement.google_measurement_service".equals(providerInfo.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @NonNull ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // getContext returns a value only after attachInfo has run; this check fails fast if it is
        // still null.
        ArgumentChecks.checkNotNull(context);
        com.google.android.gms.measurement.internal.i.a(context, null, null);
        return false;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String s, @NonNull String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @NonNull String[] projection, @Nullable String s, @NonNull String[] selectionArgs, @Nullable String s1) {
        return null;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String s, @NonNull String[] selectionArgs) {
        return 0;
    }
}

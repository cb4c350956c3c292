/*
 * Glide data fetcher that turns a content URI into a local File. It queries the content resolver
 * for the MediaStore DATA column and hands the stored path to the callback. All work happens
 * synchronously inside loadData, so cleanup and cancel have nothing to release or stop.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriFetcher implements DataFetcher<File> {
    /**
     * Single-column projection; entry 0 is also the column name looked up in the result.
     */
    public static final String[] DATA_PROJECTION = {MediaStore.Images.Media.DATA};

    public final Context context;
    public final Uri uri;

    public ContentUriFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super File> callback) {
        String path = null;
        ContentResolver contentResolver = context.getContentResolver();
        // A null cursor leaves path null, so the load ends in onLoadFailed.
        Cursor cursor = contentResolver.query(uri, DATA_PROJECTION, null, null,
                null);
        if (cursor != null) {
            try {
                // Only the first row is read, and an empty cursor leaves path null. The finally
                // block closes the cursor even if getColumnIndexOrThrow throws for a missing
                // column.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(DATA_PROJECTION[0]));
                }
            } finally {
                cursor.close();
            }
        }

        // A null path and an empty path both count as not found and are reported as a
        // FileNotFoundException naming the URI.
        if (!TextUtils.isEmpty(path)) {
            callback.onDataReady(new File(path));
        } else {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        }
    }

    @Override
    public final void cleanup() {
        // Do nothing.
    }

    @Override
    public final void cancel() {
        // Do nothing.
    }

    @Override
    public final Class<File> getDataClass() {
        return File.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}

/*
 * Extends ByteReader with open, which takes a SourceSpec and returns a long, and with close, a
 * nullable URI, response headers and a transfer listener.
 */
package ir.tapsell.plus;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

public interface DataSource2 extends ByteReader {
    long open(SourceSpec dataSpec) throws IOException;
    @Nullable
    Uri getUri();
    Map getResponseHeaders();
    void close() throws IOException;
    void setTransferListener(TransferObserver transferListener);
}

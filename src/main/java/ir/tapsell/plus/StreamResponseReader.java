/*
 * Loader step that reads a whole input stream as UTF-8 text, stores it in the response object's j
 * field and returns an already completed future holding that same object.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamResponseReader implements ContentLoader {
    public final zzbvx response;

    public StreamResponseReader(zzbvx zzbvxVar) {
        this.response = zzbvxVar;
    }

    @Override // ir.tapsell.plus.ContentLoader
    public final ListenableFuture zza(Object obj) throws IOException {
        String str;
        // The whole body is held in memory; an IOException while reading propagates and leaves the
        // response unchanged.
        str = new String(StreamUtils.readFully((InputStream) obj), StandardCharsets.UTF_8);
        zzbvx zzbvxVar = this.response;
        zzbvxVar.j = str;
        return FutureUtils.immediateFuture(zzbvxVar);
    }
}

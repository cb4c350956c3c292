/*
 * Reads the whole InputStream passed to convert and returns the bytes as an already completed
 * future. An IOException while reading is thrown directly instead of being stored in the future.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;

public final class StreamFutureConverter implements ContentLoader {
    public StreamFutureConverter(ConverterOwner owner) {
    }

    @Override
    public final ListenableFuture convert(Object from) throws IOException {
        return FutureUtils.immediateFuture(ByteStreams.readStream((InputStream) from));
    }

    public StreamFutureConverter() {
    }
}

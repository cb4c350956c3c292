package ir.tapsell.plus;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface ProgressiveExtractor {
    void init(InputSource inputSource, Uri uri, Map map, long j, long j2, OutputSink outputSink) throws IOException;

    long getDurationUs();

    int read(ReadPosition readPosition) throws IOException;

    void release();

    void reset();

    void seek(long j, long j2);
}

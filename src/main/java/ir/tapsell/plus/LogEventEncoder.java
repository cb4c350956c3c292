/*
 * Encodes a LogSourceMetrics object as two fields into an EncodingContext. The field specs are
 * built once in the static initializer, with tags 1 and 2. The shared INSTANCE is used for every
 * encode call.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec LOG_SOURCE;
    public static final FieldSpec LOG_EVENT_DROPPED;

    static {
        FieldSpec.Builder logSourceBuilder = new FieldSpec.Builder("logSource");
        ProtoTag logSourceTag = new ProtoTag();
        // Tag 1 marks the log source name, and tag 2 below marks the dropped-event data; these
        // numbers identify the fields in the encoded output.
        logSourceTag.tag = 1;
        LOG_SOURCE = io.netty.util.internal.SharedHelpers.descriptorWithTag(logSourceTag, logSourceBuilder);
        FieldSpec.Builder logEventDroppedBuilder = new FieldSpec.Builder("logEventDropped");
        ProtoTag logEventDroppedTag = new ProtoTag();
        logEventDroppedTag.tag = 2;
        LOG_EVENT_DROPPED = io.netty.util.internal.SharedHelpers.descriptorWithTag(logEventDroppedTag, logEventDroppedBuilder);
    }

    @Override
    public final void encode(Object logEventDropped, Object encoder) throws IOException {
        // Both arguments are cast without a check, so any other types fail with
        // ClassCastException.
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) logEventDropped;
        EncodingContext logEventDroppedEncoder = (EncodingContext) encoder;
        String logSource = logSourceMetrics.logSource;
        // The source is written before the dropped-event field, following the order of their tags.
        logEventDroppedEncoder.encodeField(LOG_SOURCE, logSource);
        logEventDroppedEncoder.encodeField(LOG_EVENT_DROPPED, logSourceMetrics.logEventDropped);
    }
}

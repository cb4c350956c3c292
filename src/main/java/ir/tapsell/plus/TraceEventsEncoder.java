/*
 * Encodes a trace files payload by writing its files and then its orgId to the encoding context.
 * Each is written under a field key that is built once in a static field. The payload and context
 * casts fail for any other argument types.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class TraceEventsEncoder implements ObjectEncoder2 {
    public static final d61 filesKey = d61.d("files");
    public static final d61 orgIdKey = d61.d("orgId");
    public static final TraceEventsEncoder INSTANCE = new TraceEventsEncoder();

    @Override // ir.tapsell.plus.ObjectEncoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        TraceEvents.FilesPayload payload = (TraceEvents.FilesPayload) obj;
        r33 context = (r33) obj2;
        context.a(filesKey, payload.getFiles());
        context.a(orgIdKey, payload.getOrgId());
    }
}

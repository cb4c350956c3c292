/*
 * Serializes a crash-report session by writing its twelve fields, in a fixed order, to an object
 * encoder context under named field descriptors. The descriptors are created once as static
 * fields, and INSTANCE is the shared encoder. encode casts its first argument to the session and
 * its second to the context, so argument order matters.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class SessionEncoder2 implements ObjectEncoder2 {
    public static final SessionEncoder2 INSTANCE = new SessionEncoder2();
    /**
     * Each descriptor is created from the field name that the matching value is written under.
     */
    public static final FieldDescriptor generatorKey = FieldDescriptor.d("generator");
    public static final FieldDescriptor identifierKey = FieldDescriptor.d("identifier");
    public static final FieldDescriptor appQualitySessionIdKey = FieldDescriptor.d("appQualitySessionId");
    public static final FieldDescriptor startedAtKey = FieldDescriptor.d("startedAt");
    public static final FieldDescriptor endedAtKey = FieldDescriptor.d("endedAt");
    public static final FieldDescriptor crashedKey = FieldDescriptor.d("crashed");
    public static final FieldDescriptor appKey = FieldDescriptor.d("app");
    public static final FieldDescriptor userKey = FieldDescriptor.d("user");
    public static final FieldDescriptor osKey = FieldDescriptor.d("os");
    public static final FieldDescriptor deviceKey = FieldDescriptor.d("device");
    public static final FieldDescriptor eventsKey = FieldDescriptor.d("events");
    public static final FieldDescriptor generatorTypeKey = FieldDescriptor.d("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Passing any other types throws ClassCastException before anything is written.
        CrashReport.Session session = (CrashReport.Session) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.a(generatorKey, session.getGenerator());
        objectEncoderContext.a(identifierKey, session.getIdentifier());
        objectEncoderContext.a(appQualitySessionIdKey, session.getAppQualitySessionId());
        // startedAt, crashed and generatorType go through the context's m, i and l methods, while
        // every other field goes through a.
        objectEncoderContext.m(startedAtKey, session.getStartedAt());
        objectEncoderContext.a(endedAtKey, session.getEndedAt());
        objectEncoderContext.i(crashedKey, session.isCrashed());
        objectEncoderContext.a(appKey, session.getApp());
        objectEncoderContext.a(userKey, session.getUser());
        objectEncoderContext.a(osKey, session.getOs());
        objectEncoderContext.a(deviceKey, session.getDevice());
        objectEncoderContext.a(eventsKey, session.getEvents());
        objectEncoderContext.l(generatorTypeKey, session.getGeneratorType());
    }
}

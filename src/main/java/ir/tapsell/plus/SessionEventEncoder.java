/*
 * Encodes a SessionEvent by writing its event type, session data and application info, in that
 * order, into the encoder context under three fixed field keys. Each value is added as it is,
 * without this encoder inspecting the nested objects. The shared INSTANCE keeps no per-call state.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder2 {
   public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
   public static final EncodedField EVENT_TYPE_KEY = EncodedField.of("eventType");
   public static final EncodedField SESSION_DATA_KEY = EncodedField.of("sessionData");
   public static final EncodedField APPLICATION_INFO_KEY = EncodedField.of("applicationInfo");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      SessionEvent event = (SessionEvent) value;
      EncoderContext encoderContext = (EncoderContext) context;
      SessionEventType eventType = event.eventType;
      encoderContext.add(EVENT_TYPE_KEY, eventType);
      SessionDetails sessionData = event.sessionData;
      encoderContext.add(SESSION_DATA_KEY, sessionData);
      SessionAppInfo applicationInfo = event.applicationInfo;
      encoderContext.add(APPLICATION_INFO_KEY, applicationInfo);
   }
}

/*
 * Encoder singleton that writes a MessagingEventWrapper's event as one field named
 * messagingClientEvent with tag 1. The descriptor is built once in the static initializer. encode
 * casts its two arguments to the wrapper and the EncoderContext, and the context performs the
 * write.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder2 {
    public static final EncodedField MESSAGING_CLIENT_EVENT_DESCRIPTOR;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        EncodedField.Builder builder = new EncodedField.Builder("messagingClientEvent");
        FieldTag fieldTag = new FieldTag();
        fieldTag.tag = 1;
        MESSAGING_CLIENT_EVENT_DESCRIPTOR = io.netty.util.internal.SharedHelpers.descriptorWithTag(fieldTag, builder);
    }

    @Override // ir.tapsell.plus.ObjectEncoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        MessagingEventWrapper eventWrapper = (MessagingEventWrapper) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.encodeField(MESSAGING_CLIENT_EVENT_DESCRIPTOR, eventWrapper.event);
    }
}

/*
 * Encodes a crash report signal as three named fields, name, code and address, into the given
 * ObjectEncoderContext, writing the address through encodeLong. One shared instance is exposed as
 * INSTANCE. encode casts both of its untyped arguments, so any other value or context type fails
 * with ClassCastException.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ErrorDetailEncoder implements ObjectEncoder2 {
    public static final ErrorDetailEncoder INSTANCE;
    public static final FieldDescriptor nameField = FieldDescriptor.of("name");
    public static final FieldDescriptor codeField = FieldDescriptor.of("code");
    public static final FieldDescriptor addressField = FieldDescriptor.of("address");

    static {
        INSTANCE = new ErrorDetailEncoder();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        CrashReport.Session.Event.Application.Execution.Signal signal =
                (CrashReport.Session.Event.Application.Execution.Signal) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        String name = signal.getName();
        objectEncoderContext.encodeField(nameField, name);
        objectEncoderContext.encodeField(codeField, signal.getCode());
        objectEncoderContext.encodeLong(addressField, signal.getAddress());
    }
}

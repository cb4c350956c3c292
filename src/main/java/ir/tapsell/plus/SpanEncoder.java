/*
 * Encoder that writes a SpanData's start and end times as two long fields. The static block builds
 * both field descriptors once, tagging startMs with 1 and endMs with 2. encode writes the two
 * fields in that order through the given context.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class SpanEncoder implements ObjectEncoder2 {
    public static final SpanEncoder INSTANCE = new SpanEncoder();
    public static final FieldDescriptor START_MS_KEY;
    public static final FieldDescriptor END_MS_KEY;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SpanData spanData = (SpanData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.encodeLong(START_MS_KEY, spanData.startMs);
        objectEncoderContext.encodeLong(END_MS_KEY, spanData.endMs);
    }

    static {
        // Each descriptor combines a named builder with a separate TagBuilder that holds the tag
        // number, through descriptorWithTag.
        FieldDescriptor.Builder builder = new FieldDescriptor.Builder("startMs");
        TagBuilder tagBuilder = new TagBuilder();
        tagBuilder.tag = 1;
        START_MS_KEY = io.netty.util.internal.SharedHelpers.descriptorWithTag(tagBuilder, builder);
        FieldDescriptor.Builder builder2 = new FieldDescriptor.Builder("endMs");
        TagBuilder tagBuilder2 = new TagBuilder();
        tagBuilder2.tag = 2;
        END_MS_KEY = io.netty.util.internal.SharedHelpers.descriptorWithTag(tagBuilder2, builder2);
    }
}

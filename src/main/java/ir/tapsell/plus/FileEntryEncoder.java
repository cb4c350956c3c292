/*
 * Encodes one crash report file entry into an encoder context, writing the filename first and then
 * the contents, under the "filename" and "contents" descriptors; the shared INSTANCE holds no
 * state.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class FileEntryEncoder implements ObjectEncoder {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts throw ClassCastException if encode is given any other entry or context type.
        CrashReport.FilesPayload.FileEntry file = (CrashReport.FilesPayload.FileEntry) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(
                FILENAME_KEY, file.getFilename());
        encoderContext.add(
                CONTENTS_KEY, file.getContents());
    }
}

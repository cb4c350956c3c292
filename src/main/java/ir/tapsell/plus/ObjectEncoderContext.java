/*
 * Declares a chaining encoder context: each method writes one value, starts a nested message or
 * writes a field name, and returns a context so calls can be strung together. Write failures
 * surface as IOException. Fields are addressed by FieldDescriptor, while the deprecated variants
 * address them by plain String name instead.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

public interface ObjectEncoderContext {
    /**
     * The value may be null per its annotation, unlike the typed overloads for boolean, int, long,
     * float and double, whose primitive values cannot be null.
     */
    @NonNull
    ObjectEncoderContext encodeField(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext encodeBooleanByName(@NonNull String name, boolean value) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext encodeDoubleByName(@NonNull String name, double value) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext encodeLongByName(@NonNull String name, long value) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext encodeIntByName(@NonNull String name, int value) throws IOException;

    @NonNull
    ObjectEncoderContext beginMessage(@NonNull FieldDescriptor field) throws IOException;

    @NonNull
    ObjectEncoderContext encodeObject(@Nullable Object value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeFloat(@NonNull FieldDescriptor field, float value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeInt(@NonNull FieldDescriptor field, int value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeLong(@NonNull FieldDescriptor field, long value) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext encodeByName(@NonNull String name, @Nullable Object value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeDouble(@NonNull FieldDescriptor field, double value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeName(@NonNull String fieldName) throws IOException;
}

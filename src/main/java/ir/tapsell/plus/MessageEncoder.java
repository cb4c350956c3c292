/*
 * Encodes objects into an OutputStream using per-class writers collected by a builder. The Builder
 * gathers ObjectWriter and ValueWriter registrations in two maps and keeps each class in at most
 * one of them. build() copies both maps and combines them with the fallback writer into a new
 * MessageEncoder. Each encode call creates a fresh ProtoWriteContext over the target stream with
 * those maps and the fallback, so no writing state carries over between calls.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Maps an object to an {@link OutputStream}.
 */
public final class MessageEncoder {

    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectWriter fallbackEncoder;

    public MessageEncoder(HashMap objectEncoders, HashMap valueEncoders, ObjectWriter fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Writes the encoded form of {@code obj} to {@code outputStream}.
     */
    public final void encode(@NonNull Object obj, @NonNull OutputStream outputStream) throws IOException {
        new ProtoWriteContext(outputStream, objectEncoders, valueEncoders, fallbackEncoder).write(obj);
    }

    /**
     * Returns the encoded form of {@code obj} as a byte array.
     */
    @NonNull
    public final byte[] encodeToBytes(@NonNull Object obj) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // Any IOException is discarded, so the returned array holds whatever was written
            // before the failure, possibly nothing.
            encode(obj, os);
        } catch (IOException e) {
            // ignoring
        }
        return os.toByteArray();
    }

    /**
     * An {@link EncoderRegistry} used to configure and create a {@link MessageEncoder}.
     */
    public static final class Builder implements EncoderRegistry {

        public static final FallbackWriter DEFAULT_FALLBACK = new FallbackWriter(2);

        public final HashMap objectEncoders = new HashMap<>();
        public final HashMap valueEncoders = new HashMap<>();

        /**
         * Starts as the shared DEFAULT_FALLBACK until setFallbackEncoder replaces it.
         */
        public ObjectWriter fallbackEncoder = DEFAULT_FALLBACK;

        /**
         * Registers an {@link ObjectWriter} for objects of the given {@code Class}.
         */
        @Override
        @NonNull
        public final EncoderRegistry registerObjectEncoder(@NonNull Class cls, @NonNull ObjectWriter encoder) {
            putObjectEncoder(cls, encoder);
            return this;
        }

        @Override
        @NonNull
        public final EncoderRegistry registerValueEncoder(@NonNull Class cls, @NonNull ValueWriter encoder) {
            putValueEncoder(cls, encoder);
            return this;
        }

        @NonNull
        public final Builder configure(@NonNull EncoderConfigurator configurator) {
            // The configurator receives this builder and may register any number of writers before
            // chaining continues.
            configurator.configure(this);
            return this;
        }

        @NonNull
        public final <U> Builder putObjectEncoder(@NonNull Class<U> cls, @NonNull ObjectWriter<? super U> encoder) {
            objectEncoders.put(cls, encoder);
            // Removing the class from the other map keeps registrations exclusive: a later
            // putObjectEncoder replaces an earlier putValueEncoder for the same class, and the
            // reverse holds too.
            valueEncoders.remove(cls);
            return this;
        }

        @NonNull
        public final <U> Builder putValueEncoder(@NonNull Class<U> cls, @NonNull ValueWriter<? super U> encoder) {
            valueEncoders.put(cls, encoder);
            objectEncoders.remove(cls);
            return this;
        }

        @NonNull
        public final Builder setFallbackEncoder(@NonNull ObjectWriter<Object> encoder) {
            fallbackEncoder = encoder;
            return this;
        }

        public final MessageEncoder build() {
            // The maps are copied, so registrations made on the builder after build() do not
            // change an encoder already built; the writers themselves are shared.
            return new MessageEncoder(new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
        }
    }
}

/*
 * Turns a message into bytes through the abstract writeTo and getSerializedSize members.
 * toByteArray and toByteString both size a buffer from getSerializedSize, fill it through an
 * array-backed CodedWriter and call verifyFullyWritten before returning. serializedSizeWith
 * computes a size through a SerializationSchema once and keeps it through the cached-size
 * accessors.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

public abstract class AbstractMessageLite2<MessageType extends AbstractMessageLite2<MessageType, BuilderType>,
        BuilderType extends MessageBuilderBase<MessageType, BuilderType>>
        implements BaseCopyable
{
    protected int serializedSize;

    public static <T> void copyAllInto(Iterable<T> source, List<? super T> target) {
        // Passes the work straight to MessageBuilderBase.addAllTo.
        MessageBuilderBase.addAllTo(source, target);
    }

    @Override
    public final ByteSequence toByteString()
    {
        try
        {
            int size = getSerializedSize();
            ByteSequence empty = ByteSequence.EMPTY;
            byte[] buffer = new byte[size];
            Logger logger = CodedWriter.logger;
            CodedWriter writer = new ArrayCodedWriter(buffer, size);
            writeTo(writer);
            writer.verifyFullyWritten();
            // The buffer is wrapped only after verifyFullyWritten has been called on the writer.
            return new LiteralByteSequence(buffer);
        } catch (IOException e) {
            // An IOException is rethrown unchecked, with a message naming the concrete class, so
            // callers need no throws clause.
            throw new RuntimeException(CollectionJoinKt.concat("Serializing ", getClass().getName(),
                    " to a ByteString threw an IOException (should never happen)."), e);
        }
    }

    public int serializedSizeWith(SerializationSchema schema)
    {
        // For example, the first call sees -1, asks the schema for a size such as 42 and stores
        // it; later calls return 42 without the schema.
        int cached = getCachedSize();
        int size;
        // -1 means no size has been cached yet.
        if (cached == -1)
        {
            size = schema.computeSerializedSize(this);
            setCachedSize(size);
        }
        else
        {
            size = cached;
        }

        return size;
    }

    public int getCachedSize()
    {
        // Both base accessors throw, so serializedSizeWith works only in subclasses that override
        // getCachedSize and setCachedSize.
        throw new UnsupportedOperationException();
    }

    public void setCachedSize(int size)
    {
        throw new UnsupportedOperationException();
    }

    public final byte[] toByteArray()
    {
        try
        {
            int size = getSerializedSize();
            byte[] buffer = new byte[size];
            Logger logger = CodedWriter.logger;
            CodedWriter writer = new ArrayCodedWriter(buffer, size);
            writeTo(writer);
            writer.verifyFullyWritten();
            return buffer;
        } catch (IOException e) {
            throw new RuntimeException(CollectionJoinKt.concat("Serializing ", getClass().getName(),
                    " to a byte array threw an IOException (should never happen)."), e);
        }
    }
}

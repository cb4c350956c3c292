/*
 * Operations on message objects of one type: create, merge from another message, a reader or a
 * byte range, serialize, size, compare, hash, check initialization and make immutable.
 */
package ir.tapsell.plus;

public interface MessageSchema {
    void makeImmutable(Object message);

    int hashCode(GeneratedMessage2 message);

    int getSerializedSize(GeneratedMessage2 message);

    void mergeFrom(Object target, Object source);

    boolean isInitialized(Object message);

    void writeTo(Object message, MessageWriter writer);

    void mergeFrom(Object message, MessageReader reader, ExtensionLookup extensions);

    boolean equals(GeneratedMessage2 first, GeneratedMessage2 second);

    void mergeFrom(Object message, byte[] data, int offset, int limit, DecodeState state);

    Object newInstance();
}

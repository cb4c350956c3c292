/*
 * Message type holding three int fields A, B and C, each with its own presence bit in bitField0.
 * Static setters and clearers change a message in place, the has methods read the bits, and
 * dynamicMethod answers the base class's requests by MethodToInvoke ordinal, creating instances,
 * builders and one lazily shared parser. Every parse method hands the shared default instance to
 * GeneratedMessage2 as the prototype for the result.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProtoMessageImpl extends GeneratedMessage2<ProtoMessageImpl, ProtoBuilder> implements SignalConfigOrBuilder {
    /**
     * Shared instance returned by getDefaultInstance and emptyInstance and used as prototype for
     * builders and parsing; passing it to the static setters would change it for every caller.
     */
    private static final ProtoMessageImpl defaultInstance = new ProtoMessageImpl();
    /**
     * volatile so a parser published by one thread is seen whole by others in the double-checked
     * init in dynamicMethod.
     */
    private static volatile Parser<ProtoMessageImpl> PARSER;
    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_C = 3;
    /**
     * Presence bits: 1 for valueA, 2 for valueC, 4 for valueB, which is not the order of the TYPE
     * constants.
     */
    private int bitField0;
    private int valueA;
    private int valueC;
    private int valueB;

    @Override
    public final int getValueA() {
        return this.valueA;
    }

    public static void setValueA(ProtoMessageImpl message, int value) {
        // The bit is set along with the value, so hasValueA turns true even when value is 0.
        message.bitField0 |= 1;
        message.valueA = value;
    }

    public static void clearValueA(ProtoMessageImpl message) {
        // -2 is ~1 in two's complement, clearing only valueA's bit before the value is reset to 0.
        message.bitField0 &= -2;
        message.valueA = 0;
    }

    @Override
    public final boolean hasValueA() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final int getValueB() {
        return this.valueB;
    }

    public static void setValueB(ProtoMessageImpl message, int value) {
        message.bitField0 |= 4;
        message.valueB = value;
    }

    public static void clearValueB(ProtoMessageImpl message) {
        // -5 is ~4, clearing only valueB's bit.
        message.bitField0 &= -5;
        message.valueB = 0;
    }

    @Override
    public final boolean hasValueB() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    public final int getValueC() {
        return this.valueC;
    }

    public static void setValueC(ProtoMessageImpl message, int value) {
        message.bitField0 |= 2;
        message.valueC = value;
    }

    public static void clearValueC(ProtoMessageImpl message) {
        // -3 is ~2, clearing only valueC's bit.
        message.bitField0 &= -3;
        message.valueC = 0;
    }

    @Override
    public final boolean hasValueC() {
        return (this.bitField0 & 2) != 0;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) defaultInstance.newBuilderInstance();
    }

    /**
     * Starts from the default instance and passes the given prototype to newBuilderFrom.
     */
    public static ProtoBuilder newBuilder(ProtoMessageImpl prototype) {
        return (ProtoBuilder) defaultInstance.newBuilderFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Cases follow MethodToInvoke's declaration order, so reordering that enum changes which
        // branch each request takes.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 always answers the byte 1.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo2(defaultInstance, "", objects);
            }
            case 3:
                // Ordinal 3 yields a fresh empty message, 4 a new builder over the default
                // instance, 5 the shared default.
                return new ProtoMessageImpl();
            case 4:
                return new ProtoBuilder(getDefaultInstance());
            case 5:
                return defaultInstance;
            case 6: {
                Parser<ProtoMessageImpl> result = PARSER;
                // The lock is taken only while no parser exists, and PARSER is re-read inside it,
                // so two threads racing here still create a single FieldSet2.
                if (result == null) {
                    synchronized (ProtoMessageImpl.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new FieldSet2();
                            PARSER = result;
                        }
                    }
                }
                return result;
            }
            default:
                // Any other ordinal throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessageImpl parseFrom(ByteBuffer data) throws ParseException2 {
        return GeneratedMessage2.parseByteBuffer(defaultInstance, data);
    }

    public static ProtoMessageImpl parseFrom(ByteSource data) throws ParseException2 {
        return GeneratedMessage2.parseByteSource(defaultInstance, data);
    }

    public static ProtoMessageImpl parseFrom(byte[] data) throws ParseException2 {
        return GeneratedMessage2.parseBytes(defaultInstance, data);
    }

    public static ProtoMessageImpl parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseBytesWithRegistry(defaultInstance, data, extensionRegistry);
    }

    public static ProtoMessageImpl parseFrom(ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseByteBufferWithRegistry(defaultInstance, data, extensionRegistry);
    }

    public static ProtoMessageImpl parseFrom(ByteSource data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseByteSourceWithRegistry(defaultInstance, data, extensionRegistry);
    }

    /**
     * The InputStream variant without a registry is named parseFrom2; the one with a registry
     * keeps the name parseFrom.
     */
    public static ProtoMessageImpl parseFrom2(InputStream input) throws IOException {
        return GeneratedMessage2.parseStream(defaultInstance, input);
    }

    public static ProtoMessageImpl parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseStreamWithRegistry(defaultInstance, input, extensionRegistry);
    }

    public static ProtoMessageImpl parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage2.parseDelimitedStream(defaultInstance, input);
    }

    public static ProtoMessageImpl parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseDelimitedStreamWithRegistry(defaultInstance, input, extensionRegistry);
    }

    public static ProtoMessageImpl parseFrom(CodedInput input) throws IOException {
        return GeneratedMessage2.parseCodedInput(defaultInstance, input);
    }

    public static ProtoMessageImpl parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseCodedInputWithRegistry(defaultInstance, input, extensionRegistry);
    }

    public static ProtoMessageImpl getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ProtoMessageImpl emptyInstance() {
        return defaultInstance;
    }

    static {
        // defaultInstance is assigned by its field initializer, which runs before this static
        // block, so a non-null instance is registered.
        GeneratedMessage2.registerDefaultInstance(ProtoMessageImpl.class, defaultInstance);
    }

    public static Parser<ProtoMessageImpl> parser() {
        return defaultInstance.parserForType();
    }
}

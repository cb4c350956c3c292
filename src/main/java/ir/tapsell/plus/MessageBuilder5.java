/*
 * Builder setters for a PayloadMessage. Each setter first makes sure the builder owns a mutable
 * instance, then writes the field through a static setter on PayloadMessage and returns this for
 * chaining.
 */
package ir.tapsell.plus;

public final class MessageBuilder5 extends AbstractBuilder2 implements ConfigSource2 {
    public final MessageBuilder5 setPayload(ByteSource byteSource) {
        ensureMutable();
        PayloadMessage.setPayload((PayloadMessage) this.instance, byteSource);
        return this;
    }

    public final MessageBuilder5 setMetadata(ByteSource byteSource) {
        ensureMutable();
        PayloadMessage.setMetadata((PayloadMessage) this.instance, byteSource);
        return this;
    }

    public MessageBuilder5(GeneratedMessage2 generatedMessageLite) {
        super(generatedMessageLite);
    }
}

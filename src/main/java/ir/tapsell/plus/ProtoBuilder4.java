package ir.tapsell.plus;

/**
 * Fluent builder for an IndexedPayloadMessage: each setter calls copyOnWrite before writing the
 * index or payload into instance through the message's static setter, then returns this for
 * chaining.
 */
public final class ProtoBuilder4 extends AbstractBuilder2 implements ConfigSource2 {
    public final ProtoBuilder4 setIndex(int i) {
        copyOnWrite();
        IndexedPayloadMessage.setIndex((IndexedPayloadMessage) this.instance, i);
        return this;
    }

    public final ProtoBuilder4 setPayload(PayloadMessage payloadMessage) {
        copyOnWrite();
        IndexedPayloadMessage.setPayload((IndexedPayloadMessage) this.instance, payloadMessage);
        return this;
    }

    public ProtoBuilder4(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}

package ir.tapsell.plus;

public final class ProtoBuilderWrapper extends AbstractBuilder2 implements ConfigSource2 {
    public final ProtoBuilderWrapper setIntField(int i) {
        // Must run before the setter so the builder edits its own copy of the message.
        copyOnWrite();
        IntFieldMessage.setIntValue((IntFieldMessage) this.instance, i);
        return this;
    }

    public ProtoBuilderWrapper(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}

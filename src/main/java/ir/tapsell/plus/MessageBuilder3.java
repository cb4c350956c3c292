/*
 * Builder over a SignalMessage held in instance. Getters and has-checks read instance directly.
 * Every setter and clearer calls copyOnWrite first, then applies a static mutator on
 * SignalMessage, and returns this so calls can be chained.
 */
package ir.tapsell.plus;

public final class MessageBuilder3 extends AbstractBuilder2<SignalMessage, MessageBuilder3> implements SignalMessageOrBuilder {
    @Override
    public final AdInfo getOther() {
        return ((SignalMessage) this.instance).getOther();
    }

    public final MessageBuilder3 clearFirst() {
        // copyOnWrite runs before each mutation. Keep that order when adding setters, so a change
        // goes through the same step as every existing one.
        copyOnWrite();
        SignalMessage.clearFirst((SignalMessage) this.instance);
        return this;
    }

    public final MessageBuilder3 clearSecond() {
        copyOnWrite();
        SignalMessage.clearSecond((SignalMessage) this.instance);
        return this;
    }

    public final MessageBuilder3 clearThird() {
        copyOnWrite();
        SignalMessage.clearThird((SignalMessage) this.instance);
        return this;
    }

    @Override
    public final SignalProvider4 getFirst() {
        return ((SignalMessage) this.instance).getFirst();
    }

    @Override
    public final ByteBlob getBytes() {
        return ((SignalMessage) this.instance).getBytes();
    }

    public final MessageBuilder3 setFirst(SignalProvider4 signal) {
        copyOnWrite();
        SignalMessage.setFirst((SignalMessage) this.instance, signal);
        return this;
    }

    public final MessageBuilder3 setName(String str) {
        copyOnWrite();
        SignalMessage.setName((SignalMessage) this.instance, str);
        return this;
    }

    @Override
    public final String getName() {
        return ((SignalMessage) this.instance).getName();
    }

    @Override
    public final boolean hasFirst() {
        return ((SignalMessage) this.instance).hasFirst();
    }

    @Override
    public final boolean hasValue() {
        return ((SignalMessage) this.instance).hasValue();
    }

    @Override
    public final boolean hasOther() {
        return ((SignalMessage) this.instance).hasOther();
    }

    public final MessageBuilder3 setValue(SignalProvider4 signal) {
        copyOnWrite();
        SignalMessage.setValue((SignalMessage) this.instance, signal);
        return this;
    }

    public final MessageBuilder3 setBytes(ByteBlob bytes) {
        copyOnWrite();
        SignalMessage.setBytes((SignalMessage) this.instance, bytes);
        return this;
    }

    public final MessageBuilder3 setBuilderValue(ValueBuilder valueBuilder) {
        // The value builder is built and cast to SignalProvider4, then stored through the same
        // setValue mutator as setValue, so both setters fill the same field.
        copyOnWrite();
        SignalMessage.setValue((SignalMessage) this.instance, (SignalProvider4) valueBuilder.build());
        return this;
    }

    public final MessageBuilder3 setOther(AdInfo adInfo) {
        copyOnWrite();
        SignalMessage.setOther((SignalMessage) this.instance, adInfo);
        return this;
    }

    /**
     * The given message is passed unchanged to the superclass constructor.
     */
    public MessageBuilder3(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}

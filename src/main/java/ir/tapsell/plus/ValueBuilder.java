/*
 * Builder for SignalProvider4, with two int levels and two flags. Each mutator calls copyOnWrite,
 * passes the change to a static SignalProvider4 method on this.instance and returns the builder
 * for chaining. Getters read the current instance directly.
 */
package ir.tapsell.plus;

public final class ValueBuilder extends AbstractBuilder2<SignalProvider4, ValueBuilder> implements SignalProviderOrBuilder {
    public ValueBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }

    public final ValueBuilder clearFlagA() {
        copyOnWrite();
        SignalProvider4.clearFlagA((SignalProvider4) this.instance);
        return this;
    }

    public final ValueBuilder clearFlagB() {
        copyOnWrite();
        SignalProvider4.clearFlagB((SignalProvider4) this.instance);
        return this;
    }

    public final ValueBuilder setLevelA(int value) {
        copyOnWrite();
        // The static level setters take the value before the message, so keep that argument order
        // when adding new setters.
        SignalProvider4.setLevelA(value, (SignalProvider4) this.instance);
        return this;
    }

    public final ValueBuilder setLevelB(int value) {
        copyOnWrite();
        SignalProvider4.setLevelB(value, (SignalProvider4) this.instance);
        return this;
    }

    @Override
    public final int getLevelA() {
        return ((SignalProvider4) this.instance).getLevelA();
    }

    @Override
    public final int getLevelB() {
        return ((SignalProvider4) this.instance).getLevelB();
    }

    @Override
    public final boolean getFlagA() {
        return ((SignalProvider4) this.instance).getFlagA();
    }

    @Override
    public final boolean getFlagB() {
        return ((SignalProvider4) this.instance).getFlagB();
    }
}

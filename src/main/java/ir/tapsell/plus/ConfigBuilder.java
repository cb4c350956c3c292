/*
 * Builder for ConfigMessage. Each mutator first calls copyOnWrite, then passes this.instance to a
 * static ConfigMessage method that clears or sets one field, and returns the builder so calls can
 * be chained. Getters read straight from the current instance without calling copyOnWrite, so they
 * show every change made so far.
 */
package ir.tapsell.plus;

public final class ConfigBuilder extends AbstractBuilder2<ConfigMessage, ConfigBuilder> implements ConfigMessageOrBuilder {
    public ConfigBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }

    public final ConfigBuilder clearPrimary() {
        copyOnWrite();
        ConfigMessage.clearPrimary((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigBuilder clearSecondary() {
        copyOnWrite();
        ConfigMessage.clearSecondary((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigBuilder setItem(SignalProvider4 value) {
        copyOnWrite();
        ConfigMessage.setItem((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Builds the given ValueBuilder when this is called, casts the result to SignalProvider4 and
     * stores it through ConfigMessage.setItemValue. That is the same path that
     * setItemValue(SignalProvider4) below uses.
     */
    public final ConfigBuilder setItemFromBuilder(ValueBuilder builder) {
        copyOnWrite();
        ConfigMessage.setItemValue((ConfigMessage) this.instance, (SignalProvider4) builder.build());
        return this;
    }

    public final ConfigBuilder setItemValue(SignalProvider4 value) {
        copyOnWrite();
        ConfigMessage.setItemValue((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder setSource(AdInfo value) {
        copyOnWrite();
        ConfigMessage.setSource((ConfigMessage) this.instance, value);
        return this;
    }

    @Override
    public final AdInfo getSource() {
        return ((ConfigMessage) this.instance).getSource();
    }

    @Override
    public final SignalProvider4 getItem() {
        return ((ConfigMessage) this.instance).getItem();
    }

    @Override
    public final boolean getPrimary() {
        return ((ConfigMessage) this.instance).getPrimary();
    }

    @Override
    public final boolean getSecondary() {
        return ((ConfigMessage) this.instance).getSecondary();
    }
}

/*
 * Builder for AdSignalConfig messages with three optional parts: a VideoErrorMessage, a
 * SignalProvider4 and an AdInfo. Every setter and clearer calls copyOnWrite first, then changes
 * the wrapped instance through a static AdSignalConfig helper and returns this for chaining. The
 * has and get methods read the current instance directly.
 */
package ir.tapsell.plus;

public final class UtMessageBuilder extends AbstractBuilder2<AdSignalConfig, UtMessageBuilder> implements AdSignalConfigOrBuilder {
    public UtMessageBuilder(GeneratedMessage2 defaultInstance) {
        super(defaultInstance);
    }

    public final UtMessageBuilder clearPrimary() {
        copyOnWrite();
        AdSignalConfig.clearPrimary((AdSignalConfig) this.instance);
        return this;
    }

    public final UtMessageBuilder clearSecondary() {
        copyOnWrite();
        AdSignalConfig.clearSecondary((AdSignalConfig) this.instance);
        return this;
    }

    public final UtMessageBuilder clearTertiary() {
        copyOnWrite();
        AdSignalConfig.clearTertiary((AdSignalConfig) this.instance);
        return this;
    }

    /**
     * setPrimary and setPrimaryValue both take a VideoErrorMessage but call different
     * AdSignalConfig helpers. The secondary pair, setSecondary and setSecondaryValue, also call
     * different helpers.
     */
    public final UtMessageBuilder setPrimary(VideoErrorMessage videoErrorMessage) {
        copyOnWrite();
        AdSignalConfig.setPrimary((AdSignalConfig) this.instance, videoErrorMessage);
        return this;
    }

    public final UtMessageBuilder setSecondary(SignalProvider4 signalProvider4) {
        copyOnWrite();
        AdSignalConfig.setSecondary((AdSignalConfig) this.instance, signalProvider4);
        return this;
    }

    public final UtMessageBuilder setTertiaryBuilder(XsMessageBuilder xsMessageBuilder) {
        copyOnWrite();
        // Builds the given XsMessageBuilder and stores the result through
        // AdSignalConfig.setPrimaryValue, the same helper setPrimaryValue uses for a finished
        // message.
        AdSignalConfig.setPrimaryValue((AdSignalConfig) this.instance, (VideoErrorMessage) xsMessageBuilder.build());
        return this;
    }

    public final UtMessageBuilder setPrimaryValue(VideoErrorMessage videoErrorMessage) {
        copyOnWrite();
        AdSignalConfig.setPrimaryValue((AdSignalConfig) this.instance, videoErrorMessage);
        return this;
    }

    public final UtMessageBuilder setSecondaryBuilder(ValueBuilder valueBuilder) {
        copyOnWrite();
        // The ValueBuilder is built and cast to SignalProvider4, then stored through
        // setSecondaryValue. A built value of any other type fails the cast with
        // ClassCastException.
        AdSignalConfig.setSecondaryValue((AdSignalConfig) this.instance, (SignalProvider4) valueBuilder.build());
        return this;
    }

    public final UtMessageBuilder setSecondaryValue(SignalProvider4 signalProvider4) {
        copyOnWrite();
        AdSignalConfig.setSecondaryValue((AdSignalConfig) this.instance, signalProvider4);
        return this;
    }

    /**
     * In this builder the AdInfo part has only this value setter, with no builder overload.
     */
    public final UtMessageBuilder setTertiaryValue(AdInfo adInfo) {
        copyOnWrite();
        AdSignalConfig.setTertiaryValue((AdSignalConfig) this.instance, adInfo);
        return this;
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final AdInfo getAdInfo() {
        // Reads skip copyOnWrite and go to the current instance, so they reflect every change made
        // through this builder so far.
        return ((AdSignalConfig) this.instance).getAdInfo();
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final SignalProvider4 getSignalProvider() {
        return ((AdSignalConfig) this.instance).getSignalProvider();
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final VideoErrorMessage getVideoError() {
        return ((AdSignalConfig) this.instance).getVideoError();
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final boolean hasAdInfo() {
        return ((AdSignalConfig) this.instance).hasAdInfo();
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final boolean hasSignalProvider() {
        return ((AdSignalConfig) this.instance).hasSignalProvider();
    }

    @Override // ir.tapsell.plus.AdSignalConfigOrBuilder
    public final boolean hasVideoError() {
        return ((AdSignalConfig) this.instance).hasVideoError();
    }
}

/*
 * Builder over a ConfigMessage. Every getter reads the wrapped instance directly, without calling
 * copyOnWrite. Every setter and clear method first calls copyOnWrite and then applies exactly one
 * static ConfigMessage mutator. Each mutator returns this, so calls can be chained.
 */
package ir.tapsell.plus;

public final class RequestBuilder3 extends AbstractBuilder2<ConfigMessage, RequestBuilder3> implements ConfigView {
    public RequestBuilder3(GeneratedMessage2 generatedMessage) {
        super(generatedMessage);
    }

    /**
     * All ConfigView accessors follow this pattern: they cast this.instance to ConfigMessage and
     * return its value unchanged.
     */
    @Override
    public final boolean isActive() {
        return ((ConfigMessage) this.instance).isActive();
    }

    @Override
    public final boolean isEnabled() {
        return ((ConfigMessage) this.instance).isEnabled();
    }

    @Override
    public final int getCount() {
        return ((ConfigMessage) this.instance).getCount();
    }

    @Override
    public final int getLevel() {
        return ((ConfigMessage) this.instance).getLevel();
    }

    @Override
    public final int getCode() {
        return ((ConfigMessage) this.instance).getCode();
    }

    @Override
    public final long getTimestamp() {
        return ((ConfigMessage) this.instance).getTimestamp();
    }

    @Override
    public final AdInfo getKind() {
        return ((ConfigMessage) this.instance).getKind();
    }

    @Override
    public final VideoErrorMessage getPayload() {
        return ((ConfigMessage) this.instance).getPayload();
    }

    /**
     * The has-methods cover primary through quaternary; quinary and senary can be cleared below
     * but have no has-method here.
     */
    @Override
    public final boolean hasPrimary() {
        return ((ConfigMessage) this.instance).hasPrimary();
    }

    @Override
    public final boolean hasSecondary() {
        return ((ConfigMessage) this.instance).hasSecondary();
    }

    @Override
    public final boolean hasTertiary() {
        return ((ConfigMessage) this.instance).hasTertiary();
    }

    @Override
    public final boolean hasQuaternary() {
        return ((ConfigMessage) this.instance).hasQuaternary();
    }

    public final RequestBuilder3 clearPrimary() {
        // Every mutator keeps this order, copyOnWrite first and then the static mutator on the
        // current instance; a new mutator should do the same.
        copyOnWrite();
        ConfigMessage.clearPrimary((ConfigMessage) instance);
        return this;
    }

    public final RequestBuilder3 clearQuaternary() {
        copyOnWrite();
        ConfigMessage.clearQuaternary((ConfigMessage) instance);
        return this;
    }

    public final RequestBuilder3 clearQuinary() {
        copyOnWrite();
        ConfigMessage.clearQuinary((ConfigMessage) instance);
        return this;
    }

    public final RequestBuilder3 clearSecondary() {
        copyOnWrite();
        ConfigMessage.clearSecondary((ConfigMessage) instance);
        return this;
    }

    public final RequestBuilder3 clearSenary() {
        copyOnWrite();
        ConfigMessage.clearSenary((ConfigMessage) instance);
        return this;
    }

    public final RequestBuilder3 clearTertiary() {
        copyOnWrite();
        ConfigMessage.clearTertiary((ConfigMessage) instance);
        return this;
    }

    /**
     * Calls build() on the given builder at this point and stores the result through
     * ConfigMessage.setPayloadValue, the same mutator that setPayloadValue(VideoErrorMessage)
     * uses.
     */
    public final RequestBuilder3 setBuilderPayload(VideoErrorMessageBuilder builder) {
        copyOnWrite();
        ConfigMessage.setPayloadValue((ConfigMessage) instance, (VideoErrorMessage) builder.build());
        return this;
    }

    public final RequestBuilder3 setCode(int code) {
        copyOnWrite();
        ConfigMessage.setCode((ConfigMessage) instance, code);
        return this;
    }

    public final RequestBuilder3 setCount(int count) {
        copyOnWrite();
        ConfigMessage.setCount((ConfigMessage) instance, count);
        return this;
    }

    public final RequestBuilder3 setKind(AdInfo kind) {
        copyOnWrite();
        ConfigMessage.setKind((ConfigMessage) instance, kind);
        return this;
    }

    public final RequestBuilder3 setLevel(int i) {
        copyOnWrite();
        ConfigMessage.setLevel((ConfigMessage) instance, i);
        return this;
    }

    /**
     * Unlike setPayloadValue and setBuilderPayload, this goes through ConfigMessage.setPayload, a
     * different static mutator, even though it takes the same argument type.
     */
    public final RequestBuilder3 setPayload(VideoErrorMessage payload) {
        copyOnWrite();
        ConfigMessage.setPayload((ConfigMessage) instance, payload);
        return this;
    }

    public final RequestBuilder3 setPayloadValue(VideoErrorMessage payload) {
        copyOnWrite();
        ConfigMessage.setPayloadValue((ConfigMessage) instance, payload);
        return this;
    }

    /**
     * The timestamp is a long, while count, level and code are ints.
     */
    public final RequestBuilder3 setTimestamp(long j) {
        copyOnWrite();
        ConfigMessage.setTimestamp((ConfigMessage) instance, j);
        return this;
    }
}

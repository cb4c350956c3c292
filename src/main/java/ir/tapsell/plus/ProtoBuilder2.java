/*
 * A mutable builder over a Proto message with five fields: count, size, index, value type and
 * error. Every setter, clear and merge first calls copyOnWrite, then delegates to a static Proto
 * method on instance and returns this so calls can be chained. Getters and has-checks read
 * instance directly without copying.
 */
package ir.tapsell.plus;

public final class ProtoBuilder2 extends AbstractBuilder2<Proto, ProtoBuilder2> implements ProtoOrBuilder {
    public final ProtoBuilder2 clearCount() {
        // Each mutator calls copyOnWrite before touching instance. Any new mutator must keep that
        // order so its change is made on the copy that copyOnWrite prepares.
        copyOnWrite();
        Proto.clearCount((Proto) this.instance);
        return this;
    }

    public final ProtoBuilder2 clearSize() {
        copyOnWrite();
        Proto.clearSize((Proto) this.instance);
        return this;
    }

    public final ProtoBuilder2 clearIndex() {
        copyOnWrite();
        Proto.clearIndex((Proto) this.instance);
        return this;
    }

    public final ProtoBuilder2 clearValueType() {
        copyOnWrite();
        Proto.clearValueType((Proto) this.instance);
        return this;
    }

    public final ProtoBuilder2 clearError() {
        copyOnWrite();
        Proto.clearError((Proto) this.instance);
        return this;
    }

    /**
     * mergeError passes the message to Proto.mergeError to be combined with the current error,
     * whereas setError replaces the error outright.
     */
    public final ProtoBuilder2 mergeError(VideoErrorMessage errorMessage) {
        copyOnWrite();
        Proto.mergeError((Proto) this.instance, errorMessage);
        return this;
    }

    /**
     * This overload calls build on the given builder and stores the resulting VideoErrorMessage;
     * the builder itself is not kept.
     */
    public final ProtoBuilder2 setError(XsMessageBuilder xsMessageBuilder) {
        copyOnWrite();
        Proto.setError((Proto) this.instance, (VideoErrorMessage) xsMessageBuilder.build());
        return this;
    }

    public final ProtoBuilder2 setError(VideoErrorMessage errorMessage) {
        copyOnWrite();
        Proto.setError((Proto) this.instance, errorMessage);
        return this;
    }

    public final ProtoBuilder2 setValueType(AdInfo valueType) {
        copyOnWrite();
        Proto.setValueType((Proto) this.instance, valueType);
        return this;
    }

    public final ProtoBuilder2 setCount(int value) {
        copyOnWrite();
        Proto.setCount((Proto) this.instance, value);
        return this;
    }

    public final ProtoBuilder2 setSize(int value) {
        copyOnWrite();
        Proto.setSize((Proto) this.instance, value);
        return this;
    }

    public final ProtoBuilder2 setIndex(int value) {
        copyOnWrite();
        Proto.setIndex((Proto) this.instance, value);
        return this;
    }

    /**
     * Getters read the current instance without copying, so they reflect every mutator applied so
     * far.
     */
    @Override
    public final int getCount() {
        return ((Proto) this.instance).getCount();
    }

    @Override
    public final int getSize() {
        return ((Proto) this.instance).getSize();
    }

    @Override
    public final int getIndex() {
        return ((Proto) this.instance).getIndex();
    }

    @Override
    public final AdInfo getValueType() {
        return ((Proto) this.instance).getValueType();
    }

    @Override
    public final VideoErrorMessage getError() {
        return ((Proto) this.instance).getError();
    }

    @Override
    public final boolean hasCount() {
        return ((Proto) this.instance).hasCount();
    }

    @Override
    public final boolean hasSize() {
        return ((Proto) this.instance).hasSize();
    }

    @Override
    public final boolean hasIndex() {
        return ((Proto) this.instance).hasIndex();
    }

    @Override
    public final boolean hasValueType() {
        return ((Proto) this.instance).hasValueType();
    }

    @Override
    public final boolean hasError() {
        return ((Proto) this.instance).hasError();
    }

    /**
     * Constructs the builder over the given GeneratedMessage2 through AbstractBuilder2; no field
     * is set here.
     */
    public ProtoBuilder2(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}

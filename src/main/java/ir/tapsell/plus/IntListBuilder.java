/*
 * Exposes an IntList message as a builder, holding it in the inherited instance field. Every
 * getter reads straight from that instance. Every mutator calls copyOnWrite first, then applies
 * the matching static IntList method to the instance, and returns this so calls can be chained. A
 * new mutator should follow the same order, with copyOnWrite before the IntList call.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends AbstractBuilder2<IntList, IntListBuilder> implements IntListOrBuilder {
    public IntListBuilder(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public final boolean hasType() {
        return ((IntList) this.instance).hasType();
    }

    @Override
    public final boolean hasName() {
        return ((IntList) this.instance).hasName();
    }

    @Override
    public final boolean isPacked() {
        return ((IntList) this.instance).isPacked();
    }

    @Override
    public final SignalProvider4 getProvider() {
        return ((IntList) this.instance).getProvider();
    }

    @Override
    public final ByteStringView getBytes() {
        return ((IntList) this.instance).getBytes();
    }

    @Override
    public final String getName() {
        return ((IntList) this.instance).getName();
    }

    @Override
    public final EnumValue2 getType() {
        return ((IntList) this.instance).getType();
    }

    @Override
    public final int size() {
        return ((IntList) this.instance).size();
    }

    @Override
    public final List<Integer> getValuesList() {
        // The list is wrapped in an unmodifiable view, so calling add, set or remove on the
        // returned list throws UnsupportedOperationException instead of changing the message
        // behind the builder.
        return Collections.unmodifiableList(((IntList) this.instance).getValuesList());
    }

    @Override
    public final int getValue(int i) {
        // No bounds check is done here; the index goes to IntList as given.
        return ((IntList) this.instance).getValue(i);
    }

    public final IntListBuilder setTypeA(SignalProvider4 provider) {
        copyOnWrite();
        IntList.setTypeA((IntList) this.instance, provider);
        return this;
    }

    public final IntListBuilder setTypeC(EnumValue2 enumValue2) {
        copyOnWrite();
        IntList.setTypeC((IntList) this.instance, enumValue2);
        return this;
    }

    public final IntListBuilder setName(String str) {
        copyOnWrite();
        IntList.setName((IntList) this.instance, str);
        return this;
    }

    public final IntListBuilder setNameBytes(ByteStringView bytes) {
        copyOnWrite();
        IntList.setNameBytes((IntList) this.instance, bytes);
        return this;
    }

    public final IntListBuilder setTypeB(SignalProvider4 provider) {
        copyOnWrite();
        IntList.setTypeB((IntList) this.instance, provider);
        return this;
    }

    /**
     * Replaces the value at an existing index, while addValues appends a value at the end and
     * addAllValues appends every element of an iterable in order.
     */
    public final IntListBuilder setValue(int index, int value) {
        copyOnWrite();
        IntList.setValue((IntList) this.instance, index, value);
        return this;
    }

    public final IntListBuilder clearValues() {
        copyOnWrite();
        IntList.clearValues((IntList) this.instance);
        return this;
    }

    public final IntListBuilder clearB() {
        copyOnWrite();
        IntList.clearB((IntList) this.instance);
        return this;
    }

    public final IntListBuilder clearC() {
        copyOnWrite();
        IntList.clearC((IntList) this.instance);
        return this;
    }

    /**
     * The builder is built once, at the time of this call. Later changes to that builder do not
     * reach this list. The result must be a SignalProvider4, or the cast throws
     * ClassCastException.
     */
    public final IntListBuilder setTypeB(ValueBuilder builder) {
        copyOnWrite();
        IntList.setTypeB((IntList) this.instance, (SignalProvider4) builder.build());
        return this;
    }

    /**
     * The iterable is handed to IntList as it is; this method neither filters nor copies it.
     */
    public final IntListBuilder addAllValues(Iterable<? extends Integer> iterable) {
        copyOnWrite();
        IntList.addAllValues((IntList) this.instance, iterable);
        return this;
    }

    public final IntListBuilder addValues(int i) {
        copyOnWrite();
        IntList.addValues((IntList) this.instance, i);
        return this;
    }

    public final IntListBuilder clearA() {
        copyOnWrite();
        IntList.clearA((IntList) this.instance);
        return this;
    }
}

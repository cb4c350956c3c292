/*
 * A mutable builder around an ItemList held in `instance`. Every mutator calls copyOnWrite first,
 * then hands `instance` to a static ItemList method, and returns this so calls can be chained. The
 * *Builder variants call build() on the builder they are given and store the result cast to Item,
 * IntList or OptionValue. Getters, including the zz* ones, read `instance` directly and do not
 * call copyOnWrite. Any new mutator should keep the same copyOnWrite-then-delegate order as the
 * existing ones.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends AbstractBuilder2<ItemList, ItemListBuilder> implements ItemListOrBuilder {
    @Override
    public final Item getItem(int index) {
        // Reads through to the current instance without copyOnWrite, so it reflects every mutation
        // made so far.
        return ((ItemList) instance).getItem(index);
    }

    public final ItemListBuilder addAllItems(Iterable<? extends Item> iterable) {
        copyOnWrite();
        ItemList.addAllItems((ItemList) this.instance, iterable);
        return this;
    }

    public final ItemListBuilder addItemBuilder(MessageBuilder3 messageBuilder) {
        copyOnWrite();
        // build() runs at the moment of adding, so later changes to messageBuilder do not reach
        // the Item stored here.
        ItemList.addItem((ItemList) this.instance, (Item) messageBuilder.build());
        return this;
    }

    public final ItemListBuilder addItem(Item item) {
        copyOnWrite();
        ItemList.addItem((ItemList) this.instance, item);
        return this;
    }

    @Override
    public final List<Item> getItemList() {
        // Returns a read-only view, so callers must use the add/set mutators instead of changing
        // the list directly.
        return Collections.unmodifiableList(((ItemList) this.instance).getItemList());
    }

    public final ItemListBuilder setItemBuilder(int i, MessageBuilder3 messageBuilder) {
        copyOnWrite();
        ItemList.setItem((ItemList) this.instance, i, (Item) messageBuilder.build());
        return this;
    }

    public final ItemListBuilder setItem(int i, Item item) {
        copyOnWrite();
        ItemList.setItem((ItemList) this.instance, i, item);
        return this;
    }

    public final ItemListBuilder clearStringField() {
        copyOnWrite();
        ItemList.clearStringField((ItemList) this.instance);
        return this;
    }

    public final ItemListBuilder clearBoolField() {
        copyOnWrite();
        ItemList.clearBoolField((ItemList) this.instance);
        return this;
    }

    public final ItemListBuilder clearIntField() {
        copyOnWrite();
        ItemList.clearIntField((ItemList) this.instance);
        return this;
    }

    public final ItemListBuilder clearEnumField() {
        copyOnWrite();
        ItemList.clearEnumField((ItemList) this.instance);
        return this;
    }

    public final ItemListBuilder setRequestValue(IntList intList) {
        copyOnWrite();
        ItemList.setRequestValue((ItemList) this.instance, intList);
        return this;
    }

    /**
     * Calls ItemList.setOption, which is a different method from the ItemList.setOptionValue used
     * by setOptionValue and setOptionBuilder. Keep the two paths apart when changing either.
     */
    public final ItemListBuilder setOption(OptionValue option) {
        copyOnWrite();
        ItemList.setOption((ItemList) this.instance, option);
        return this;
    }

    public final ItemListBuilder setCount(int i) {
        copyOnWrite();
        ItemList.setCount((ItemList) this.instance, i);
        return this;
    }

    public final ItemListBuilder setNestedBuilder(IntListBuilder intListBuilder) {
        copyOnWrite();
        ItemList.setNested((ItemList) this.instance, (IntList) intListBuilder.build());
        return this;
    }

    public final ItemListBuilder setNested(IntList intList) {
        copyOnWrite();
        ItemList.setNested((ItemList) this.instance, intList);
        return this;
    }

    public final ItemListBuilder setOptionBuilder(ValueBuilder valueBuilder) {
        copyOnWrite();
        ItemList.setOptionValue((ItemList) this.instance, (OptionValue) valueBuilder.build());
        return this;
    }

    public final ItemListBuilder setOptionValue(OptionValue option) {
        copyOnWrite();
        ItemList.setOptionValue((ItemList) this.instance, option);
        return this;
    }

    public final ItemListBuilder setExtra(AdInfo adInfo) {
        copyOnWrite();
        ItemList.setExtra((ItemList) this.instance, adInfo);
        return this;
    }

    /**
     * Stores through ItemList.setEntry, not ItemList.setItem, which setItem and setItemBuilder
     * use.
     */
    public final ItemListBuilder setEntryBuilder(int i, MessageBuilder3 messageBuilder) {
        copyOnWrite();
        ItemList.setEntry((ItemList) this.instance, i, (Item) messageBuilder.build());
        return this;
    }

    public final ItemListBuilder setEntry(int i, Item item) {
        copyOnWrite();
        ItemList.setEntry((ItemList) this.instance, i, item);
        return this;
    }

    @Override
    public final boolean zzA() {
        return ((ItemList) this.instance).zzA();
    }

    @Override
    public final boolean zzB() {
        return ((ItemList) this.instance).zzB();
    }

    @Override
    public final int zza() {
        return ((ItemList) this.instance).zza();
    }

    @Override
    public final AdInfo zzb() {
        return ((ItemList) this.instance).zzb();
    }

    @Override
    public final IntList zzc() {
        return ((ItemList) this.instance).zzc();
    }

    @Override
    public final OptionValue zzx() {
        return ((ItemList) this.instance).zzx();
    }

    @Override
    public final boolean zzz() {
        return ((ItemList) this.instance).zzz();
    }

    /**
     * Hands the wrapped message to AbstractBuilder2, which supplies `instance` and copyOnWrite.
     */
    public ItemListBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}

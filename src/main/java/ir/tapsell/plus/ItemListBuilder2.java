package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;

/**
 * Exposes an ItemList message as a builder over the inherited instance field. Getters read from
 * that instance, and getItemsList returns a read-only view of the items. Each mutator calls
 * copyOnWrite, passes the instance to the matching static ItemList method, and returns this for
 * chaining. The overloads that take an ItemMessageBuilder first build a message and then take the
 * same path as the overloads that take an ItemMessage.
 */
public final class ItemListBuilder2 extends AbstractBuilder2<ItemList, ItemListBuilder2> implements ItemListOrBuilder {
    public ItemListBuilder2(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public final boolean hasName() {
        return ((ItemList) instance).hasName();
    }

    @Override
    public final boolean isInitialized() {
        return ((ItemList) instance).isInitialized();
    }

    @Override
    public final boolean hasLimit() {
        return ((ItemList) instance).hasLimit();
    }

    @Override
    public final boolean hasOffset() {
        return ((ItemList) instance).hasOffset();
    }

    @Override
    public final List<ItemMessage> getItemsList() {
        // The unmodifiable wrapper makes add, set and remove on the returned list throw
        // UnsupportedOperationException, so items can only change through the builder's own
        // methods.
        return Collections.unmodifiableList(((ItemList) instance).getItemsList());
    }

    @Override
    public final int size() {
        return ((ItemList) instance).size();
    }

    @Override
    public final ItemMessage get(int index) {
        // The index is forwarded unchecked; bounds are left to ItemList.
        return ((ItemList) instance).get(index);
    }

    /**
     * getKind, getKindA and getKindB each read their own EnumValue2 field, and each is paired with
     * its own setter below.
     */
    @Override
    public final EnumValue2 getKind() {
        return ((ItemList) instance).getKind();
    }

    @Override
    public final EnumValue2 getKindA() {
        return ((ItemList) instance).getKindA();
    }

    @Override
    public final EnumValue2 getKindB() {
        return ((ItemList) instance).getKindB();
    }

    @Override
    public final String getName() {
        return ((ItemList) instance).getName();
    }

    @Override
    public final ByteStringView getNameBytes() {
        return ((ItemList) instance).getNameBytes();
    }

    public final ItemListBuilder2 addAllItems(Iterable<? extends ItemMessage> itemList) {
        copyOnWrite();
        ItemList.addAllItems((ItemList) instance, itemList);
        return this;
    }

    /**
     * build is called once, at this point, and the result is cast to ItemMessage. Later changes to
     * the builder are not seen, and a build result of another type throws ClassCastException.
     */
    public final ItemListBuilder2 addItems(ItemMessageBuilder builder) {
        copyOnWrite();
        ItemList.addItem((ItemList) instance, (ItemMessage) builder.build());
        return this;
    }

    public final ItemListBuilder2 addItem(ItemMessage itemMessage) {
        copyOnWrite();
        ItemList.addItem((ItemList) instance, itemMessage);
        return this;
    }

    /**
     * Builds the message right away and then replaces the item at index through ItemList.setItem,
     * the same as the ItemMessage overload below.
     */
    public final ItemListBuilder2 setItem(int index, ItemMessageBuilder builder) {
        copyOnWrite();
        ItemList.setItem((ItemList) instance, index, (ItemMessage) builder.build());
        return this;
    }

    public final ItemListBuilder2 setItem(int index, ItemMessage itemMessage) {
        copyOnWrite();
        ItemList.setItem((ItemList) instance, index, itemMessage);
        return this;
    }

    public final ItemListBuilder2 clearItems() {
        copyOnWrite();
        ItemList.clearItems((ItemList) instance);
        return this;
    }

    public final ItemListBuilder2 clearA() {
        copyOnWrite();
        ItemList.clearA((ItemList) instance);
        return this;
    }

    public final ItemListBuilder2 clearB() {
        copyOnWrite();
        ItemList.clearB((ItemList) instance);
        return this;
    }

    public final ItemListBuilder2 clearC() {
        copyOnWrite();
        ItemList.clearC((ItemList) instance);
        return this;
    }

    public final ItemListBuilder2 clearD() {
        copyOnWrite();
        ItemList.clearD((ItemList) instance);
        return this;
    }

    /**
     * The value is passed to ItemList as given, with no range check here.
     */
    public final ItemListBuilder2 setCount(int value) {
        copyOnWrite();
        ItemList.setCount((ItemList) instance, value);
        return this;
    }

    public final ItemListBuilder2 setKind(EnumValue2 enumValue) {
        copyOnWrite();
        ItemList.setKind((ItemList) instance, enumValue);
        return this;
    }

    /**
     * setName takes a String and setNameBytes takes a ByteStringView; both go to ItemList, which
     * holds the single name that getName and getNameBytes read back.
     */
    public final ItemListBuilder2 setName(String name) {
        copyOnWrite();
        ItemList.setName((ItemList) instance, name);
        return this;
    }

    public final ItemListBuilder2 setNameBytes(ByteStringView value) {
        copyOnWrite();
        ItemList.setNameBytes((ItemList) instance, value);
        return this;
    }

    public final ItemListBuilder2 setKindA(EnumValue2 enumValue) {
        copyOnWrite();
        ItemList.setKindA((ItemList) instance, enumValue);
        return this;
    }

    public final ItemListBuilder2 setKindB(EnumValue2 enumValue) {
        copyOnWrite();
        ItemList.setKindB((ItemList) instance, enumValue);
        return this;
    }

    /**
     * Goes through ItemList.setItemAt rather than ItemList.setItem. The two builder method pairs
     * are separate routes into ItemList and are not aliases of each other here.
     */
    public final ItemListBuilder2 setItemAt(int index, ItemMessageBuilder builder) {
        copyOnWrite();
        ItemList.setItemAt((ItemList) instance, index, (ItemMessage) builder.build());
        return this;
    }

    public final ItemListBuilder2 setItemAt(int index, ItemMessage itemMessage) {
        copyOnWrite();
        ItemList.setItemAt((ItemList) instance, index, itemMessage);
        return this;
    }
}

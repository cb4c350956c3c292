/*
 * Protobuf-lite style message holding a repeated list of ItemMessage values. One default instance,
 * registered in the static block, serves as the prototype for every static parse and builder
 * method. dynamicMethod answers the runtime's requests for the schema, new instances, builders and
 * the parser. The items list starts as a shared empty list, and the add, insert, remove and set
 * mutators call ensureItemsMutable to give the instance its own list before writing.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ItemListMessage2 extends
        GeneratedMessage2<ItemListMessage2, ItemListBuilder>
                implements ItemListMessageOrBuilder {
  public static final int VERSION = 1;
  /**
   * Returned by both getDefaultInstance and getDefaultMessage and passed as the prototype to every
   * parse overload.
   */
  private static final ItemListMessage2 defaultInstance;

  static {
    defaultInstance = new ItemListMessage2();
    GeneratedMessage2
            .registerDefaultInstance(ItemListMessage2.class, defaultInstance);
  }

  /**
   * Starts as the shared EMPTY list, so nothing may write to it until ensureItemsMutable has
   * replaced it.
   */
  private ProtoList<ItemMessage> items = MutableObjectArrayList.EMPTY;

  /**
   * Each parse overload delegates to GeneratedMessage2 with the default instance as prototype; the
   * byte array, ByteBuffer and ByteSource forms throw only ParseException2, while the stream and
   * CodedInput forms throw IOException.
   */
  public static ItemListMessage2 parseFrom(InputStream input) throws IOException {
    return GeneratedMessage2.parseFrom(defaultInstance, input);
  }
  public static ItemListMessage2 parseFrom(
          InputStream input,
          ExtensionRegistry extensionRegistry)
          throws IOException {
    return GeneratedMessage2.parseFrom(defaultInstance, input, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(ByteSource data)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data);
  }
  public static ItemListMessage2 parseFrom(CodedInput input)
          throws IOException {
    return GeneratedMessage2.parseFrom(defaultInstance, input);
  }
  public static ItemListMessage2 parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessage2.parseDelimitedFrom(defaultInstance, input);
  }
  public static ItemListMessage2 parseFrom(ByteBuffer data)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data);
  }
  public static ItemListMessage2 parseFrom(byte[] data)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data);
  }

  public static ItemListMessage2 parseFrom(
          ByteSource data, ExtensionRegistry extensionRegistry)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(
          CodedInput input, ExtensionRegistry extensionRegistry)
          throws IOException {
    return GeneratedMessage2.parseFrom(defaultInstance, input, extensionRegistry);
  }
  public static ItemListMessage2 parseDelimitedFrom(
          InputStream input, ExtensionRegistry extensionRegistry)
          throws IOException {
    return GeneratedMessage2.parseDelimitedFrom(defaultInstance, input, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(
          ByteBuffer data, ExtensionRegistry extensionRegistry)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(
          byte[] data, ExtensionRegistry extensionRegistry)
          throws ParseException2 {
    return GeneratedMessage2.parseFrom(defaultInstance, data, extensionRegistry);
  }

  /**
   * Returns the parser that the default instance creates lazily in the parser case of
   * dynamicMethod.
   */
  public static Parser<ItemListMessage2> parser() {
    return defaultInstance.getParserForType();
  }

  public static void addAllItems(
          ItemListMessage2 instance,
          Iterable values) {
    instance.ensureItemsMutable();
    // Unlike the single-item mutators, this one makes no null check on instance or values before
    // copying.
    BaseMessage.addAll(values, instance.items);
  }
  public static void addItem(ItemListMessage2 instance, ItemMessage value) {
    // The getClass calls act as null checks: a null instance or value throws NullPointerException
    // before the list is touched.
    instance.getClass();
    value.getClass();
    instance.ensureItemsMutable();
    instance.items.add(value);
  }
  public static void insertItem(ItemListMessage2 instance, int index, ItemMessage value) {
    instance.getClass();
    value.getClass();
    instance.ensureItemsMutable();
    instance.items.add(index, value);
  }
  public static void clearItems(ItemListMessage2 instance) {
    instance.getClass();
    // The list is replaced, not emptied, so a list returned earlier by getItemsList keeps its
    // contents.
    instance.items = MutableObjectArrayList.EMPTY;
  }

  /**
   * The int is a position, so this removes by index, not by element.
   */
  public static void removeItem(ItemListMessage2 instance, int value) {
    instance.ensureItemsMutable();
    instance.items.remove(value);
  }
  public static void setItem(ItemListMessage2 instance, int index, ItemMessage value) {
    instance.getClass();
    value.getClass();
    instance.ensureItemsMutable();
    instance.items.set(index, value);
  }


  public static ItemListBuilder newBuilder() {
    return (ItemListBuilder)
            defaultInstance.createBuilder();
  }
  /**
   * The builder starts from the given prototype rather than from the empty default.
   */
  public static ItemListBuilder newBuilder(ItemListMessage2 prototype) {
    return (ItemListBuilder)
            defaultInstance.createBuilder(prototype);
  }


  public static ItemListMessage2 getDefaultInstance() {
    return defaultInstance;
  }


  public static ItemListMessage2 getDefaultMessage() {
    return defaultInstance;
  }
  /**
   * Returns the internal list itself, not a copy, as getItemsList also does.
   */
  public final List<? extends ItemMessageOrBuilder>
  getItemOrBuilderList() {
    return items;
  }

  @Override
  public final int getItemsCount() {
    return this.items.size();
  }
  @Override
  public final ItemMessage getItems(int index) {
    return this.items.get(index);
  }

  public final ItemMessageOrBuilder getItemOrBuilder(
          int index) {
    return (items.get(index));
  }

  @Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    // Dispatch is by the ordinal of MethodToInvoke, so the case numbers depend on that enum's
    // declaration order; cases 0 and 1 return the constants byte 1 and null, and an unknown
    // ordinal throws UnsupportedOperationException.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      // message schema
      case 2: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "",
                ItemMessage.class,
        };
        String info =
                "";
        return new SchemaInfo(defaultInstance, info, objects);
      }
      // new mutable instance
      case 3: {
        // A fresh instance starts with the shared EMPTY item list, like the default instance.
        return new ItemListMessage2();
      }
      // new builder
      case 4: {
        return new ItemListBuilder(
                ItemListMessage2.getDefaultInstance());
      }
      // default instance
      case 5: {
        return defaultInstance;
      }
      // lazily created parser
      case 6: {
        // Double-checked locking: the volatile read avoids taking the lock once the parser exists,
        // and the second read inside the lock stops two threads from each creating one.
        Parser<ItemListMessage2> parser = ItemListMessage2.parser;
        if (parser == null) {
          synchronized (ItemListMessage2.class) {
            parser = ItemListMessage2.parser;
            if (parser == null) {
              parser =
                      new ParserImpl();
              ItemListMessage2.parser = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  /**
   * volatile, so a parser published by one thread is seen fully constructed by others.
   */
  private static volatile Parser<ItemListMessage2> parser;



  @Override
  public final List<ItemMessage> getItemsList() {
    return items;
  }


  /**
   * Copy-on-write: the first mutation after construction or clearItems swaps the unmodifiable list
   * for a modifiable copy, and later mutations reuse that copy.
   */
  public final void ensureItemsMutable() {
    ProtoList<ItemMessage> tmp = this.items;
    if (!tmp.isModifiable()) {
      this.items =
              GeneratedMessage2.mutableCopy(tmp);
    }
  }

}

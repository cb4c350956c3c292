/*
 * Defines four lite message types that nest into a tree. A Container holds an EventBatch as meta
 * and a list of Attribute children, and an EventBatch holds a list of EventRecord items. An
 * EventRecord has a name and a list of Attributes, and an Attribute carries a typed value plus its
 * own Attribute children. Each type keeps one shared default instance, registered with LiteMessage
 * when its class initializes, and serves its LiteMessage base through dispatch, which picks an
 * action from ProtoMethodMap.ORDINALS. Getters read fields directly, falling back to a default
 * where meta is unset or the stored type number is unknown.
 */
package ir.tapsell.plus;

import java.util.List;

public final class TrackingProto {
    /**
     * Batch of EventRecord items; apart from the default-instance and parser plumbing, it only
     * exposes read access to that list.
     */
    public static final class EventBatch extends LiteMessage<EventBatch, EventBatch.EventBatchBuilder> implements LiteMessageOrBuilder {
        /**
         * Created and registered in the static block below, so it exists before any static getter
         * can return it.
         */
        private static final TrackingProto.EventBatch DEFAULT_INSTANCE;
        /**
         * Volatile, so a parser that one thread publishes in dispatch is seen fully built by other
         * threads that skip the lock.
         */
        private static volatile MessageParser<TrackingProto.EventBatch> PARSER;

        /**
         * Starts as the shared ProtoArrayList.EMPTY object rather than as a list of its own.
         */
        private ProtoList<TrackingProto.EventRecord> items = ProtoArrayList.EMPTY;

        static {
            EventBatch eventBatch = new EventBatch();
            DEFAULT_INSTANCE = eventBatch;
            LiteMessage.registerDefault(EventBatch.class, eventBatch);
        }

        public static TrackingProto.EventBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Despite its name, this returns the same shared default as getDefaultInstance and creates
         * nothing.
         */
        public static TrackingProto.EventBatch newDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final int getItemsCount() {
            return items.size();
        }
        /**
         * Returns the field itself, so callers see the same list object the message holds.
         */
        public final List<TrackingProto.EventRecord> getItemsList() {
            return items;
        }

        @Override
        public final Object dispatch(int i, Object obj, Object obj2) {
            // i is a 1-based index into ProtoMethodMap.ORDINALS, so i of 0 throws
            // ArrayIndexOutOfBoundsException before any case runs; the looked-up value, not i,
            // picks the case.
            switch (ProtoMethodMap.ORDINALS[i - 1]) {
                case 1:
                    return new EventBatch();
                case 2:
                    // The builder starts from the shared default instance rather than from a new
                    // empty message.
                    return new EventBatch.EventBatchBuilder(EventBatch.getDefaultInstance());
                case 3:
                    // Schema data for the base class: the default instance plus an object array
                    // whose class entry, EventRecord.class, matches the element type of items.
                    Object[] objArr = new Object[]{"", EventRecord.class};
                    EventBatch defaultInstance = EventBatch.DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(defaultInstance, "", objArr);
                case 4:
                    return EventBatch.DEFAULT_INSTANCE;
                case 5:
                    // Double-checked creation: the unlocked read avoids locking once a parser
                    // exists, and the re-read inside the lock stops two racing threads from each
                    // installing one.
                    MessageParser<EventBatch> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventBatch.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.InstanceParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    // Returns the constant byte 1 whatever the other arguments are.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    // Any looked-up value outside 1 to 7 ends up here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Has no members of its own; all building behavior comes from LiteMessage.Builder.
         */
        public static final class EventBatchBuilder extends LiteMessage.Builder<EventBatch, EventBatch.EventBatchBuilder> implements LiteMessageOrBuilder {
            public EventBatchBuilder(LiteMessage defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    /**
     * One named record with a list of Attributes; its dispatch follows the same seven cases as
     * EventBatch and differs only in the types it names.
     */
    public static final class EventRecord extends LiteMessage<TrackingProto.EventRecord, TrackingProto.EventRecord.EventRecordBuilder> implements LiteMessageOrBuilder {
        private static final TrackingProto.EventRecord DEFAULT_INSTANCE;
        private static volatile MessageParser<TrackingProto.EventRecord> PARSER;

        private int bitField0;
        private ProtoList<TrackingProto.Attribute> attributes = ProtoArrayList.EMPTY;
        private String name = "";

        static {
            EventRecord eventRecord = new EventRecord();
            DEFAULT_INSTANCE = eventRecord;
            LiteMessage.registerDefault(EventRecord.class, eventRecord);
        }

        public static TrackingProto.EventRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final String getName() {
            return name;
        }
        public final List<TrackingProto.Attribute> getAttributesList() {
            return attributes;
        }

        @Override
        public final Object dispatch(int i, Object obj, Object obj2) {
            switch (ProtoMethodMap.ORDINALS[i - 1]) {
                case 1:
                    return new EventRecord();
                case 2:
                    return new EventRecord.EventRecordBuilder(EventRecord.getDefaultInstance());
                case 3:
                    // The class entry in this array, Attribute.class, matches the element type of
                    // attributes.
                    Object[] objArr = new Object[]{"", "", "", Attribute.class};
                    EventRecord eventRecord = EventRecord.DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(eventRecord, "", objArr);
                case 4:
                    return EventRecord.DEFAULT_INSTANCE;
                case 5:
                    // Same double-checked, create-once parser logic as in EventBatch.
                    MessageParser<EventRecord> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventRecord.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.InstanceParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class EventRecordBuilder extends LiteMessage.Builder<EventRecord, EventRecord.EventRecordBuilder> implements LiteMessageOrBuilder {
            public EventRecordBuilder(LiteMessage defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    /**
     * Root of the tree: a list of Attribute children plus one EventBatch in meta, which may be
     * null inside the object but is never returned as null.
     */
    public static final class Container extends LiteMessage<TrackingProto.Container, TrackingProto.Container.ContainerBuilder> implements LiteMessageOrBuilder {
        private static final TrackingProto.Container DEFAULT_INSTANCE;
        private static volatile MessageParser<TrackingProto.Container> PARSER;

        private int bitField0;
        private ProtoList<TrackingProto.Attribute> children = ProtoArrayList.EMPTY;
        /**
         * Has no initializer, so it stays null until it is set; getMeta covers that case.
         */
        private TrackingProto.EventBatch meta;

        static {
            Container container = new Container();
            DEFAULT_INSTANCE = container;
            LiteMessage.registerDefault(Container.class, container);
        }

        public static TrackingProto.Container getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final TrackingProto.EventBatch getMeta() {
            TrackingProto.EventBatch meta = this.meta;
            // An unset meta yields the shared EventBatch default instead of null, so this getter
            // alone cannot tell an unset meta from one set to the default.
            return meta == null ? TrackingProto.EventBatch.newDefaultInstance() : meta;
        }
        public final List<TrackingProto.Attribute> getChildrenList() {
            return children;
        }

        @Override
        public final Object dispatch(int i, Object obj, Object obj2) {
            switch (ProtoMethodMap.ORDINALS[i - 1]) {
                case 1:
                    return new Container();
                case 2:
                    return new Container.ContainerBuilder(Container.getDefaultInstance());
                case 3:
                    // Here the class entry is third of four and matches the element type of
                    // children, Attribute.
                    Object[] objArr = new Object[]{"", "", Attribute.class, ""};
                    TrackingProto.Container container = Container.DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(container, "", objArr);
                case 4:
                    return Container.DEFAULT_INSTANCE;
                case 5:
                    MessageParser<TrackingProto.Container> parser = Container.PARSER;
                    if (parser == null) {
                        synchronized (Container.class) {
                            parser = Container.PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.InstanceParser<>();
                                Container.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ContainerBuilder extends LiteMessage.Builder<Container, Container.ContainerBuilder> implements LiteMessageOrBuilder {
            public ContainerBuilder(LiteMessage defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    /**
     * A typed value node: it stores a string, a number and a boolean side by side, a ValueType
     * number in type, a label, and further Attribute children, which makes the structure
     * recursive.
     */
    public static final class Attribute extends LiteMessage<TrackingProto.Attribute, TrackingProto.Attribute.AttributeBuilder> implements LiteMessageOrBuilder {
        private static final TrackingProto.Attribute DEFAULT_INSTANCE;
        private static volatile MessageParser<TrackingProto.Attribute> PARSER;

        private boolean booleanValue;
        private ProtoList<TrackingProto.Attribute> children = ProtoArrayList.EMPTY;
        /**
         * Presence bits read by the has methods: 4 for type, 8 for stringValue and 16 for label.
         */
        private int bitField0;
        private double numberValue;
        private String stringValue = "";
        /**
         * Kept as a raw int; getType converts it and maps any number without a constant to
         * UNKNOWN.
         */
        private int type;
        private String label = "";

        static {
            TrackingProto.Attribute attribute = new TrackingProto.Attribute();
            DEFAULT_INSTANCE = attribute;
            LiteMessage.registerDefault(TrackingProto.Attribute.class, attribute);
        }

        public static TrackingProto.Attribute getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final double getNumberValue() {
            return numberValue;
        }
        /**
         * Example: type 3 gives BOOLEAN, while type 9 makes forNumber return null, so the getter
         * falls back to UNKNOWN.
         */
        public final TrackingProto.Attribute.ValueType getType() {
            TrackingProto.Attribute.ValueType forNumber = TrackingProto.Attribute.ValueType.forNumber(type);
            return forNumber == null ? TrackingProto.Attribute.ValueType.UNKNOWN : forNumber;
        }
        /**
         * Returns the field whether or not bit 8 is set; use hasStringValue to check presence.
         */
        public final String getStringValue() {
            return stringValue;
        }
        public final String getLabel() {
            return label;
        }
        public final List<TrackingProto.Attribute> getChildrenList() {
            return children;
        }
        public final boolean getBooleanValue() {
            return booleanValue;
        }

        /**
         * Example: bitField0 of 12 (8 + 4) makes hasStringValue and hasType true and hasLabel
         * false.
         */
        public final boolean hasStringValue() {
            return (this.bitField0 & 8) != 0;
        }
        public final boolean hasLabel() {
            return (this.bitField0 & 16) != 0;
        }
        public final boolean hasType() {
            return (this.bitField0 & 4) != 0;
        }

        @Override
        public final Object dispatch(int i, Object obj, Object obj2) {
            switch (ProtoMethodMap.ORDINALS[i - 1]) {
                case 1:
                    return new TrackingProto.Attribute();
                case 2:
                    return new Attribute.AttributeBuilder(Attribute.getDefaultInstance());
                case 3:
                    // Nine entries, including the ValueType verifier from getDescriptor and
                    // Attribute.class, the element type of children.
                    Object[] objArr = new Object[]{"", "", ValueType.getDescriptor(), "", Attribute.class, "", "", "", ""};
                    TrackingProto.Attribute attribute = TrackingProto.Attribute.DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(attribute, "", objArr);
                case 4:
                    return TrackingProto.Attribute.DEFAULT_INSTANCE;
                case 5:
                    MessageParser<TrackingProto.Attribute> parser = TrackingProto.Attribute.PARSER;
                    if (parser == null) {
                        synchronized (TrackingProto.Attribute.class) {
                            parser = TrackingProto.Attribute.PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.InstanceParser<>();
                                TrackingProto.Attribute.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Value kinds with fixed numbers 0 to 4; count returns the number and forNumber maps it
         * back to the constant.
         */
        public enum ValueType implements Countable {
            UNKNOWN(0),
            STRING(1),
            NUMBER(2),
            BOOLEAN(3),
            STATEMENT(4);

            private final int number;

            ValueType(int i) {
                this.number = i;
            }

            @Override
            public final String toString() {
                // Includes the identity hash in hex, so the same constant can print differently
                // from one process to the next; compare with count or name() instead.
                return "" + ValueType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + number + "" + name() + "";
            }

            @Override
            public final int count() {
                return number;
            }

            /**
             * Inverse of count for 0 to 4; every other number, negative ones included, returns
             * null, which callers such as getType must handle.
             */
            public static ValueType forNumber(int i) {
                switch (i) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return STRING;
                    case 2:
                        return NUMBER;
                    case 3:
                        return BOOLEAN;
                    case 4:
                        return STATEMENT;
                    default:
                        return null;
                }
            }

            /**
             * Returns the shared ProtoVerifiers.VALUE_TYPE object that Attribute's schema array
             * includes.
             */
            public static EnumValueVerifier getDescriptor() {
                return ProtoVerifiers.VALUE_TYPE;
            }
        }

        /**
         * Like the other builders, declares only a constructor and relies on LiteMessage.Builder
         * for everything else.
         */
        public static final class AttributeBuilder extends LiteMessage.Builder<Attribute, Attribute.AttributeBuilder> implements LiteMessageOrBuilder {
            public AttributeBuilder(LiteMessage defaultInstance) {
                super(defaultInstance);
            }
        }
    }
}

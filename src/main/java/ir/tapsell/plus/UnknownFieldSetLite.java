/*
 * Growable store of protobuf fields that a parser did not recognize, kept as parallel arrays of
 * wire tags and decoded values. mergeFieldFrom reads one field from a CodedInput by its wire type,
 * recursing into groups, and storeField appends it. getSerializedSize and writeTo later give the
 * encoded length and emit the fields in the order they arrived. Writes require isMutable, which
 * makeImmutable clears. The shared default instance starts empty and immutable.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.Arrays;

final class UnknownFieldBuffer {
    /**
     * Shared empty instance with zero-length arrays and writes disabled, so storeField or
     * mergeFieldFrom on it throws UnsupportedOperationException.
     */
    public static final UnknownFieldBuffer DEFAULT_INSTANCE = new UnknownFieldBuffer(0, new int[0], new Object[0], false);
    public int count;
    public boolean isMutable;
    public Object[] objects;
    /**
     * tags[i] holds (fieldNumber << 3) | wireType for objects[i]; only the first count slots are
     * in use, and the rest is spare capacity.
     */
    public int[] tags;
    /**
     * -1 means not yet computed. The first size call caches its result, and storeField does not
     * reset it, so size should be read only after the last field is stored.
     */
    public int memoizedSerializedSize = -1;

    public UnknownFieldBuffer(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldBuffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Concatenates two sets into a new mutable one, first's fields then second's, copying the
     * arrays so neither input changes. Example: counts 2 and 3 give a total of 5, with second's
     * entries in slots 2 to 4.
     */
    public static UnknownFieldBuffer mergeFrom(UnknownFieldBuffer first, UnknownFieldBuffer second) {
        int total = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, total);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedObjects = Arrays.copyOf(first.objects, total);
        System.arraycopy(second.objects, 0, mergedObjects, first.count, second.count);
        return new UnknownFieldBuffer(total, mergedTags, mergedObjects, true);
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Wire type 0 (varint) is handled in the else branch below; the other types are
            // checked in turn.
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.objects[index]).getClass();
                    // Wire type 1 (fixed64): the tag varint plus 8 value bytes, so field 1 costs 1
                    // + 8 = 9.
                    size = WireSizes.varint32(fieldNumber << 3) + 8 + size;
                } else if (wireType == 2) {
                    ByteChunk bytes = (ByteChunk) this.objects[index];
                    int tagSize = WireSizes.varint32(fieldNumber << 3);
                    int length = bytes.size();
                    // Length-delimited: tag, length-prefix varint, then the bytes. A 5-byte chunk
                    // in field 2 costs 1 + 1 + 5 = 7.
                    size = WireSizes.varint32(length) + length + tagSize + size;
                } else if (wireType == 3) {
                    // A group is framed by a start tag and an end tag.
                    int tagSize = WireSizes.varint32(fieldNumber << 3);
                    int groupSize = ((UnknownFieldBuffer) this.objects[index]).getSerializedSize();
                    // Example: a group in field 3 whose nested fields take 4 bytes costs 1 + 1 + 4
                    // = 6, and the nested set caches its own size.
                    size = groupSize + (tagSize + tagSize) + size;
                } else {
                    if (wireType != 5) {
                        // Any other wire type, including 4, has no size rule here and fails with
                        // IllegalStateException wrapping InvalidWireDataException.
                        throw new IllegalStateException(new InvalidWireDataException("Protocol message tag had invalid wire type."));
                    }
                    ((Integer) this.objects[index]).getClass();
                    // Wire type 5 (fixed32): the tag varint plus 4 value bytes.
                    size = WireSizes.varint32(fieldNumber << 3) + 4 + size;
                }
            } else {
                // Varint: the tag size plus the value's varint length. Field 1 holding 300 costs 1
                // + 2 = 3 bytes.
                long longValue = ((Long) this.objects[index]).longValue();
                int tagSize = WireSizes.varint32(fieldNumber << 3);
                int valueSize = WireSizes.varint64(longValue);
                size = valueSize + tagSize + size;
            }
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Message-set sizing: every entry must hold a ByteChunk. Each is costed as two item tags
     * (varint32(8) each), a type-id tag plus the field number, and SizeMath.delimited over the
     * chunk length with the field-3 tag size. It uses the same memo field as getSerializedSize, so
     * either method returns whatever value the first call on the set cached.
     */
    public final int getSerializedSizeAsMessageSet() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int fieldNumber = this.tags[index] >>> 3;
            ByteChunk bytes = (ByteChunk) this.objects[index];
            int itemTagSize = WireSizes.varint32(8);
            int numberTagSize = WireSizes.varint32(16);
            // Type id: its tag plus the field number as a varint. Field 100 gives 1 + 1 = 2 bytes.
            int numberSize = WireSizes.varint32(fieldNumber) + numberTagSize;
            int messageTagSize = WireSizes.varint32(24);
            int length = bytes.size();
            size += itemTagSize + itemTagSize + numberSize + SizeMath.delimited(length, length, messageTagSize);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Guard called before every write.
     */
    public final void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Equal when counts match, the first count tags match pairwise, and then the objects match by
     * equals; spare array capacity is ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldBuffer)) {
            return false;
        }
        UnknownFieldBuffer other = (UnknownFieldBuffer) obj;
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        int index = 0;
        while (true) {
            if (index >= size) {
                Object[] ownObjects = this.objects;
                Object[] otherObjects = other.objects;
                int total = this.count;
                for (int position = 0; position < total; position++) {
                    if (!ownObjects[position].equals(otherObjects[position])) {
                        return false;
                    }
                }
                return true;
            }
            if (ownTags[index] != otherTags[index]) {
                return false;
            }
            index++;
        }
    }

    /**
     * Once cleared, checkMutable makes storeField and mergeFieldFrom throw.
     */
    public final void makeImmutable() {
        if (this.isMutable) {
            this.isMutable = false;
        }
    }

    /**
     * Appends after growing the arrays if needed, so fields keep arrival order; repeated tags stay
     * as separate entries.
     */
    public final void storeField(int tag, Object value) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] ownTags = this.tags;
        int position = this.count;
        ownTags[position] = tag;
        this.objects[position] = value;
        this.count = position + 1;
    }

    /**
     * Emits each field by wire type, in stored order, through the writer's output; the writer must
     * be a CodedFieldWriter. An empty set writes nothing.
     */
    public final void writeTo(FieldWriter writer) throws IOException {
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.objects[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    throw new RuntimeException(new InvalidWireDataException("Protocol message tag had invalid wire type."));
                                }
                                ((CodedFieldWriter) writer).output.writeFixed32(fieldNumber, ((Integer) value).intValue());
                            } else {
                                CodedFieldWriter codedWriter = (CodedFieldWriter) writer;
                                // Groups are written as a start tag of wire type 3, the nested
                                // fields written recursively, then an end tag of wire type 4.
                                codedWriter.output.writeTag(fieldNumber, 3);
                                ((UnknownFieldBuffer) value).writeTo(writer);
                                codedWriter.output.writeTag(fieldNumber, 4);
                            }
                        } else {
                            ((CodedFieldWriter) writer).output.writeBytes(fieldNumber, (ByteChunk) value);
                        }
                    } else {
                        ((CodedFieldWriter) writer).output.writeFixed64(fieldNumber, ((Long) value).longValue());
                    }
                } else {
                    ((CodedFieldWriter) writer).output.writeUInt64(fieldNumber, ((Long) value).longValue());
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the count, the live tags and the live objects, like equals, ignoring spare
        // capacity. An empty set hashes to ((0 + 527) * 31 + 17) * 31 + 17 = 506991.
        int hash = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int objectsHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = (hash + tagsHash) * 31;
        Object[] ownObjects = this.objects;
        int total = this.count;
        for (int i = 0; i < total; i++) {
            objectsHash = (objectsHash * 31) + ownObjects[i].hashCode();
        }
        return combined + objectsHash;
    }

    /**
     * Reads one field whose tag the caller has already consumed, and stores it by wire type.
     * Returns false only for an end-group tag (wire type 4), which stops the group loop of an
     * enclosing call. Exceptions from the input are rethrown unchecked through sneakyThrow.
     */
    public final boolean mergeFieldFrom(int tag, CodedInput input) {
        try {
            checkMutable();
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    storeField(tag, Long.valueOf(input.readFixed64()));
                    return true;
                }
                if (wireType == 2) {
                    storeField(tag, input.readBytes());
                    return true;
                }
                if (wireType != 3) {
                    if (wireType == 4) {
                        return false;
                    }
                    if (wireType != 5) {
                        throw new InvalidWireDataException("Protocol message tag had invalid wire type.");
                    }
                    storeField(tag, Integer.valueOf(input.readFixed32()));
                    return true;
                }
                UnknownFieldBuffer group = new UnknownFieldBuffer();
                int nextTag;
                // Reads nested fields until end of input (tag 0) or an end-group tag. A group in
                // field 5 must then have ended on tag 44, which is 4 | (5 << 3).
                do {
                    nextTag = input.readTag();
                } while (nextTag != 0 && group.mergeFieldFrom(nextTag, input));
                // The group must be closed by its matching end tag.
                input.checkLastTagWas(4 | (fieldNumber << 3));
                storeField(tag, group);
                return true;
            }
            storeField(tag, Long.valueOf(input.readUInt64()));
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Grows only when needed, to the larger of 1.5 × count and the request, and to no less than 8.
     * With count 8 and a request of 9, capacity becomes 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] ownTags = this.tags;
        if (minCapacity > ownTags.length) {
            int current = this.count;
            int half = current / 2;
            if (half + current >= minCapacity) {
                minCapacity = current + half;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(ownTags, minCapacity);
            this.objects = Arrays.copyOf(this.objects, minCapacity);
        }
    }

    /**
     * New mutable set with room for eight fields.
     */
    public UnknownFieldBuffer() {
        this(0, new int[8], new Object[8], true);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

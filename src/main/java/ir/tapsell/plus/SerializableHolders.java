/*
 * Mutable, Serializable single-value boxes, one for each primitive type plus a generic one; the
 * public value field is read and written in place. Each toString renders the value with
 * String.valueOf, so a fresh numeric holder prints 0 or 0.0, a fresh boolean one prints false, and
 * a generic one with no value prints "null". The int-argument constructors ignore their argument
 * and act like the no-argument ones. The char, short and byte holders have only the implicit
 * default constructor.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class SerializableHolders {

    public static final class FloatHolder implements Serializable {
        /**
         * Starts at 0.0f, so a fresh holder prints "0.0".
         */
        public float value;

        public FloatHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public FloatHolder(int i) {
        }
    }

    public static final class BooleanHolder implements Serializable {
        public boolean value;

        public BooleanHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public BooleanHolder(int i) {
        }
    }

    public static final class DoubleHolder implements Serializable {
        public double value;

        public DoubleHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public DoubleHolder(int i) {
        }
    }

    public static final class CharHolder implements Serializable {
        public char value;

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }

    public static final class IntHolder implements Serializable {
        public int value;

        public IntHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public IntHolder(int i) {
        }
    }

    public static final class LongHolder implements Serializable {
        public long value;

        public LongHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public LongHolder(int i) {
        }
    }

    public static final class ShortHolder implements Serializable {
        public short value;

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }

    public static final class ByteHolder implements Serializable {
        public byte value;

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }

    /**
     * The value type is not bound to Serializable. Serializing a holder whose value cannot be
     * serialized fails with NotSerializableException when it is written.
     */
    public static final class GenericHolder<T> implements Serializable {
        public T value;

        public GenericHolder() {
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        public GenericHolder(int i) {
        }
    }
}

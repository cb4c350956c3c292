/*
 * Represents a byte string as a tree of two ByteString parts, read left then right. The left size,
 * total size and depth are cached at construction. Index lookups, ranged calls (W0, Z0, u0) and
 * substrings split at leftLength and recurse into one or both parts, shifting offsets by
 * leftLength for the right part. Bulk output (B1, E1, q0) writes the left part before the right. f
 * and equals walk the leaves in order. Java serialization writes a flat ByteString2 instead of the
 * tree, and direct deserialization is refused.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class RopeByteString extends ByteString {
    private static final long serialVersionUID = 1;
    /**
     * Fibonacci numbers, with Integer.MAX_VALUE as the last entry. K0 compares totalLength against
     * the entry at this rope's depth.
     */
    public static final int[] FIBONACCI = {1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE};
    public final ByteString left;
    public final ByteString right;
    public final int leftLength;
    public final int totalLength;
    public final int depth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        // Depth is one more than the larger G0 of the two parts. For example, parts with G0 2 and
        // 5 give depth 6.
        this.depth = Math.max(left.G0(), right.G0()) + 1;
    }

    /**
     * Depths past the end of the table map to Integer.MAX_VALUE. For example, depth 5 needs at
     * least 8 bytes for K0 to return true.
     */
    public static int fibonacciMinLength(int depth) {
        if (depth >= FIBONACCI.length) {
            return Integer.MAX_VALUE;
        }
        return FIBONACCI[depth];
    }

    /**
     * Pairs with writeReplace: streams hold a ByteString2, never a rope, so reading a rope
     * directly is rejected.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        throw new InvalidObjectException("RopeByteStream instances are not to be serialized directly");
    }

    @Override
    public final void B1(ByteSink output) {
        this.left.B1(output);
        this.right.B1(output);
    }

    @Override
    public final void E1(OutputStream out) {
        try {
            this.left.E1(out);
            this.right.E1(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int G0() {
        return this.depth;
    }

    @Override
    public final byte J0(int index) {
        // Does no bounds check; l does that first. For example, with leftLength 4, index 6 reads
        // right.J0(2).
        int i = this.leftLength;
        if (index < i) {
            return this.left.J0(index);
        }
        int j = index - i;
        return this.right.J0(j);
    }

    @Override
    public final boolean K0() {
        // True when totalLength is at least FIBONACCI[depth]. For example, depth 3 needs at least
        // 3 bytes.
        int minLength = fibonacciMinLength(this.depth);
        return this.totalLength >= minLength;
    }

    @Override
    public final boolean L0() {
        int leftLength = this.leftLength;
        // The state left after the left part's Z0 is the starting state for the right part's whole
        // length. The result is true only when the final state is 0.
        int k = this.left.Z0(0, 0, leftLength);
        int rightLength = this.right.size();
        int result = this.right.Z0(k, 0, rightLength);
        return result == 0;
    }

    @Override
    public final ByteString.a M0_2() {
        return new RopeByteIterator(this);
    }

    @Override
    public final com.google.protobuf.p N0() {
        return com.google.protobuf.p.n(f(), true);
    }

    @Override
    public final InputStream P0() {
        return new RopeInputStream(this);
    }

    @Override
    public final int W0(int result, int begin, int end) {
        // The third argument is a count. The range lies wholly in the left part, or wholly in the
        // right part (begin shifted by leftLength), or is split. For example, with leftLength 4,
        // begin 2 and count 5, the left part covers begin 2 with count 2 and passes its result on
        // to the right part at begin 0 with count 3.
        ByteString byteString = this.left;
        int i = this.leftLength;
        if (begin + end <= i) {
            return byteString.W0(result, begin, end);
        }
        ByteString byteString2 = this.right;
        if (begin >= i) {
            int i2 = begin - i;
            return byteString2.W0(result, i2, end);
        }
        int leftLen = i - begin;
        int leftResult = byteString.W0(result, begin, leftLen);
        int rightLen = end - leftLen;
        return byteString2.W0(leftResult, 0, rightLen);
    }

    @Override
    public final int Z0(int result, int begin, int end) {
        // Uses the same three-way split as W0, threading the left part's result into the call on
        // the right part.
        ByteString byteString = this.left;
        int i = this.leftLength;
        if (begin + end <= i) {
            return byteString.Z0(result, begin, end);
        }
        ByteString byteString2 = this.right;
        if (begin >= i) {
            int i2 = begin - i;
            return byteString2.Z0(result, i2, end);
        }
        int leftLen = i - begin;
        int leftResult = byteString.Z0(result, begin, leftLen);
        int rightLen = end - leftLen;
        return byteString2.Z0(leftResult, 0, rightLen);
    }

    @Override
    public final ByteBuffer b() {
        // Flattens the tree through s1 and wraps those bytes in a read-only buffer.
        byte[] bytesCopy = s1();
        return ByteBuffer.wrap(bytesCopy).asReadOnlyBuffer();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) o;
        int size = other.size();
        int i = this.totalLength;
        if (i != size) {
            return false;
        }
        if (i == 0) {
            return true;
        }
        // When both a_4 values are non-zero and differ, the strings are unequal. A zero in either
        // value skips this shortcut and forces a byte comparison.
        int thisHash = this.a_4;
        int thatHash = other.a_4;
        if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
            LeafIterator thisIt = new LeafIterator(this);
            LeafByteString thisNext = thisIt.nextLeaf();
            int thisOffset = 0;
            LeafIterator thatIt = new LeafIterator(other);
            LeafByteString thatNext = thatIt.nextLeaf();
            int thatOffset = 0;
            int bytesCompared = 0;
            while (true) {
                // Compares the overlap of the current leaf on each side, then moves each side
                // either to its next leaf or forward by len within the same leaf.
                int thisRemaining = thisNext.size() - thisOffset;
                int thatRemaining = thatNext.size() - thatOffset;
                int len = Math.min(thisRemaining, thatRemaining);
                // Each step consumes all of at least one side's current leaf, so at least one
                // offset is always 0. J1 is called on that side, with the other side's offset.
                boolean isEqual = thisOffset == 0 ? thisNext.J1(thatNext, thatOffset, len) : thatNext.J1(thisNext, thisOffset, len);
                if (!isEqual) {
                    return false;
                }
                bytesCompared += len;
                int i2 = this.totalLength;
                // Both strings hold exactly totalLength bytes, so the loop must stop exactly
                // there. Going past it throws IllegalStateException.
                if (bytesCompared >= i2) {
                    if (bytesCompared == i2) {
                        return true;
                    }
                    throw new IllegalStateException();
                }
                if (len == thisRemaining) {
                    LeafByteString thisNext2 = thisIt.nextLeaf();
                    thisNext = thisNext2;
                    thisOffset = 0;
                } else {
                    thisOffset += len;
                }
                if (len == thatRemaining) {
                    LeafByteString thatNext2 = thatIt.nextLeaf();
                    thatNext = thatNext2;
                    thatOffset = 0;
                } else {
                    thatOffset += len;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final List f() {
        ArrayList list = new ArrayList();
        // An in-order leaf walk using an explicit stack sized by depth. It pushes this rope and
        // its left spine; for each popped rope it then descends the left spine of that rope's
        // right part. Parts that are not ropes must be LeafByteString, or the casts fail.
        ArrayDeque arrayDeque = new ArrayDeque(this.depth);
        arrayDeque.push(this);
        ByteString left = this.left;
        while (left instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) left;
            arrayDeque.push(rope);
            left = rope.left;
        }
        ByteString leaf = (LeafByteString) left;
        while (leaf != null) {
            if (leaf == null) {
                throw new NoSuchElementException();
            }
            ByteString next;
            // walk to the next non-empty leaf, or null when all leaves are done
            do {
                if (arrayDeque.isEmpty()) {
                    next = null;
                    break;
                }
                RopeByteString saved = (RopeByteString) arrayDeque.pop();
                ByteString right = saved.right;
                while (right instanceof RopeByteString) {
                    RopeByteString rope2 = (RopeByteString) right;
                    arrayDeque.push(rope2);
                    right = rope2.left;
                }
                next = (LeafByteString) right;
            } while (next.isEmpty());
            list.add(leaf.b());
            leaf = next;
        }
        return list;
    }

    @Override
    public final Iterator iterator() {
        return new RopeByteIterator(this);
    }

    @Override
    public final byte l(int index) {
        // Checks the index against totalLength before the unchecked J0 lookup.
        ByteString.n(index, this.totalLength);
        return J0(index);
    }

    @Override
    public final void q0(ByteBuffer out) {
        this.left.q0(out);
        this.right.q0(out);
    }

    @Override
    public final ByteString r1(int begin, int end) {
        int length = this.totalLength;
        // The substring length comes from ByteString.p. Length 0 returns the shared ByteString.b,
        // and the full length returns this rope itself.
        int max = ByteString.p(begin, end, length);
        if (max == 0) {
            return ByteString.b;
        }
        int i = this.totalLength;
        if (max == i) {
            return this;
        }
        ByteString byteString = this.left;
        int i2 = this.leftLength;
        if (end <= i2) {
            return byteString.r1(begin, end);
        }
        ByteString right = this.right;
        if (begin >= i2) {
            int i3 = begin - i2;
            int i4 = end - i2;
            return right.r1(i3, i4);
        }
        // The range crosses the split. For example, with leftLength 5 and r1(3, 8), the result is
        // a new rope of left.p1(3) and right.r1(0, 3).
        ByteString appendedLeft = byteString.p1(begin);
        int j = end - i2;
        ByteString appendedRight = right.r1(0, j);
        return new RopeByteString(appendedLeft, appendedRight);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final void u0(byte[] output, int begin, int end, int len) {
        ByteString byteString = this.left;
        int i = this.leftLength;
        // The fourth argument is the count. When the range is split, the left part copies leftLen
        // bytes, and the right part starts at 0 with the third argument moved on by leftLen and
        // the count reduced by leftLen.
        if (begin + len <= i) {
            byteString.u0(output, begin, end, len);
            return;
        }
        ByteString byteString2 = this.right;
        if (begin >= i) {
            int i2 = begin - i;
            byteString2.u0(output, i2, end, len);
            return;
        }
        int leftLen = i - begin;
        byteString.u0(output, begin, end, leftLen);
        byteString2.u0(output, 0, end + leftLen, len - leftLen);
    }

    @Override
    public final String v1(Charset charset) {
        // Flattens the tree through s1 and decodes the bytes with the given charset.
        byte[] bytesCopy = s1();
        return new String(bytesCopy, charset);
    }

    public Object writeReplace() {
        // Serialization writes a ByteString2 over the s1 bytes in place of the tree, so readObject
        // never sees a rope.
        byte[] bytesCopy = s1();
        return new ByteString2(bytesCopy);
    }

    // rethrows checked exceptions of the parts without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps one ArrayDeque whose role depends on how the instance is used. pushNode and pushRope use
 * it as a stack and balance rope leaves onto it by Fibonacci length thresholds. obtain and release
 * use it as a ScratchBuffer pool of at most 10, locked on the deque. recycle stores
 * GifHeaderParser objects, and the single-int constructor prefills ReusableParser objects.
 * Elements are cast on the way out, so one instance must keep to one role; otherwise the casts
 * throw ClassCastException.
 */
package ir.tapsell.plus;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * A deque used either as the balancing stack for rope strings or as a pool of reusable objects.
 * The constructor picks the initial capacity and contents.
 */

public final class RopeBuilder {
    //region FIELDS
    public final ArrayDeque stack;
    //endregion

    //region CONSTRUCTORS
    public RopeBuilder(int size, boolean prefill) {
        // Every branch yields an empty deque; sizes 1, 3 and 4 use the default capacity, and any
        // other size passes a capacity hint of 0.
        switch (size) {
            case 1:
                stack = new ArrayDeque<>();
                break;
            case 3:
                stack = new ArrayDeque<>();
                break;
            case 4:
                stack = new ArrayDeque<>();
                break;
            default:
                char[] chars = Util.a;
                stack = new ArrayDeque<>(0);
        }
    }

    public RopeBuilder(int size) {
        char[] chars = Util.a;
        // size is both the capacity hint and the number of ReusableParser objects offered; for
        // example, size 3 leaves three parsers ready to poll.
        stack = new ArrayDeque<>(size);
        for (int i = 0; i < size; i++) {
            stack.offer(new ReusableParser());
        }
    }
    //endregion

    //region METHODS
    public void pushNode(ByteString node) {
        // Only leaves go through the balancing below; rope nodes are split recursively further
        // down.
        if (node.isLeaf()) {
            int nodeLength = node.size();
            // When the length is absent, binarySearch returns -(insertionPoint)-1, and
            // insertionPoint-1 then selects the largest table entry below the length. For a table
            // 1,2,3,5,8 and length 6, the result is -5, insertion point 4, index 3 (value 5).
            int index = Arrays.binarySearch(RopeByteString.FIBONACCI, nodeLength);
            if (index < 0) {
                int insertionPoint = -(index + 1);
                index = insertionPoint - 1;
            }
            // nodeMinLength is the minimum length for a tree whose depth is on position index - 1.
            // Therefore, nodes must have at least this many bytes if they appear after
            // a node of depth index.
            int nodeMinLength = RopeByteString.fibonacciMinLength(index + 1);
            // The leaf is pushed directly when the stack is empty or the top is at least
            // nodeMinLength long; otherwise it is merged with the shorter entries on top.
            if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= nodeMinLength) stack.push(node);
            else {
                // Pops the top and keeps popping while the next entry is shorter than depthBin.
                // Each popped entry becomes the left child, which keeps the original left-to-right
                // byte order.
                int depthBin = RopeByteString.fibonacciMinLength(index);
                ByteString binLeft = (ByteString) stack.pop();
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < depthBin) {
                    ByteString left = (ByteString) stack.pop();
                    binLeft = new RopeByteString(left, binLeft);
                }
                // The leaf goes on the right, after everything merged from the stack.
                RopeByteString newTree = new RopeByteString(binLeft, node);
                // Repeats the depth lookup on the combined length and absorbs further stack
                // entries shorter than the new threshold, stopping at the first entry that is long
                // enough.
                while (!stack.isEmpty()) {
                    int newTreeLength = newTree.totalLength;
                    index = Arrays.binarySearch(RopeByteString.FIBONACCI, newTreeLength);
                    if (index < 0) {
                        int insertionPoint = -(index + 1);
                        index = insertionPoint - 1;
                    }
                    nodeMinLength = RopeByteString.fibonacciMinLength(index + 1);
                    if (((ByteString) stack.peek()).size() < nodeMinLength) {
                        ByteString left = (ByteString) stack.pop();
                        newTree = new RopeByteString(left, newTree);
                    }
                    else break;
                }
                stack.push(newTree);
            }
        }
        else if (node instanceof RopeByteString) {
            RopeByteString ropeByteString = (RopeByteString) node;
            // Left is pushed before right, so leaves reach the stack in sequence order.
            pushNode(ropeByteString.left);
            pushNode(ropeByteString.right);
        } else throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + node.getClass());
    }

    public ScratchBuffer obtain() {
        ScratchBuffer sb;
        // poll returns null on an empty pool, and a new ScratchBuffer is then created. Taking and
        // returning both lock the deque, so two threads never receive the same pooled buffer.
        synchronized (stack) { sb = (ScratchBuffer) stack.poll(); }
        return sb == null ? new ScratchBuffer() : sb;
    }

    public void release(ScratchBuffer scratch) {
        synchronized (stack) {
            // Releases beyond 10 pooled buffers are dropped; for example, an 11th release while 10
            // are held discards that buffer.
            if (stack.size() < 10) stack.offer(scratch);
        }
    }

    /**
     * Locks this RopeBuilder, not the deque as obtain and release do; parser.a() runs before the
     * parser is stored.
     */
    public synchronized void recycle(GifHeaderParser parser) {
        parser.a();
        stack.offer(parser);
    }

    /**
     * Same balancing as pushNode, applied to ByteSource with RopeByteSource's FIBONACCI table and
     * fibonacciMinLength.
     */
    public void pushRope(ByteSource rope) {
        if (rope.isLeaf()) {
            int ropeLength = rope.size();
            int index = Arrays.binarySearch(RopeByteSource.FIBONACCI, ropeLength);
            if (index < 0) {
                int insertionPoint = -(index + 1);
                index = insertionPoint - 1;
            }
            // Same balancing as pushNode: leaves shorter than this are merged into the stack top.
            int maxLength = RopeByteSource.fibonacciMinLength(index + 1);
            if (stack.isEmpty() || ((ByteSource) stack.peek()).size() >= maxLength) stack.push(rope);
            else {
                int minLength = RopeByteSource.fibonacciMinLength(index);
                ByteSource newLeft = (ByteSource) stack.pop();
                while (!stack.isEmpty() && ((ByteSource) stack.peek()).size() < minLength) {
                    ByteSource left = (ByteSource) stack.pop();
                    newLeft = new RopeByteSource(left, newLeft);
                }
                RopeByteSource newRope = new RopeByteSource(newLeft, rope);
                while (!stack.isEmpty()) {
                    int newRopeLength = newRope.totalLength;
                    index = Arrays.binarySearch(RopeByteSource.FIBONACCI, newRopeLength);
                    if (index < 0) {
                        int insertionPoint = -(index + 1);
                        index = insertionPoint - 1;
                    }
                    maxLength = RopeByteSource.fibonacciMinLength(index + 1);
                    if (((ByteSource) stack.peek()).size() < maxLength) {
                        ByteSource left = (ByteSource) stack.pop();
                        newRope = new RopeByteSource(left, newRope);
                    }
                    else break;
                }
                stack.push(newRope);
            }
        }
        else if (rope instanceof RopeByteSource) {
            RopeByteSource ropeByteSource = (RopeByteSource) rope;
            pushRope(ropeByteSource.left);
            pushRope(ropeByteSource.right);
        } else throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(rope.getClass())));
    }
    //endregion
}

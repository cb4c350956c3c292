/*
 * Base for byte strings stored flat rather than as a tree, so the depth is 0 and the string counts
 * as balanced. byteAt delegates to internalByteAt, and iteration uses a ByteStringIterator.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public abstract class LeafByteString extends ByteString
{
    private static final long serialVersionUID = 1L;
    
    @Override
    public byte byteAt(final int n) {
        return this.internalByteAt(n);
    }
    
    public abstract boolean equalsRange(final LeafByteString other, final int offset, final int length);
    
    @Override
    public final int getTreeDepth() {
        return 0;
    }
    
    @Override
    public final boolean isBalanced() {
        return true;
    }
    
    @Override
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }
}

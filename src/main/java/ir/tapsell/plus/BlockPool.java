/*
 * Pool of 65536-byte blocks where every method synchronizes on the pool. allocate hands out a
 * block from the free stack, or a new block when the stack is empty. release and releaseAll push
 * blocks back and notify any thread waiting on the pool's monitor. allocatedCount tracks the
 * blocks currently out, and trim drops free blocks beyond what the target size still needs.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BlockPool
{
    /**
     * Stack of free blocks: slots 0 to availableCount-1 hold blocks, and the rest are null.
     */
    public Block[] availableBlocks;
    /**
     * Number of blocks handed out and not yet returned.
     */
    public int allocatedCount;
    public int availableCount;
    public int targetSize;
    
    public BlockPool(final boolean b, final int targetSize) {
        this.availableCount = 0;
        this.availableBlocks = new Block[100];
    }

    public final synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * 65536;
    }
    
    /**
     * Counts the block as out first, then pops the top of the free stack or, when the stack is
     * empty, creates a new block.
     */
    public final synchronized Block allocate() {
        ++this.allocatedCount;
        Block block;
        final int availableCount = this.availableCount;
        if (availableCount > 0) {
            final Block[] availableBlocks = this.availableBlocks;
            this.availableCount = availableCount - 1;
            block = availableBlocks[availableCount - 1];
            if (block == null) {
                throw null;
            }
            availableBlocks[availableCount - 1] = null;
        }
        else {
            block = new Block(new byte[65536], 0);
            final Block[] availableBlocks2 = this.availableBlocks;
            final int length = availableBlocks2.length;
            // Doubles the free array once more blocks are out than it has slots, so those blocks
            // have room to be released back; for example, 101 out with 100 slots grows it to 200.
            if (this.allocatedCount > length) {
                this.availableBlocks = Arrays.copyOf(availableBlocks2, length + length);
            }
        }
        return block;
    }

    public final synchronized void release(final Block block) {
        this.availableBlocks[this.availableCount++] = block;
        --this.allocatedCount;
        this.notifyAll();
    }

    public final synchronized void releaseAll(@Nullable BlockNode node) {
        // Walks the node chain returning each node's block, and notifies only once, after the
        // whole chain.
        for (; node != null; node = node.next()) {
            this.availableBlocks[this.availableCount++] = node.getBlock();
            --this.allocatedCount;
        }
        this.notifyAll();
    }

    public final synchronized void reset() {
        this.setTargetBufferSize(0);
    }

    /**
     * Only a smaller target triggers trim; raising the target keeps the current free blocks.
     */
    public final synchronized void setTargetBufferSize(final int targetSize) {
        final int previousSize = this.targetSize;
        this.targetSize = targetSize;
        if (targetSize < previousSize) {
            this.trim();
            return;
        }
    }
    
    public final synchronized void trim() {
        final int targetSize = this.targetSize;
        final int sdkInt = PlatformUtil.SDK_INT;
        // Free blocks still worth keeping are the target rounded up to whole blocks, minus those
        // already out, and never below zero. For example, a 200000-byte target needs 4 blocks, so
        // with 1 block out at most 3 stay free.
        final int max = Math.max(0, (targetSize + 65536 - 1) / 65536 - this.allocatedCount);
        final int availableCount = this.availableCount;
        if (max >= availableCount) {
            return;
        }
        // Nulls the dropped slots so the pool no longer holds references to the trimmed blocks.
        Arrays.fill(this.availableBlocks, max, availableCount, null);
        this.availableCount = max;
    }
}

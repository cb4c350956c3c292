/*
 * One segment in a chain of semaphore slots, holding SEGMENT_SIZE cells in an atomic array.
 * Cancelling a slot marks its cell CANCELLED and then tells the base segment the slot was cleaned.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    /**
     * Its length is the same constant that slotCount reports.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final int slotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int i, Throwable th, ExecutionContext context) {
        // The cell is marked before onSlotCleaned is called.
        this.cells.set(i, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}

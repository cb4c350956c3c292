/*
 * Performs a future's atomic updates to its value, listener list and waiter list by locking the
 * future object itself. Each compare-and-set checks reference identity under that lock and writes
 * only on a match. The get-and-set methods swap in a tombstone and return the previous head. If
 * the tombstone is already there, they leave it and return it. Setting a waiter's next node or
 * thread is a plain field write with no lock.
 */
package ir.tapsell.plus;

public final class SynchronizedAtomicHelper extends AtomicOps {
    @Override
    public final WaiterNode getAndSetWaiters(FutureState obj) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        synchronized (obj) {
            WaiterNode waiters = obj.waiters;
            if (waiters != tombstone) {
                obj.waiters = tombstone;
            }
            return waiters;
        }
    }

    @Override
    public final void setNextWaiter(WaiterNode waiter, WaiterNode next) {
        // A plain write with no lock on the future.
        waiter.next = next;
    }

    @Override
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(FutureState obj, ListenerNode expect, ListenerNode update) {
        synchronized (obj) {
            if (obj.listeners != expect) {
                return false;
            }
            obj.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState obj, Object obj2, Object obj3) {
        synchronized (obj) {
            // Compares with !=, so an equal but distinct object does not match.
            if (obj.value != obj2) {
                return false;
            }
            obj.value = obj3;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState obj, WaiterNode expect, WaiterNode update) {
        synchronized (obj) {
            if (obj.waiters != expect) {
                return false;
            }
            obj.waiters = update;
            return true;
        }
    }

    @Override
    public final ListenerNode getAndSetListeners(FutureState obj) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (obj) {
            ListenerNode listeners = obj.listeners;
            if (listeners != tombstone) {
                obj.listeners = tombstone;
            }
            return listeners;
        }
    }
}

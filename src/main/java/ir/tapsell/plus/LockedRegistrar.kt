package ir.tapsell.plus

internal class LockedRegistrar<Q>(
    private val owner: so,
    private val key: Any?,
    private val registration: j14<Q>
) : suspend (df0) -> Unit {
    override suspend fun invoke(scope: df0) {
        // Becomes false only for a tolerated failure; a normal return from A(key) leaves it true.
        var isAlreadyLocked = true
        try {
            owner.A(key)
        } catch (e: Throwable) {
            // A failure is only tolerated when D() holds and it is an o50 or the owner's f0() value
            if (owner.D() && (e is o50 || e === owner.f0())) {
                isAlreadyLocked = false
            } else {
                throw e
            }
        }

        // The put, the J call and any removal all run while holding owner.n; finally releases it
        // even if J throws.
        val lock = owner.n
        lock.lock()
        val waiters = owner.q
        try {
            // Unit marks a taken lock, xq.l a tolerated failure; kept only when the select asks to re-register
            waiters.put(registration, if (isAlreadyLocked) Unit else xq.l)
            if ((registration as g14<*>).J(owner, Unit) != iu4.REREGISTER) {
                waiters.remove(registration)
            }
        } finally {
            lock.unlock()
        }
    }
}

package ir.tapsell.plus

import kotlin.jvm.internal.Ref

/** EPS segment: the second segment shows EPS with the current share count; then redraws. */
class Pair2Click(
    private val currentShares: Ref.BooleanRef,
    private val reload: Ref.ObjectRef<() -> Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        currentShares.element = index == 1
        reload.element()
    }
}

package ir.tapsell.plus

import kotlin.jvm.internal.Ref

/** Annual / quarterly segment: the first segment is annual; then redraws. */
class GrowthClick(
    private val annual: Ref.BooleanRef,
    private val reload: Ref.ObjectRef<() -> Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        annual.element = index == 0
        reload.element()
    }
}

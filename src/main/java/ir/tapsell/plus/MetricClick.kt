package ir.tapsell.plus

import kotlin.jvm.internal.Ref

/** Metric segment: the segment index is the index of the metric shown; then redraws. */
class MetricClick(
    private val selected: Ref.IntRef,
    private val reload: Ref.ObjectRef<() -> Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selected.element = index
        reload.element()
    }
}

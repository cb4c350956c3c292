package ir.tapsell.plus

import kotlin.jvm.internal.Ref

/** A stream chip: its stream key becomes the field shown; then redraws. */
class StreamChipClick(
    private val field: Ref.ObjectRef<String>,
    private val stream: FundamentalApi.Stream,
    private val reload: Ref.ObjectRef<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        field.element = stream.key ?: ""
        reload.element()
    }
}

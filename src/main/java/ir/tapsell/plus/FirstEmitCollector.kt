/*
 * Tests each emitted value with action; on the first match it stores the value in result and
 * throws g0 built with this collector.
 */
package ir.tapsell.plus

import kotlin.jvm.internal.Ref

public class FirstEmitCollector(
    val action: suspend (Any?) -> Boolean,
    val result: Ref.ObjectRef<Any?>
): uc1<Any?> {

    override suspend fun emit(value: Any?) {
        when {
            action(value) -> {
                result.element = value
                throw g0(this)
            }
            else -> {
            }
        }
    }
}

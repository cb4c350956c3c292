package ir.tapsell.plus

public class FirstEmitCollector(
    val action: suspend (Any?) -> Boolean,
    val result: jp3.h<Any?>
): uc1<Any?> {

    override suspend fun emit(value: Any?) {
        when {
            action(value) -> {
                // The value is stored before the throw, so result holds it once collection stops.
                result.a = value
                throw g0(this)
            }
            else -> {
            }
        }
    }
}

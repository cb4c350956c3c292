package ir.tapsell.plus

/**
 * Requires opt-in for the annotated functions and constructors.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
)
/**
 * BINARY retention keeps the marker in compiled classes, so opt-in is checked across modules.
 */
annotation class ExperimentalFunctionApi

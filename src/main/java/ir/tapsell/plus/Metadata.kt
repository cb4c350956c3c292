/*
 * Annotation for classes, kept at runtime. Every property has a default, so it can be applied with
 * no arguments, and each getter is given its own JVM name through @get:JvmName.
 */
package ir.tapsell.plus

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@SinceKotlin("1.3")
public annotation class Metadata(
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version."
    )
    @get:JvmName("bv")
    val bv: IntArray = [1, 0, 3],
    @get:JvmName("d1")
    val d1: Array<String> = [],
    @get:JvmName("d2")
    val d2: Array<String> = [],
    @get:JvmName("k")
    val k: Int = 1,
    @get:JvmName("mv")
    val mv: IntArray = [],
    @SinceKotlin("1.2")
    @get:JvmName("pn")
    val pn: String = "",
    @SinceKotlin("1.1")
    @get:JvmName("xi")
    val xi: Int = 0,
    @get:JvmName("xs")
    val xs: String = ""
)

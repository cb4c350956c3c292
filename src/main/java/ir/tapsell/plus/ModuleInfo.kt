/*
 * Holds a compile-time module name constant, inlined at each use site.
 */
package ir.tapsell.plus

internal object ModuleInfo {
    const val moduleName = "fire-fcm-ktx"
}

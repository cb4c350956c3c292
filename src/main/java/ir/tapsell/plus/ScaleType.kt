/*
 * Lists three scale modes, each given a lowercase string tag.
 */
package ir.tapsell.plus

enum class ScaleType(value: String) {
    FIT("fit"),
    CENTER_CROP("centerCrop"),
    CENTER_INSIDE("centerInside")
}

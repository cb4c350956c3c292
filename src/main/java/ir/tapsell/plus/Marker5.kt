/*
 * Empty interface carrying SinceKotlin 1.3 and the MarkerTarget and MarkerRetention annotations.
 */
package ir.tapsell.plus

@SinceKotlin("1.3")
@MarkerTarget
@MarkerRetention
interface Marker5

/*
 * Three walk options, usable only under the experimental path API opt-in.
 */
package ir.tapsell.plus

import kotlin.io.path.ExperimentalPathApi

@SinceKotlin("1.7")
@ExperimentalPathApi
public enum class FileWalkDirection {
    INCLUDE_DIRECTORIES,

    BREADTH_FIRST,

    FOLLOW_LINKS,
}

/*
 * Gives a Flow2 type a new name and adds no members.
 */
package ir.tapsell.plus

interface ValueCollector<T> : Flow2<T>

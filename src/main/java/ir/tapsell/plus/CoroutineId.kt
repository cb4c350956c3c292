/*
 * A coroutine context element carrying a numeric id; while a coroutine runs on a thread, it
 * renames the thread to end with " @name#id" and restores the old name afterwards, taking the name
 * from CoroutineName or defaulting to "coroutine".
 */
package ir.tapsell.plus

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@IgnoreJRERequirement
data class CoroutineId(
    val id: Long
) : AbstractCoroutineContextElement(Key2),
    ThreadContextElement<String> {
    companion object Key2 : CoroutineContext.Key<CoroutineId>

    override fun toString(): String = "CoroutineId($id)"

    override fun updateThreadContext(context: CoroutineContext): String {
        val coroutineName = context[CoroutineName]?.name ?: "coroutine"
        val currentThread = Thread.currentThread()
        val oldName = currentThread.name
        // Any earlier " @" suffix is dropped first, so "main @a#1" becomes "main @b#2" rather than
        // stacking suffixes.
        var lastIndex = oldName.lastIndexOf(" @")
        if (lastIndex < 0) lastIndex = oldName.length
        currentThread.name = buildString(lastIndex + coroutineName.length + 10) {
            append(oldName, 0, lastIndex)
            append(" @")
            append(coroutineName)
            append('#')
            append(id)
        }
        // Returned so restoreThreadContext can put this name back.
        return oldName
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }
}

/*
 * Handles one page of replies to a Chat comment. It appends the results to the shared list, then
 * walks the whole list to set derived fields, and finally asks ChatAdapter.showReply to display
 * it. A reply whose reply_to matches an id in the list gets that item's username in sticker.
 */
package ir.lorritor.bourse.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.calls.BourseApi.Chat
import ir.lorritor.bourse.calls.BourseApi.ChatResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplyLoadCallback(
    private val addEach: Boolean,
    private val list: ArrayList<Chat>,
    private val comment: Chat,
    private val adapter: ChatAdapter,
    private val position: Int,
    private val recyclerView: RecyclerView,
    private val textView: TextView,
    private val holder: ChatAdapter.ChatViewHolder,
    private val depth: Int,
) : Callback<ChatResult> {
    override fun onResponse(call: Call<ChatResult>, response: Response<ChatResult>) {
        try {
            // A null body returns before the list or the comment changes.
            val body = response.body() ?: return
            if (!addEach) {
                list.addAll(body.results)
            } else {
                body.results.forEach { cmt ->
                    list.add(cmt)
                }
            }
            var cnt = 0
            list.forEach { m ->
                cnt++
                val replyToId = m.reply_to
                if (replyToId != null) {
                    val rep = list.firstOrNull { c -> c.id == replyToId }
                    if (rep != null) {
                        m.sticker = rep.username
                    }
                }
                // Each item gets comment.comments minus the list size plus its 1-based index; with
                // comments = 10 and 4 items, pendingCount runs 7, 8, 9, 10.
                m.pendingCount = comment.comments - list.size + cnt
            }
            // deleted is set when the response has a null or blank next.
            if (body.next.isNullOrBlank()) {
                comment.deleted = true
            }
            adapter.showReply(list, position, recyclerView, textView, holder, depth, true, addEach)
            // Incremented only after showReply returns without throwing.
            comment.score++
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<ChatResult>, t: Throwable) {}
}

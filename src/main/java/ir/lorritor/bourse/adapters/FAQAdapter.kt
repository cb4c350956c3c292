/*
 * Shows a list of FAQ entries, each with a question, a collapsible answer, a not-seen marker and
 * up/down voting on the answer. A row's flagged field holds whether its answer is expanded. The
 * click listener toggles that field and plays a slide animation, and every bind re-reads it so
 * that a recycled holder shows the state of its current row. A vote goes through the vote view,
 * whose voteUp or voteDown returns the new vote and counts; these are written back into the row
 * and then sent to the server through voteAnswer.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.DispatchRunnable2
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.FaqApi
import ir.lorritor.bourse.calls.FaqApi.FAQ
import ir.lorritor.bourse.databinding.FaqRowBinding

import java.util.ArrayList

@Suppress("SameParameterValue")
class FAQAdapter(private val myDataset: ArrayList<FaqApi.FAQ>, private val navController: NavController) :
    RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {

    /**
     * Set in onCreateViewHolder and used to load the slide animations in the click listener, which
     * can only fire after a holder has been created.
     */
    private lateinit var context: Context

    class FAQViewHolder(val binding: FaqRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = myDataset.size

    /**
     * Builds a service and enqueues the request asynchronously; the row's counts are changed
     * before the request is sent and stay as set, whatever the reply.
     */
    private fun voteAnswer(faqId: String, vote: Int) {
        RetrofitClient
            .createService(FaqApi::class.java)
            .voteAnswer(faqId, vote)
            .enqueue(VoteAnswerCallback())
    }
    /**
     * Same pattern as voteAnswer, but for the question endpoint and with its own callback.
     */
    private fun voteQuestion(faqId: String, vote: Int) {
        RetrofitClient
            .createService(FaqApi::class.java)
            .voteQuestion(faqId, vote)
            .enqueue(VoteQuestionCallback())
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val row = myDataset[position]
        holder.binding.txtQuestion.text = row.question
        holder.binding.txtAnswer.text = row.answer
        // A seen row hides the marker with GONE, so the marker's space is removed.
        if(row.seen)
            holder.binding.txtNotSeen.visibility = View.GONE
        else
            holder.binding.txtNotSeen.visibility = View.VISIBLE

        // One listener is shared by the question text and the arrow, so both toggle the same
        // flagged state.
        val rowClick = View.OnClickListener {
            if (!row.flagged) {
                // The answer is made visible before slide_down starts so the animation plays on a
                // shown view; setting flagged at the end makes the next tap collapse it.
                holder.binding.linearAnswer.visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                // reset and clearAnimation stop any slide still running on this view, so the new
                // one starts from its beginning.
                animation.reset()
                holder.binding.linearAnswer.clearAnimation()
                holder.binding.linearAnswer.startAnimation(animation)
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
                Helpers.logEvent("FAQ Show Answer", "Question", row.question)
                row.flagged = true
            } else {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                animation.reset()
                holder.binding.linearAnswer.clearAnimation()
                holder.binding.linearAnswer.startAnimation(animation)
                // The answer stays VISIBLE while slide_up plays and is hidden by hideAnswer 200 ms
                // later on the main looper; flagged is cleared at once, so a rebind in that window
                // already lays the row out collapsed.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(holder, 12), 200)
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
                row.flagged = false
            }
        }
        holder.binding.txtQuestion.setOnClickListener(rowClick)
        holder.binding.imgArrow.setOnClickListener(rowClick)

        // Restores the expanded or collapsed state from the row, because the holder may last have
        // shown a different row.
        if (!row.flagged) {
            holder.binding.linearAnswer.visibility = View.GONE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
        } else {
            holder.binding.linearAnswer.visibility = View.VISIBLE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
        }

        holder.binding.voteAnswer.render(
            row.vote_answer,
            row.vote_up_count_answer,
            row.vote_down_count_answer
        )
        holder.binding.voteAnswer.imgUp.setOnClickListener {
            // voteUp takes the row's current vote and counts and returns the new triple, which is
            // stored in the row first so a later bind renders it; the request then sends 1.
            val (vote, voteUpCount, voteDownCount) = holder.binding.voteAnswer.voteUp(
                row.vote_answer,
                row.vote_up_count_answer,
                row.vote_down_count_answer
            )
            row.vote_answer = vote
            row.vote_up_count_answer = voteUpCount
            row.vote_down_count_answer = voteDownCount
            voteAnswer(row._id, 1)
        }
        // Mirrors the up handler, sending -1.
        holder.binding.voteAnswer.imgDown.setOnClickListener {
            val (vote, voteUpCount, voteDownCount) = holder.binding.voteAnswer.voteDown(
                row.vote_answer,
                row.vote_up_count_answer,
                row.vote_down_count_answer
            )
            row.vote_answer = vote
            row.vote_up_count_answer = voteUpCount
            row.vote_down_count_answer = voteDownCount
            voteAnswer(row._id, -1)
        }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtQuestion, false)
        Helpers.applyBoldFontToView(holder.binding.txtNotSeen, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        context = parent.context
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = FaqRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FAQViewHolder(binding)
    }

    companion object {
        /** The answer collapses after the slide-up has played (DispatchRunnable2 mode 12). */
        @JvmStatic
        fun hideAnswer(holder: FAQViewHolder) {
            holder.binding.linearAnswer.visibility = View.GONE
        }
    }
}

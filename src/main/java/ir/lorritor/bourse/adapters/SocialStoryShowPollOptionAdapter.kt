/*
 * Binds a poll's options to rows that either take a vote or show each option's share of all votes.
 * onBindViewHolder picks the mode for every row from isResultMode and poll.user_answer. In vote
 * mode a tap goes through onOptionClick, which plays a short animation and then, after a delay,
 * calls recordVote. recordVote changes the shared option list and poll at once, rebinds every row
 * so they all become result rows, and then sends the answer through StoryRepository.answerPoll,
 * whose onFailure undoes both changes. Result bars are Guidelines, moved by setPercentAnimation
 * through the companion's onGuidelineAnimationUpdate.
 */
package ir.lorritor.bourse.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.ui.social.StoryRepository
import ir.tapsell.plus.SocialApi

import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Shows one row per poll option. Rows switch to results when isResultMode is set or poll.user_answer is
 * not blank. Before that, a tap records a vote.
 */
class SocialStoryShowPollOptionAdapter(private val myDataset: ArrayList<SocialApi.StoryPollOption>,
                                       private val root: View, private val navController: NavController, private val poll: SocialApi.StoryPoll,
                                       private val isResultMode: Boolean = false
)
    : RecyclerView.Adapter<SocialStoryShowPollOptionAdapter.BuySignalViewHolder>() {

    /**
     * Set in onCreateViewHolder. Because it is lateinit, reading it before the first row is
     * inflated throws.
     */
    private lateinit var context: Context

    /**
     * Looks up the row's views once, when the row is inflated, so every later bind reuses them.
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)

        var txtOption: TextView = itemView.findViewById(R.id.txt_option)
        var txtPercent: TextView = itemView.findViewById(R.id.txt_percent)
        var imgPercent: ImageView = itemView.findViewById(R.id.img_percent)
        var txtYou: TextView = itemView.findViewById(R.id.txt_you)
        var guidelinePercent: Guideline = itemView.findViewById(R.id.guideline_percent)
    }

    /**
     * Stored by setOptionChangedListenerListener. A later call replaces it, and passing null
     * clears it.
     */
    private var optionChangedListener: StoryRepository.RefreshListener? = null

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val option = myDataset[position]

        holder.txtOption.text = option.text

        // Results are shown in result mode or once the user has answered
        if (isResultMode || !poll.user_answer.isNullOrBlank()) {
            // Percentages come from the sum of count over all options. So every row needs the whole
            // list, not just its own option.
            var total = 0
            for (optionEx in myDataset){
                total += optionEx.count
            }

            // This is a fraction of all votes, from 0 to 1. For example, counts 3 and 1 give a
            // total of 4, so this row gets 0.75 and the other gets 0.25. With no votes at all,
            // every row gets 0 instead of dividing by zero.
            val percent: Float = if (total > 0) {

                1f * option.count / total
            } else {
                0f
            }

            // The guideline starts at 1 on each bind and moves to 1 - percent, so a 0.75 share
            // ends the guideline at 0.25. Every rebind replays this from 1, including the one
            // right after a vote.
            setPercentAnimation(holder.guidelinePercent, 1f, 1 - percent)
            // percent * 10000 / 100 equals percent * 100, rounded to a whole number with the sign
            // in front. For example, 0.75 shows "%75" and 1/3 shows "%33", so three equal options
            // add up to 99.
            holder.txtPercent.text = "%${(percent * 10000 / 100).roundToInt()}"
            // Matching is by option.text, the same text shown in txtOption. Two options with equal
            // text would get the same colour.
            if (poll.isMultipleChoice) {
                // The option equal to poll.answer is green whatever the user chose. The user's own
                // pick is red only when it differs from poll.answer, and every other option is
                // blue.
                if (poll.answer == option.text) {
                    holder.imgPercent.setBackgroundResource(R.drawable.social_bg_story_question_polls_percent_green)
                } else {
                    if (poll.user_answer == option.text) {
                        holder.imgPercent.setBackgroundResource(R.drawable.social_bg_story_question_polls_percent_red)
                    } else {
                        holder.imgPercent.setBackgroundResource(R.drawable.social_bg_story_question_polls_percent_blue)
                    }
                }
            } else {
                // Single choice marks only the user's pick, using the light blue bar and txtYou.
                if (poll.user_answer == option.text) {
                    holder.imgPercent.setBackgroundResource(R.drawable.social_bg_story_question_polls_percent_lightblue)
                    holder.txtYou.visibility = View.VISIBLE
                } else {
                    holder.imgPercent.setBackgroundResource(R.drawable.social_bg_story_question_polls_percent_blue)
                    holder.txtYou.visibility = View.GONE
                }
                holder.imgPercent.visibility = View.VISIBLE
            }


            holder.txtPercent.visibility = View.VISIBLE
            holder.imgPercent.visibility = View.VISIBLE

        } else {
            // In vote mode the bar and percent are hidden and the tap listener is set. Result mode
            // does not remove the listener, so a recycled holder may keep it; the user_answer
            // check in onOptionClick makes such taps do nothing.
            holder.txtPercent.visibility = View.GONE
            holder.imgPercent.visibility = View.GONE
            holder.container.setOnClickListener { onOptionClick(this, holder, option, it) }
        }

        // Runs on every bind, over the whole row container.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }

    private fun recordVote(option: SocialApi.StoryPollOption) {
        // Option and poll are changed locally before the request. onFailure shows a message
        // and undoes both changes.
        option.count = option.count + 1
        // A non-blank user_answer is what turns every row into a result row on the rebind below,
        // and it also blocks further taps.
        poll.user_answer = option.text

        for (optionItem in myDataset) {

        }
        // Rebinds all rows, not just the tapped one, because every percentage changes with the new
        // total.
        notifyDataSetChanged()
        // Sent after the local update, so the rows show the vote before the request finishes.
        answerPoll(poll.id, option.id)
    }

    private fun answerPoll(pollId: Int, answerId: Int) {
        StoryRepository.answerPoll(pollId, answerId, object : StoryRepository.PollAnswerListener {
            override fun onSuccess(result: SocialApi.StoryAnswerResult) {
            }

            override fun onFailure() {
                SnackbarHelper.showMessage(root, "خطا در ثبت پاسخ")
                // Looks the option up by id in the current list instead of holding the tapped
                // object. If no option has that id, no count is changed.
                val votedOption = myDataset.find { it.id == answerId }
                if (votedOption != null) {
                    votedOption.count = votedOption.count - 1
                }
                // A blank user_answer puts the rows back into vote mode and lets a tap record a
                // vote again.
                poll.user_answer = ""
                notifyDataSetChanged()
            }
        })
    }


    /**
     * Moves a Guideline's percent from percent to percentTo over 400 ms, easing in and out. Each
     * frame goes through onGuidelineAnimationUpdate.
     */
    private fun setPercentAnimation(view: Guideline, percent: Float, percentTo: Float) {

        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(percent, percentTo)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { updatedAnimator -> onGuidelineAnimationUpdate(view, updatedAnimator) }
        valueAnimator.duration = 400L
        valueAnimator.start()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_story_show_poll_option_row, parent, false)

        return BuySignalViewHolder(adapterLayout)
    }

    /**
     * Scales the view from 90% to full size around a point at 80% of its width and height, over
     * 200 ms. With fillAfter false, no transform stays on the view once the animation ends.
     */
    private fun shrinkAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(
            0.9f,
            1f,
            0.9f,
            1f,
            Animation.RELATIVE_TO_SELF, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.8f
        )
        scaleAnimation.fillAfter = false
        scaleAnimation.duration = 200L

        view.startAnimation(scaleAnimation)
    }

    fun setOptionChangedListenerListener(
        optionChangedListener: StoryRepository.RefreshListener?
    ) {
        this.optionChangedListener = optionChangedListener
    }

    companion object {
        // An option's tap (also run by SharedClickListener kind 13).
        @JvmStatic
        fun onOptionClick(adapter: SocialStoryShowPollOptionAdapter, holder: BuySignalViewHolder, option: SocialApi.StoryPollOption, view: View) {
            with(adapter) {
                // The check runs twice. Here it skips the animation once the poll is answered. It
                // runs again after the 100 ms delay because another tap can record a vote inside
                // that window, and only the first tap to reach recordVote counts.
                if (poll.user_answer.isNullOrBlank()) {
                    shrinkAnimation(holder.container)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (poll.user_answer.isNullOrBlank()) {
                            recordVote(option)
                        }
                    }, 100)
                }
            }
        }

        fun onGuidelineAnimationUpdate(view: Guideline, updatedAnimator: ValueAnimator) {
            // The cast holds because setPercentAnimation fills the animator with setFloatValues.
            view.setGuidelinePercent(updatedAnimator.animatedValue as Float)
        }
    }
}

/*
 * A thumbs-up and thumbs-down control that shows the user's vote and both counts in one of three
 * layouts, chosen by the small and social XML attributes. render draws the icons and counts from a
 * vote code of -1, 0 or 1. voteUp and voteDown take the current state, work out the toggled vote
 * and counts, draw it again through render and return the new triple. The view stores no vote of
 * its own, so the caller must keep that triple and pass it back on the next tap. Both the layout
 * and the drawables check isSocial first and isSmall second.
 */
package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class VoteComponent @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, set, defStyle) {

    private val rootView: View
    /**
     * Ignored for layout and drawables when isSocial is true, but the alpha changes in render
     * still follow isSmall.
     */
    private val isSmall: Boolean
    private val isSocial: Boolean

    lateinit var imgUp: ImageView
    lateinit var imgDown: ImageView
    lateinit var txtVoteUpCount: TextView
    lateinit var txtVoteDownCount: TextView

    init {
        // Both flags default to false, which gives the regular layout.
        val a = context.obtainStyledAttributes(set, R.styleable.VoteComponent, defStyle, 0)
        isSmall = a.getBoolean(R.styleable.VoteComponent_small, false)
        isSocial = a.getBoolean(R.styleable.VoteComponent_social, false)
        a.recycle()

        // Social takes precedence over small, so with both flags set the social layout is used.
        rootView = if (isSocial)
            inflate(context, R.layout.social_vote_component, this)
        else if (!isSmall)
            inflate(context, R.layout.vote_component, this)
        else
            inflate(context, R.layout.vote_component_small, this)

        // Each of the three layouts has to define these four ids for the lateinit fields to be
        // assigned.
        imgUp = rootView.findViewById(R.id.img_up)
        imgDown = rootView.findViewById(R.id.img_down)
        txtVoteUpCount = rootView.findViewById(R.id.txt_vote_up_count)
        txtVoteDownCount = rootView.findViewById(R.id.txt_vote_down_count)
    }

    // vote: -1 = voted down, 0 = not voted, 1 = voted up
    fun render(vote: Int, upVoteCount: Int, downVoteCount: Int) {
        txtVoteUpCount.text = upVoteCount.toString()
        txtVoteDownCount.text = downVoteCount.toString()

        // A vote code other than -1, 0 or 1 updates only the counts and leaves the icons and alpha
        // as they were.
        if (vote == -1) {
            imgUp.setImageResource(
                if (isSocial) {
                    R.drawable.social_like2
                } else if (!isSmall) {
                    R.drawable.ic_thumb_up_black_24dp
                } else {
                    R.drawable.ic_thumb_up_gray_24dp
                }
            )

            imgDown.setImageResource(
                if (isSocial) {
                    R.drawable.social_dislike2_active
                } else if (!isSmall)
                    R.drawable.ic_thumb_down_red_24dp
                else
                    R.drawable.ic_thumb_down_red_24dp
            )

            // Only the small layout changes the down icon's alpha here; in the other layouts it
            // keeps its current value.
            imgUp.alpha = 1f
            if (isSmall)
                imgDown.alpha = 0.6f
        } else if (vote == 1) {

            imgUp.setImageResource(
                if (isSocial)
                    R.drawable.social_like2_active
                else
                    R.drawable.ic_thumb_up_green_24dp
            )
            imgDown.setImageResource(
                if (isSocial) R.drawable.social_dislike2
                else if (!isSmall)
                    R.drawable.ic_thumb_down_black_24dp
                else
                    R.drawable.ic_thumb_down_gray_24dp
            )

            // Mirrors the voted-down case: only the small layout changes the up icon's alpha.
            if (isSmall)
                imgUp.alpha = 0.6f
            imgDown.alpha = 1f
        } else if (vote == 0) {
            imgUp.setImageResource(
                if (isSocial) R.drawable.social_like2
                else if (!isSmall) R.drawable.ic_thumb_up_black_24dp
                else R.drawable.ic_thumb_up_gray_24dp
            )

            imgDown.setImageResource(
                if (isSocial) R.drawable.social_dislike2
                else if (!isSmall) R.drawable.ic_thumb_down_black_24dp
                else R.drawable.ic_thumb_down_gray_24dp
            )

            imgUp.alpha = 1f
            imgDown.alpha = 1f
        }
    }

    /**
     * Toggles an up vote. 1 becomes 0 with one up vote fewer, -1 becomes 1 with one count moved
     * from down to up, and 0 becomes 1 with one more up vote. For example, (-1, 4, 2) returns (1,
     * 5, 1). Any other code resets the vote to 0 and leaves the counts unchanged.
     */
    fun voteUp(vote: Int, voteUpCount: Int, voteDownCount: Int): Triple<Int, Int, Int> {
        var newVote = vote
        var newVoteUpCount = voteUpCount
        var newVoteDownCount = voteDownCount

        when (vote) {
            1 -> {
                imgUp.setImageResource(
                    if (isSocial) R.drawable.social_like2
                    else if (!isSmall) R.drawable.ic_thumb_up_black_24dp
                    else R.drawable.ic_thumb_up_gray_24dp
                )

                newVote = 0
                newVoteUpCount--
            }
            -1 -> {
                imgUp.setImageResource(
                    if (isSocial) R.drawable.social_like2_active
                    else R.drawable.ic_thumb_up_green_24dp
                )

                imgDown.setImageResource(
                    if (isSocial) R.drawable.social_dislike2
                    else if (!isSmall) R.drawable.ic_thumb_down_black_24dp
                    else R.drawable.ic_thumb_down_gray_24dp
                )

                newVote = 1
                newVoteDownCount--
                newVoteUpCount++
            }
            0 -> {
                imgUp.setImageResource(
                    if (isSocial) R.drawable.social_like2_active
                    else R.drawable.ic_thumb_up_green_24dp
                )
                newVote = 1
                newVoteUpCount++
            }
            else -> {
                newVote = 0
            }
        }

        // render draws both icons and both counts again from the new state, so it overrides the
        // setImageResource calls in the branches above.
        render(newVote, newVoteUpCount, newVoteDownCount)

        return Triple(newVote, newVoteUpCount, newVoteDownCount)
    }

    /**
     * Mirror of voteUp. -1 becomes 0 with one down vote fewer, 1 becomes -1 with one count moved
     * from up to down, and 0 becomes -1 with one more down vote. For example, (1, 5, 1) returns
     * (-1, 4, 2).
     */
    fun voteDown(vote: Int, voteUpCount: Int, voteDownCount: Int): Triple<Int, Int, Int> {
        var newVote = vote
        var newVoteUpCount = voteUpCount
        var newVoteDownCount = voteDownCount

        when (vote) {
            -1 -> {
                imgDown.setImageResource(
                    if (isSocial) R.drawable.social_dislike2
                    else if (!isSmall) R.drawable.ic_thumb_down_black_24dp
                    else R.drawable.ic_thumb_down_gray_24dp
                )

                newVote = 0
                newVoteDownCount--
            }
            1 -> {
                imgDown.setImageResource(
                    if (isSocial) R.drawable.social_dislike2_active
                    else R.drawable.ic_thumb_down_red_24dp
                )

                imgUp.setImageResource(
                    if (isSocial) R.drawable.social_like2
                    else if (!isSmall) R.drawable.ic_thumb_up_black_24dp
                    else R.drawable.ic_thumb_up_gray_24dp
                )

                newVote = -1
                newVoteDownCount++
                newVoteUpCount--
            }
            0 -> {
                imgDown.setImageResource(
                    if (isSocial) R.drawable.social_dislike2_active
                    else R.drawable.ic_thumb_down_red_24dp
                )
                newVote = -1
                newVoteDownCount++
            }
            else -> {
                newVote = 0
            }
        }

        // As in voteUp, the caller has to store the returned triple, because the next call starts
        // from whatever values it is given.
        render(newVote, newVoteUpCount, newVoteDownCount)

        return Triple(newVote, newVoteUpCount, newVoteDownCount)
    }
}

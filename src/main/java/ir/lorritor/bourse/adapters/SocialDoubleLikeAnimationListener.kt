/*
 * Hides the double-like image when its animation ends; the start and repeat events are ignored.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import android.view.animation.Animation

/**
 * Animation listener used in the social feed.
 */
class SocialDoubleLikeAnimationListener(private val holder: SocialAdapter.ChatViewHolder) :
    Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {
    }

    override fun onAnimationEnd(p0: Animation?) {
        holder.imgImageDoubleLike.visibility = View.GONE
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }
}

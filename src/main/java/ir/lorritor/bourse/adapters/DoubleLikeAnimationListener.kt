/*
 * Hides the holder's double-like image by setting it GONE when the animation ends; start and
 * repeat do nothing.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import android.view.animation.Animation

class DoubleLikeAnimationListener(private val holder: ChatAdapter.ChatViewHolder) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        holder.binding.imgDoubleLike.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}

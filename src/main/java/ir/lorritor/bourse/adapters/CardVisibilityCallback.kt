/*
 * Shows the chat row's card once its ad loads, and removes it from the layout when loading fails.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import ir.lorritor.bourse.AdsHub

class CardVisibilityCallback(private val holder: SocialAdapter.ChatViewHolder) : AdsHub.AdCallback {
    override fun onAdLoaded() {
        holder.card.visibility = View.VISIBLE
    }

    override fun onError(message: String) {
        holder.card.visibility = View.GONE
    }
}

/*
 * Shows prediction contest winners as rows with a username and a round avatar, and opens the
 * tapped user's social profile through the given NavController. Each row's click goes through
 * ClickDispatcher3 kind 1 to onWinnerClick, which builds the profile arguments from that row's
 * user.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.PredictionContestWinnerRowBinding
import ir.tapsell.plus.ClickDispatcher3
import ir.tapsell.plus.CircleTransformation

class PredictionContestWinnerAdapter(
    private val myDataset: List<BourseApi.FollowUsersResult>,
    private val navController: NavController
) :
    RecyclerView.Adapter<PredictionContestWinnerAdapter.PredictionContestWinnerViewHolder>() {

    /**
     * Set in onCreateViewHolder and used for the avatar placeholder drawable, so binding depends
     * on a holder having been created first.
     */
    private lateinit var context: Context

    class PredictionContestWinnerViewHolder(val binding: PredictionContestWinnerRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionContestWinnerViewHolder {
        context = parent.context
        val binding = PredictionContestWinnerRowBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PredictionContestWinnerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: PredictionContestWinnerViewHolder, position: Int) {
        val x = myDataset[position]
        // texts
        holder.binding.txtUsername.text = x.username

        // image
        if (x.getAvatarFullUrl().isNullOrBlank()) {
            holder.binding.imgAvatar.setImageResource(R.drawable.social_account_circle)
        } else {
            Picasso.get().load(x.getAvatarFullUrl())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.social_account_circle)!!)
                .transform(CircleTransformation(0))
                .into(holder.binding.imgAvatar)
        }

        // click
        holder.binding.root.setOnClickListener(ClickDispatcher3(1, x, this))

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        // Runs after the row-wide font pass, so the username keeps the bold font.
        Helpers.applyBoldFontToView(holder.binding.txtUsername, false)
    }

    companion object {
        // A winner's tap (ClickDispatcher3 kind 1).
        @JvmStatic
        fun onWinnerClick(x: BourseApi.FollowUsersResult, adapter: PredictionContestWinnerAdapter, view: View) {
            val navController = adapter.navController
            // Navigates only when both id and username are present; otherwise the tap does
            // nothing. The username fills both the title and username arguments.
            if (!x.id.isNullOrBlank() && !x.username.isNullOrBlank()) {
                val b = Bundle()
                b.putString("title", x.username)
                b.putString("user_id", x.id)
                b.putString("username", x.username)
                navController.navigate(R.id.navigation_social_profile, b)
            }
        }
    }
}

/*
 * Binds a list of followed users' story rows into RecyclerView items, drawing each avatar with a
 * ring that marks unseen stories, seen stories or a live broadcast. Row 0 is handled as the
 * current user's own row and gets an add-story option. Each avatar gets an AvatarClickListener
 * with a mode for its row kind. The companion handlers play a short scale animation and, 100 ms
 * later, either post a SocialStoriesTask or open the new-story bottom sheet; showStory and
 * showLive pack the row's data into a Bundle and navigate. storyImageSelected, storyPollAdded,
 * addOwnStory and deleteStory change row 0's story list and redraw only that row, using context
 * and spinner fields filled during view creation and binding.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.ui.social.SocialNewStoryBottomSheetFragment
import ir.lorritor.bourse.ui.social.StoryRepository
import ir.tapsell.plus.AvatarClickListener
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.LiveModels
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.SocialStoriesTask
import ir.tapsell.plus.ScreenHelpers

/**
 * When the optional existLive callback returns true, showLive refuses to open another live. A null
 * callback, or a null or false result, lets it through.
 */
class SocialFollowingsStoriesAdapter(
    private val myDataset: ArrayList<SocialApi.FollowingsStories>,
    private val root: View,
    private val navController: NavController,
    private val cropImageActivityResult: ActivityResultLauncher<CropImageContractOptions>,
    private val existLive: (() -> Boolean?)? = null,
) :
    RecyclerView.Adapter<SocialFollowingsStoriesAdapter.BuySignalViewHolder>() {
    /**
     * Set on every onCreateViewHolder call. It is read when avatars are bound and when the bottom
     * sheet is shown, so it must not be used before the first holder is created.
     */
    lateinit var context: Context
    /**
     * Written by storyImageSelected right before addStory reads it. Reading it without that call
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var resultFilePath: String
    private var imgAddStory: ImageView? = null
    /**
     * Points at row 0's spinner and is captured only when position 0 is bound. Uploads started
     * before row 0 has been bound would fail on this lateinit field.
     */
    private lateinit var progressLoading: ProgressBar

    /**
     * ViewHolder رو توصیف میکند
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var relativeAvatar: RelativeLayout = itemView.findViewById(R.id.relative_avatar)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var imgHasStory: ImageView = itemView.findViewById(R.id.img_has_story)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var imgAddStory: ImageView = itemView.findViewById(R.id.img_add_story)
        var imgLive: ImageView = itemView.findViewById(R.id.img_live)
        var progressLoading: ProgressBar = itemView.findViewById(R.id.progress_loading)
    }

    private fun addStory() {
        // The spinner is shown for the duration of the upload and hidden in both callbacks. This
        // keeps it from being left visible after a failure.
        progressLoading.visibility = View.VISIBLE
        StoryRepository.uploadStoryImage(
            this.resultFilePath,
            object : StoryRepository.StoryListener {
                override fun onSuccess(result: SocialApi.StoryResult) {
                    SnackbarHelper.showSuccess(root, "استوری افزوده شد")
                    progressLoading.visibility = View.GONE
                    val t1 = SocialApi.StoryExists(result.result, false)
                    // Row 0's list may be null when the user had no stories yet. It is created
                    // lazily so that the append below has a target.
                    if (myDataset[0].count == null) myDataset[0].count = ArrayList()
                    myDataset[0].count!!.add(t1)
                    // تغییر سلولی که مالک استوری ماست (ایندکس 0)
                    notifyItemChanged(0)
                    PrefsStore.onStoryAdded()
                }

                override fun onFailure() {
                    SnackbarHelper.showErrorLong(root, "خطا در افزودن استوری")
                    progressLoading.visibility = View.GONE
                }
            },
        )
    }

    private fun selectImage() {
        // Gallery only, with a confirm button and a 1000 x 1000 requested size.
        val input = CropImageContractOptions(
            null,
            CropImageOptions(
                imageSourceIncludeGallery = true,
                imageSourceIncludeCamera = false,
                activityTitle = "انتخاب تصویر",
                cropMenuCropButtonTitle = "تایید",
                outputRequestWidth = 1000,
                outputRequestHeight = 1000,
            ),
        )
        cropImageActivityResult.launch(input)
    }

    /**
     * Two guards run before navigation. An active live reported by existLive stops the call first.
     * A non-empty message on the live info is then shown as a warning instead of opening the live.
     */
    private fun showLive(live: LiveModels.LiveInfo, username: String, avatar: String?, userid: String?) {
        if (existLive != null && existLive.invoke() == true) {
            SnackbarHelper.showWarningShort(root, "باید پخش زنده فعلی را متوقف کنید")
            return
        }
        if (!live.message.isNullOrEmpty()) {
            SnackbarHelper.showWarningShort(root, live.message!!)
            return
        }
        // The live's cid, lid, image and created time travel with the user's name, id and avatar
        // to the live destination.
        val bundle = Bundle().apply {
            putString("username", username)
            putString("userid", userid)
            putString("cid", live.cid)
            putInt("lid", live.lid)
            putString("image", live.image)
            putString("avatar", avatar)
            putInt("created", live.created)
        }
        navController.navigate(R.id.navigation_social_live, bundle)
    }

    private fun showStory(
        stories: ArrayList<SocialApi.StoryExists>?,
        username: String,
        avatar: String?,
        userid: String?,
    ) {
        // With a null list nothing happens. An empty list still navigates, with no ids and an
        // unseen_index of -1.
        if (stories == null) return
        var unseenIndex = -1
        val integerArrayList: ArrayList<Int> = ArrayList()
        // Ids are collected in list order, and unseenIndex keeps the first story not yet seen. For
        // example, seen flags [true, false, false] give index 1, and an all-seen list leaves -1.
        stories.forEachIndexed { index, s ->
            if (!s.seen) if (unseenIndex < 0) unseenIndex = index
            integerArrayList.add(s.id)
        }
        val bundle = Bundle().apply {
            putIntegerArrayList("stories", integerArrayList)
            putString("username", username)
            putString("userid", userid)
            putInt("unseen_index", unseenIndex)
            putString("avatar", avatar)
        }
        navController.navigate(R.id.navigation_social_story, bundle)
    }

    private fun shrinkAnimation(view: View) {
        // Scales both axes from 80% to full size around the view's centre.
        val anim: Animation = ScaleAnimation(
            0.8f,
            1f,
            0.8f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        )
        // With fillAfter false the view keeps its normal size once the animation ends. The 200 ms
        // run outlasts the 100 ms delay the click handlers use before acting.
        anim.fillAfter = false
        anim.duration = 200
        view.startAnimation(anim)
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = myDataset.size

    // Removes the given own story from the first row
    fun deleteStory(story: SocialApi.StoryExists) {
        // A null list means there is nothing to delete. Row 0 itself must exist, or myDataset[0]
        // throws.
        if (myDataset[0].count == null) return
        // The last remaining story is always removed. With several stories, the one with the
        // same id is removed before the row is redrawn.
        if (myDataset[0].count!!.size == 1) {
            myDataset[0].count!!.removeAt(0)
        } else {
            myDataset[0].count!!.removeAll { it.id == story.id }
        }
        notifyItemChanged(0)
    }

    fun storyImageSelected(resultFilePath: String) {
        this.resultFilePath = resultFilePath
        addStory()
    }

    fun storyPollAdded(result: SocialApi.StoryResult) {
        // Same append-and-redraw path as a successful image upload, without the snackbar or
        // spinner.
        addOwnStory(SocialApi.StoryExists(result.result, false))
    }

    /** Appends the user's new story to the first row (their own) and redraws it. */
    fun addOwnStory(story: SocialApi.StoryExists) {
        if (myDataset[0].count == null) myDataset[0].count = ArrayList()
        myDataset[0].count!!.add(story)
        // تغییر سلولی که مالک استوری ماست (ایندکس 0)
        notifyItemChanged(0)
    }

    companion object {
        fun handleRowAvatarClick(
            adapter: SocialFollowingsStoriesAdapter,
            holder: BuySignalViewHolder,
            item: SocialApi.FollowingsStories,
            view: View,
        ) {
            adapter.shrinkAnimation(holder.relativeAvatar)
            // A row with at least one story posts a SocialStoriesTask in mode 1. A null or empty
            // list instead opens the bottom sheet for adding a new story.
            if (item.count?.isNotEmpty() == true) {
                // The task runs 100 ms after the tap on the main thread, so the shrink animation
                // has already started when it runs.
                Handler(Looper.getMainLooper()).postDelayed(
                    SocialStoriesTask(adapter, item, 1),
                    100,
                )
            } else {
                val bottomSheetAddStory = SocialNewStoryBottomSheetFragment(
                    adapter.root,
                    adapter,
                )
                // adapter.context must be a FragmentActivity, because this cast throws
                // ClassCastException for any other context.
                bottomSheetAddStory.show(
                    (adapter.context as FragmentActivity).supportFragmentManager,
                    bottomSheetAddStory.tag,
                )
            }
        }

        fun handleMyStoryAvatarClick(
            adapter: SocialFollowingsStoriesAdapter,
            holder: BuySignalViewHolder,
            item: SocialApi.FollowingsStories,
            view: View,
        ) {
            adapter.shrinkAnimation(holder.relativeAvatar)
            Handler(Looper.getMainLooper()).postDelayed(
                SocialStoriesTask(adapter, item, 0),
                100,
            )
        }

        fun handleLiveAvatarClick(
            adapter: SocialFollowingsStoriesAdapter,
            holder: BuySignalViewHolder,
            item: SocialApi.FollowingsStories,
            view: View,
        ) {
            adapter.shrinkAnimation(holder.relativeAvatar)
            Handler(Looper.getMainLooper()).postDelayed(
                SocialStoriesTask(adapter, item, 2),
                100,
            )
        }

        fun showRowStoriesWithId(adapter: SocialFollowingsStoriesAdapter, item: SocialApi.FollowingsStories) {
            adapter.showStory(
                item.count,
                item.username,
                item.getFullAvatarUrl(),
                item.id,
            )
        }

        /**
         * The id comes from AppState.currentUser rather than from the row, and the non-null
         * assertion throws if no user is set.
         */
        fun showRowStoriesForCurrentUser(adapter: SocialFollowingsStoriesAdapter, item: SocialApi.FollowingsStories) {
            adapter.showStory(
                item.count,
                item.username,
                item.getFullAvatarUrl(),
                AppState.currentUser!!.id,
            )
        }

        fun openLiveRow(adapter: SocialFollowingsStoriesAdapter, item: SocialApi.FollowingsStories) {
            // Only valid for rows whose live is non-null, since the assertion throws otherwise.
            adapter.showLive(
                item.live!!,
                item.username,
                item.getFullAvatarUrl(),
                item.id,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        // Each creation overwrites the shared context with the parent's context.
        context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_following_story_row, parent, false)
        return BuySignalViewHolder(v)
    }

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val row: SocialApi.FollowingsStories = myDataset[position]
        holder.txtUsername.text = row.username
        // Holders are recycled, so both icons are hidden first and only turned back on by the
        // branch below that needs them. Without this reset, a reused holder would keep another
        // row's icons.
        holder.imgLive.visibility = View.GONE
        holder.imgAddStory.visibility = View.GONE

        // A blank or null avatar URL shows the default account drawable. Otherwise Picasso loads
        // the URL with that drawable as a placeholder and a CircleTransformation.
        if (row.getFullAvatarUrl().isNullOrBlank()) {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        } else {
            val creator: RequestCreator = Picasso.get().load(row.getFullAvatarUrl())
            ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_account_circle, creator)
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        }
        if (position == 0) {
            // The adapter keeps row 0's add icon and spinner so that uploads started outside
            // binding can show and hide that spinner.
            imgAddStory = holder.imgAddStory
            progressLoading = holder.progressLoading
            // With any unseen story the ring uses bg_has_story, and with all seen it uses
            // bg_has_story_seen. For example, seen flags [true, false] give bg_has_story.
            if (row.count != null && row.count!!.size != 0) {
                var seenAll = true
                for (s: SocialApi.StoryExists in row.count!!) {
                    if (!s.seen) {
                        seenAll = false
                    }
                }
                holder.imgHasStory.visibility = View.VISIBLE
                holder.imgHasStory.setBackgroundResource(if (!seenAll) R.drawable.bg_has_story else R.drawable.bg_has_story_seen)
            } else {
                holder.imgAddStory.visibility = View.VISIBLE
                // INVISIBLE rather than GONE hides the ring while keeping its space in the layout.
                holder.imgHasStory.visibility = View.INVISIBLE
            }
            holder.relativeAvatar.setOnClickListener(
                AvatarClickListener(
                    this,
                    holder,
                    row,
                    0,
                ),
            )
        } else {
            // A live takes precedence over stories. Such a row gets the live ring and icon and
            // listener mode 1, whatever its story list holds.
            if (row.live != null) {
                holder.imgHasStory.visibility = View.VISIBLE
                holder.imgLive.visibility = View.VISIBLE
                holder.imgHasStory
                    .setBackgroundResource(R.drawable.bg_has_live)
                holder.relativeAvatar.setOnClickListener(
                    AvatarClickListener(
                        this,
                        holder,
                        row,
                        1,
                    ),
                )
            } else {
                // A null list leaves seenAll true, so the ring is still shown with the seen
                // background. Unlike row 0, other rows never hide the ring.
                var seenAll = true
                if (row.count != null) for (s: SocialApi.StoryExists in row.count!!) {
                    if (!s.seen) {
                        seenAll = false
                    }
                }
                holder.imgHasStory.visibility = View.VISIBLE
                holder.imgHasStory.setBackgroundResource(
                    if (!seenAll) R.drawable.bg_has_story else R.drawable.bg_has_story_seen,
                )
                holder.relativeAvatar.setOnClickListener(
                    AvatarClickListener(
                        this,
                        holder,
                        row,
                        2,
                    ),
                )
            }
        }
        // Asks for a new layout pass after the username text is set.
        holder.txtUsername.requestLayout()
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }
}

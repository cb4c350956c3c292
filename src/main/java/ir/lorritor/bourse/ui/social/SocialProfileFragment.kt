/*
 * Shows a social profile screen for the user whose id, name and verified flag come in the
 * navigation arguments, and branches on whether that id is the signed-in user's own. Profile data,
 * follower counts and stories arrive through asynchronous listener callbacks; each callback first
 * checks the detached flag and the nullable binding, so replies that arrive after the view is gone
 * do nothing. A pager of tabs holds the user's posts, and a vote listener lets the pager open and
 * close a full-screen preview of a long-pressed post. The follow, unfollow, unblock and
 * avatar-zoom actions change shared view state and the userFollowing flag that later dialogs read.
 * Bottom sheets report back through small callback classes that reach into this fragment's fields.
 */
package ir.lorritor.bourse.ui.social

import ir.tapsell.plus.ClickDispatcher3
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi.Result
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.BourseApi.Chat
import ir.lorritor.bourse.calls.BourseApi.ChatUser
import ir.lorritor.bourse.calls.BourseApi.FollowInfoResult
import ir.lorritor.bourse.databinding.FragmentSocialProfileBinding
import ir.lorritor.bourse.ui.InstrumentActivity
import ir.lorritor.bourse.ui.chat.LockableViewPager
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.SnackbarHelper
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.SocialApi
import java.util.ArrayList

/**
 * The fragment's own profile path depends on AppState.currentUser, and the badge and menu refresh
 * depend on AppState.adCallback; other screens can also change both of these.
 */
class SocialProfileFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a non-null value means the view exists.
     * Asynchronous callbacks test this field instead of the binding getter below.
     */
    private var _binding: FragmentSocialProfileBinding? = null
    /**
     * Throws when called outside the view's lifetime, so code that can run late must read _binding
     * instead.
     */
    val binding: FragmentSocialProfileBinding get() = _binding!!

    /**
     * Set in onDetach and never reset. Together with _binding it makes the two-part "view alive"
     * check used in every callback.
     */
    private var detached = false
    @JvmField
    var userId: String? = null
    @JvmField
    var userAvatar: String? = null
    @JvmField
    var username: String? = null
    /**
     * Comes from the loaded profile's isRelationActive and is updated after follow and unfollow
     * succeed. clickMore passes it to the more sheet.
     */
    private var userFollowing: Boolean = false
    private var isNewUser: Boolean = false

    /**
     * Makes stopPostLongClick run only once for each preview that startPostLongClick opened.
     */
    private var isShowingPreview = false
    /**
     * The post currently in the preview. The like, comment, copy and report hit areas in
     * stopPostLongClick act on it.
     */
    private var previewPost: Chat? = null
    /**
     * Holds the last non-null personal-feed fragment the pager adapter gave, so stopLongClick can
     * still reach it later.
     */
    private var userPersonalFragment: Fragment? = null
    /**
     * Assigned in onCreateView. It is enabled only while the expanded avatar is shown, so at other
     * times Back works as usual.
     */
    private lateinit var avatarBackCallback: OnBackPressedCallback
    /**
     * The badge inside the direct-message action view. It stays null until the options menu is
     * created, and setupBadge skips a null badge.
     */
    private var txtDirectMessageCount: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before the guard below, so _binding is already non-null even
        // when the guard pops back and returns null.
        _binding = FragmentSocialProfileBinding.inflate(inflater, container, false)
        val root = binding.root

        // Without a signed-in user or arguments there is no profile to show, so the fragment
        // leaves the back stack and returns no view.
        if (AppState.currentUser == null || arguments == null) {
            findNavController().popBackStack()
            return null
        }

        // Missing keys fall back to an empty string, so userId is never null after this line. The
        // !! uses further down depend on this.
        userId = requireArguments().getString("user_id", "")
        username = requireArguments().getString("username", "")
        val userVerified = requireArguments().getBoolean("user_verified", false)

        binding.txtUsername.text = username
        binding.imgVerified.visibility = if (userVerified) View.VISIBLE else View.GONE

        // Own profile: follow, message and more are hidden and the edit button is shown. INVISIBLE
        // keeps their layout space, so the header does not shift.
        if (userId == AppState.currentUser?.id) {
            binding.txtFollow.visibility = View.INVISIBLE
            binding.txtMessage.visibility = View.INVISIBLE
            binding.imgMore.visibility = View.INVISIBLE
            binding.txtEditProfile.visibility = View.VISIBLE
            setHasOptionsMenu(true)
            // loadUser stores its result in AppState.tradingSession, so the user lookup runs only
            // while that value is still unset.
            if (AppState.tradingSession == null) {
                loadUser()
            }
            loadMySocialProfile()
        } else {
            loadUserSocialProfile()
        }
        // Runs for both branches and fills the follower and following counts and the story ring.
        loadFollowInfoStatus()

        binding.imgMore.setOnClickListener(this::clickMore)
        binding.txtFollowers.setOnClickListener(this::clickFollowers)
        binding.txtHeaderFollowers.setOnClickListener(this::clickFollowers)
        binding.txtFollowings.setOnClickListener(this::clickFollowings)
        // The followings header leads to the same tab as the followings count. The followers
        // header and count lead to the followers tab.
        binding.txtHeaderFollowings.setOnClickListener(this::clickFollowersList)
        binding.txtMessage.setOnClickListener(this::clickMessage)
        binding.txtEditProfile.setOnClickListener(this::clickAddUsername)
        binding.txtUnblock.setOnClickListener(this::clickUnblock)
        binding.imgAvatar.setOnClickListener(this::clickAvatar)
        binding.imgAvatar.setOnLongClickListener(this::longClickAvatar)
        binding.imgCloseAvatarExpanded.setOnClickListener(this::clickCloseAvatar)

        // A vote-down event from a pager item opens the long-press preview, and a vote-up event
        // closes it.
        val voteListener = object : SocialActions2.PostVoteListener {
            override fun onVoteUp(post: Chat, position: Int) {
                stopPostLongClick()
            }

            override fun onVoteDown(post: Chat, position: Int) {
                startPostLongClick(post, position)
            }
        }

        // The pager tabs get an empty "id" and the profile user's id under both show-user keys.
        val args = Bundle()
        args.putString("id", "")
        args.putString("title", username)
        args.putString("show_user_id", userId)
        args.putString("show_user_personal_id", userId)

        // Keeps two pages on each side alive, so switching tabs does not rebuild their feeds.
        binding.viewPager.offscreenPageLimit = 2
        val tabsAdapter = SocialProfilePagerAdapter(requireContext(), voteListener, childFragmentManager)
        tabsAdapter.setBundle(args)
        binding.viewPager.adapter = tabsAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        // The tab strip and the pager are both moved to index 2, so the screen opens on the third
        // tab with the indicator already in place.
        binding.tabs.setScrollPosition(2, 0F, true)
        binding.viewPager.currentItem = 2

        // The title is set after a 50 ms delay so it is applied after the action bar has been set
        // up for this destination. loadUser may replace it later with the fetched username.
        Handler(Looper.getMainLooper()).postDelayed({
            (activity as? MainActivity)?.supportActionBar?.title = "پروفایل $username"
        }, 50)

        // The retry button on the error view reloads the follow info, and for another user's
        // profile it also reloads that profile.
        Helpers.setButtonIcon(requireContext(), binding.profileError.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.profileError.btnRetry.setOnClickListener(this::clickRefreshFollowInfo)

        // The story screen posts true under "newStory" to add a story: NewStoryHandler opens the new-story sheet,
        // whose picked image comes back to addStory.
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("newStory")
            ?.observe(viewLifecycleOwner, Observer(NewStoryHandler(this, navController)))

        // Applies the app font to the whole inflated tree, including the pager and the error
        // views.
        Helpers.applyFontToViewGroup(root as ViewGroup, false)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. It starts disabled
        // (false) and does the same steps as clickCloseAvatar.
        avatarBackCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Back can arrive after the view is torn down, so the nullable binding is read here
            // instead of the throwing getter.
            @Suppress("NAME_SHADOWING") val binding = _binding ?: return@addCallback
            LockableViewPager.swipeLocked = false
            binding.relativeAvatarExpanded.visibility = View.GONE
            avatarBackCallback.isEnabled = false
            binding.photoAvatarExpanded.setImageDrawable(null)
            binding.photoAvatarExpanded.setImageResource(0)
            binding.container.requestFocus()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The bottom navigation is hidden while this profile is shown.
     */
    override fun onResume() {
        (activity as? MainActivity)?.hideBottomNav()
        super.onResume()
    }

    /**
     * The bottom navigation comes back only when the next destination is outside the four social
     * screens listed, so moving between social screens keeps it hidden.
     */
    override fun onPause() {
        if (findNavController().currentDestination?.id != R.id.navigation_social &&
            findNavController().currentDestination?.id != R.id.navigation_social_tabs &&
            findNavController().currentDestination?.id != R.id.navigation_social_post &&
            findNavController().currentDestination?.id != R.id.navigation_social_profile
        ) {
            (activity as? MainActivity)?.showBottomNav()
        }
        super.onPause()
    }

    /**
     * Only the own-profile branch calls setHasOptionsMenu, so this menu appears only there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.social_profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val directMessageItem: MenuItem = menu.findItem(R.id.action_direct)
        val actionView = directMessageItem.actionView
        txtDirectMessageCount = actionView?.findViewById(R.id.txt_badge)
        // The action view swallows the normal menu-item click, so it forwards the tap to the item
        // through the companion's clickMenuItem.
        actionView?.setOnClickListener(ClickDispatcher3(22, this, directMessageItem))

        // If the own profile is already cached, the badge shows at once. Otherwise
        // loadMySocialProfile sets it when the profile arrives.
        val profile = AppState.adCallback
        if (profile != null) {
            setupBadge(txtDirectMessageCount, profile.message_count)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_direct -> {
                findNavController().navigate(R.id.navigation_social_direct_list)
                true
            }
            R.id.action_block_list -> {
                findNavController().navigate(R.id.navigation_social_block_list)
                true
            }
            R.id.action_search_user -> {
                findNavController().navigate(R.id.navigation_social_search_user)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Saves the name and avatar under the main-menu keys, then asks MainActivity to rebuild its
     * menus for the current user.
     */
    private fun setMenuUserAvatar(username: String?, userAvatar: String?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        sharedPreferences.edit().putString("main_menu_username", username).apply()
        sharedPreferences.edit().putString("main_menu_avatar", userAvatar).apply()
        AppState.currentUser?.let {
            (activity as? MainActivity)?.toggleMenus(it)
        }
    }

    /**
     * Returns true only for points strictly inside the view's on-screen rectangle. For a view at
     * (100,200) that is 50 wide and 40 high, x must be between 100 and 150 and y between 200 and
     * 240, with edges excluded.
     */
    private fun checkClickInView(giveX: Float, giveY: Float, target: View): Boolean {
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        return if (giveX > location[0] && giveX < location[0] + target.width
                && giveY > location[1] && giveY < location[1] + target.height) {
            true
        } else false
    }

    private fun clickRefreshFollowInfo(v: View) {
        // Another user's profile that failed to load is requested again too.
        if (userId != AppState.currentUser?.id) loadUserSocialProfile()
        loadFollowInfoStatus()
    }

    /**
     * Undoes everything showAvatarExpanded set. It unlocks pager swiping, drops the loaded image,
     * disables the Back callback and moves focus back to the main container.
     */
    private fun clickCloseAvatar(v: View) {
        LockableViewPager.swipeLocked = false
        binding.relativeAvatarExpanded.visibility = View.GONE
        avatarBackCallback.isEnabled = false
        binding.photoAvatarExpanded.setImageDrawable(null)
        binding.photoAvatarExpanded.setImageResource(0)
        binding.container.requestFocus()
    }

    /**
     * A null or blank URL does nothing, so a profile without an avatar never opens the empty
     * overlay. While the overlay is open, pager swiping is locked and Back closes it.
     */
    private fun showAvatarExpanded(imageUrl: String?) {
        if (!imageUrl.isNullOrBlank()) {
            Picasso.get()
                .load(imageUrl)
                .into(binding.photoAvatarExpanded)
            binding.relativeAvatarExpanded.visibility = View.VISIBLE
            LockableViewPager.swipeLocked = true
            binding.relativeAvatarExpanded.isFocusableInTouchMode = true
            binding.relativeAvatarExpanded.requestFocus()
            avatarBackCallback.isEnabled = true
        }
    }

    /**
     * Fetches the signed-in user's own record. A found user is cached in AppState.tradingSession
     * and its username goes to the header and to the action bar of whichever host activity is
     * present.
     */
    private fun loadUser() {
        SocialUserApi.loadUserInfo(object: SocialUserApi.UserInfoListener {
            override fun onFailure() {
                if (!detached && _binding != null) {
                    binding.profileError.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(user: ChatUser) {
                if (!detached && _binding != null) {
                    AppState.tradingSession = user
                    username = user.username
                    binding.txtUsername.text = username
                    val title = "پروفایل $username"
                    (activity as? MainActivity)?.supportActionBar?.title = title
                    (activity as? InstrumentActivity)?.supportActionBar?.title = title
                }
            }

            override fun onNoUser() {
            }

            // No record for this user: the username sheet opens in its first-time mode (true), and
            // NewUserCallback reloads the profile once a name is set.
            override fun onNotFound() {
                if (!detached && _binding != null) {
                    val dialog = SocialUsernameBottomSheetFragment(true, binding.root, NewUserCallback(this@SocialProfileFragment))
                    // The sheet is shown on the activity's fragment manager, so it does not depend
                    // on this fragment's child manager.
                    dialog.show((context as FragmentActivity).supportFragmentManager, dialog.tag)
                }
            }
        })
    }

    /**
     * A count of 0 hides the badge, and counts above 99 are capped. For example, 150 shows as "99"
     * and 7 shows as "7".
     */
    private fun setupBadge(directCount: TextView?, count: Int) {
        if (directCount != null) {
            if (count == 0) {
                directCount.visibility = View.GONE
            } else {
                directCount.text = (if (count > 99) 99 else count).toString()
                directCount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fetches the signed-in user's profile and caches it in AppState.adCallback before the alive
     * check. The cache is therefore filled even if the view has gone, and the menu badge and
     * CachedProfileCallback read it later.
     */
    private fun loadMySocialProfile() {
        SocialUserApi.loadProfile(true, object: SocialUserApi.ProfileListener {
            override fun onFailure() {
                if (!detached && _binding != null) {
                    binding.profileError.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(profile: SocialApi.SocialProfile) {
                AppState.adCallback = profile
                if (!detached && _binding != null) {
                    showSocialProfile(profile)

                    setupBadge(txtDirectMessageCount, profile.message_count)

                    // The menu avatar is read back from the cache just written, so it matches the
                    // profile that was shown.
                    setMenuUserAvatar(AppState.adCallback!!.username, AppState.adCallback!!.getFullAvatarUrl())

                }
            }
        })
    }

    /**
     * Fetches another user's profile by id. It can be called again from the retry button.
     */
    private fun loadUserSocialProfile() {
        SocialUserApi.loadProfileById(userId!!,
            object : SocialUserApi.ProfileListener {
                override fun onFailure() {
                    if (!detached && _binding != null) {
                        binding.profileError.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccess(profile: SocialApi.SocialProfile) {
                    if (!detached && _binding != null) {
                        showSocialProfile(profile)

                        // Users without a phone number get a plain follow listener and the
                        // layout's default button look instead of the follow state from the
                        // server.
                        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                            binding.txtFollow.setOnClickListener(this@SocialProfileFragment::clickFollow)
                        } else {
                            setFollowButton(profile.isRelationActive)
                        }

                        // When relationBlocked is true, the screen ends in the same state that
                        // BlockedStateCallback sets: follow, message and more are hidden and
                        // unblock is shown.
                        if (profile.relationBlocked) {
                            binding.txtFollow.visibility = View.INVISIBLE
                            binding.txtMessage.visibility = View.INVISIBLE
                            binding.imgMore.visibility = View.INVISIBLE
                            binding.txtUnblock.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showSocialProfile(socialProfile: SocialApi.SocialProfile) {
        // userAvatar is what a tap on the avatar expands, and userFollowing is what the more sheet
        // receives. Both are refreshed here from the loaded profile.
        userAvatar = socialProfile.getFullAvatarUrl()
        userFollowing = socialProfile.isRelationActive
        binding.txtUsername.text = socialProfile.username
        // A blank avatar URL skips loading, so the current image stays as it is.
        if (!socialProfile.getFullAvatarUrl().isNullOrBlank()) {
            Picasso.get()
                .load(socialProfile.getFullAvatarUrl())
                .placeholder(R.drawable.social_account_circle)
                .transform(CircleTransformation(0))
                .into(binding.imgAvatar)
        }
        // The membership icon is shown only for a positive membership_type; zero or less hides it.
        if (socialProfile.membership_type > 0) {
            binding.imgMembershipType.setImageResource(SocialActions2.getMembershipIcon(socialProfile.membership_type))
            binding.imgMembershipType.visibility = View.VISIBLE
        } else {
            binding.imgMembershipType.visibility = View.GONE
        }
        // A blank or null bio hides the bio view. A non-blank bio is shown truncated, and tapping
        // it expands the text.
        if (socialProfile.bio.isNullOrBlank()) {
            binding.txtBio.visibility = View.GONE
        } else {
            binding.txtBio.text = socialProfile.bio
            binding.txtBio.visibility = View.VISIBLE
            binding.txtBio.setOnClickListener(this::clickBioExpand)
        }
        binding.txtPostsPersonal.text = socialProfile.feed_count.toString()
        binding.txtPostsAnalysis.text = socialProfile.analysis_count.toString()
    }

    private fun clickAvatar(v: View) {
        showAvatarExpanded(userAvatar)
    }

    private fun longClickAvatar(v: View?): Boolean {
        showAvatarExpanded(userAvatar)
        return true
    }

    /**
     * Removing the ellipsis and raising the line cap to 100 shows the whole bio, in practice.
     */
    private fun clickBioExpand(v: View?) {
        binding.txtBio.ellipsize = null
        binding.txtBio.maxLines = 100
    }

    /**
     * The more sheet gets the user's id, name and current follow state. BlockedStateCallback
     * changes this screen when the sheet reports a block.
     */
    private fun clickMore(v: View?) {
        val dialog = SocialProfileMoreBottomSheetFragment(userId!!,
            username!!, userFollowing, binding.root, BlockedStateCallback(this))

        dialog.show((context as FragmentActivity).supportFragmentManager, dialog.tag)
    }

    /**
     * The sheet here is in edit mode (false). CachedProfileCallback then redraws the screen from
     * the cached own profile.
     */
    private fun clickAddUsername(v: View?) {
        val dialog = SocialUsernameBottomSheetFragment(false, binding.root, CachedProfileCallback(this))
        dialog.show((context as FragmentActivity).supportFragmentManager, dialog.tag)
    }

    private fun clickFollow(v: View?) {
        followUser()
    }

    private fun clickUnblock(v: View?) {
        showUnblockDialog()
    }

    private fun clickFollowers(v: View?) {
        showFollowers()
    }

    private fun clickFollowings(v: View?) {
        showFollowers(showFollowings = true)
    }

    private fun clickFollowersList(v: View?) {
        showFollowers(showFollowings = true)
    }

    private fun clickMessage(v: View?) {
        // Direct messages need a registered user with a phone number
        if (!AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            val args = Bundle()
            args.putString("title", username)
            args.putString("id", userId)
            args.putString("username", username)
            findNavController().navigate(R.id.navigation_social_direct, args)
            return
        }
        Helpers.showToast(requireContext(), "برای ارسال پیام باید ثبت نام کنید")
    }

    private fun clickUnfollow(v: View?) {
        showUnfollowDialog()
    }

    /**
     * Sends two independent requests, one for follower counts and one for stories. Their replies
     * can arrive in either order. Only the counts request controls the loading and error views.
     */
    private fun loadFollowInfoStatus() {
        // The error view is cleared and the loading view shown; a failed info response shows the error view.
        binding.profileError.root.visibility = View.GONE
        binding.profileLoading.root.visibility = View.VISIBLE
        SocialActions.loadInfo(userId!!, object: SocialActions.InfoListener {
            override fun onFailure() {
                if (!detached && _binding != null) {
                    binding.profileLoading.root.visibility = View.GONE
                    binding.profileError.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(info: FollowInfoResult) {
                if (!detached && _binding != null) {
                    // Counts replace whatever placeholder text was shown. showFollowers parses
                    // these texts later.
                    binding.txtFollowers.text = info.follower.toString()
                    binding.txtFollowings.text = info.following.toString()
                    // The server's verified flag overrides the one passed in the navigation
                    // arguments.
                    binding.imgVerified.visibility = if (info.user_verified) View.VISIBLE else View.GONE
                    binding.profileLoading.root.visibility = View.GONE
                }
            }
        })
        StoryRepository.fetchStories(userId!!, object: StoryRepository.StoriesListener {
            override fun onFailure() {
            }

            override fun onSuccess(stories: ArrayList<SocialApi.StoryExists>?) {
                if (!detached && _binding != null) {
                    // A null or empty story list hides the ring.
                    if (stories == null || stories.size <= 0) {
                        binding.imgHasStory.visibility = View.GONE
                    } else {
                        var allSeen = true
                        // One unseen story is enough to make allSeen false. Every story must be
                        // seen for the seen-style ring.
                        for (s in stories) {
                            if (!s.seen) {
                                allSeen = false
                            }
                        }
                        binding.imgHasStory.visibility = View.VISIBLE
                        // The ring uses bg_has_story if any story is not seen, and
                        // bg_has_story_seen otherwise.
                        binding.imgHasStory.setBackgroundResource(if (!allSeen) R.drawable.bg_has_story else R.drawable.bg_has_story_seen)
                        // With stories present, tapping the avatar opens the user's stories (the story
                        // screen, from the first unseen one) instead of the expanded avatar.
                        binding.imgAvatar.setOnClickListener(ClickDispatcher3(23, stories, this@SocialProfileFragment))
                    }
                }
            }
        })
    }

    /**
     * Called with the chosen image path from the new-story flow. A null path means no image was
     * picked, so only the counts and stories are reloaded.
     */
    fun addStory(resultFilePath: String?) {
        if (resultFilePath == null) {
            loadFollowInfoStatus()
            return
        }
        StoryRepository.uploadStoryImage(resultFilePath, object: StoryRepository.StoryListener {
            override fun onSuccess(result: SocialApi.StoryResult) {
                // The alive state is read once at the start, so the snackbar and the reload use
                // the same answer.
                val viewAlive = !detached && _binding != null
                if (viewAlive)
                    SnackbarHelper.showSuccess(binding.root, "استوری افزوده شد")
                // The story is counted before the reload.
                PrefsStore.onStoryAdded()
                if (viewAlive)
                    loadFollowInfoStatus()
            }

            override fun onFailure() {
                if (!detached && _binding != null)
                    SnackbarHelper.showErrorLong(binding.root, "خطا در افزودن استوری")
            }
        })
    }

    /**
     * Opens the followers/followings tabs for this user. The counts shown on screen are passed
     * along when loaded; the placeholder "-" is left out. For example, a followers text of "12"
     * becomes count_followers = 12.
     */
    private fun showFollowers(showFollowings: Boolean = false) {
        val args = Bundle()
        args.putString("id", userId)
        args.putString("username", binding.txtUsername.text.toString())
        args.putBoolean("show_followings", showFollowings)
        if (binding.txtFollowers.text != "-")
            args.putInt("count_followers", binding.txtFollowers.text.toString().toInt())

        if (binding.txtFollowings.text != "-")
            args.putInt("count_followings", binding.txtFollowings.text.toString().toInt())

        // Resets username to the navigation argument, replacing any name loadUser may have set.
        username = requireArguments().getString("username", "")
        findNavController().navigate(R.id.navigation_social_followers_tabs, args)
    }

    /**
     * The button is disabled and dimmed while the request runs, so it cannot be tapped twice. Both
     * replies turn it back on, and only success changes userFollowing.
     */
    private fun followUser() {
        binding.txtFollow.isEnabled = false
        binding.txtFollow.alpha = 0.5F
        binding.progressFollow.visibility = View.VISIBLE
        SocialActions.follow(userId!!, object: SocialActions.ResultListener {
            override fun onSuccess(result: BourseApi.Result) {
                if (!detached && _binding != null) {
                    setFollowButton(true)
                    binding.txtFollow.isEnabled = true
                    binding.txtFollow.alpha = 1F
                    binding.progressFollow.visibility = View.GONE
                    userFollowing = true
                }
            }

            override fun onError(message: String) {
                if (!detached && _binding != null) {
                    SnackbarHelper.showErrorLong(binding.root, message)
                    binding.txtFollow.isEnabled = true
                    binding.txtFollow.alpha = 1F
                    binding.progressFollow.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Mirrors followUser: the button is locked during the request, success switches it to follow
     * mode and clears userFollowing, and an error only shows the message.
     */
    private fun unfollowUser() {
        binding.txtFollow.isEnabled = false
        binding.txtFollow.alpha = 0.5F
        binding.progressFollow.visibility = View.VISIBLE
        SocialActions.unfollow(userId!!, object: SocialActions.ResultListener {
            override fun onSuccess(result: BourseApi.Result) {
                if (!detached && _binding != null) {
                    setFollowButton(false)
                    binding.txtFollow.isEnabled = true
                    binding.txtFollow.alpha = 1F
                    binding.progressFollow.visibility = View.GONE
                    userFollowing = false
                }
            }

            override fun onError(message: String) {
                if (!detached && _binding != null) {
                    SnackbarHelper.showErrorLong(binding.root, message)
                    binding.txtFollow.isEnabled = true
                    binding.txtFollow.alpha = 1F
                    binding.progressFollow.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Fills the preview card from the long-pressed post and fits its sizes to the screen. It then
     * animates the card in and marks the preview as showing so stopPostLongClick can close it.
     */
    private fun startPostLongClick(post: Chat, position: Int) {
        previewPost = post
        requireView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        binding.postPreview.txtUsername.text = post.username
        binding.postPreview.imgVerified.visibility = if (post.user_verified) View.VISIBLE else View.GONE
        if (!post.getFullAvatarUrl().isNullOrBlank()) {
            Picasso.get()
                .load(post.getFullAvatarUrl())
                .placeholder(R.drawable.social_account_circle)
                .transform(CircleTransformation(0))
                .into(binding.postPreview.imgAvatar)
        }
        binding.postPreview.txtDate.text = Helpers.timeAgo(post.getTimeAsDate())
        // When the post has an edited date, it replaces the posted time in the date line.
        if (post.getEditedDate() != null) {
            val editedDate = Helpers.timeAgo(post.getEditedDate()!!)
            binding.postPreview.txtDate.text = "ویرایش شده: $editedDate"
        }
        binding.postPreview.txtText.text = post.getPlainText()
        // The view count is formatted by Helpers.formatCount with 1000 as the second argument.
        binding.postPreview.txtView.text = Helpers.formatCount(post.view.toLong(), 1000)

        // For a post without an image, the image is cleared and hidden, so an earlier preview's
        // picture does not remain.
        val noImage = post.image.isNullOrBlank()
        if (!noImage) {
            Picasso.get()
                .load(post.image)
                .placeholder(R.drawable.social_placeholder)
                .into(binding.postPreview.img)
            binding.postPreview.img.visibility = View.VISIBLE
        } else {
            binding.postPreview.img.setImageResource(0)
            binding.postPreview.img.visibility = View.GONE
        }

        // Only my_vote == 1 shows the active like icon, with its own colors (tint removed).
        if (post.my_vote == 1) {
            binding.postPreview.imgLike.setImageResource(R.drawable.social_like2_active)
            ImageViewCompat.setImageTintList(binding.postPreview.imgLike, null)
        } else {
            binding.postPreview.imgLike.setImageResource(R.drawable.social_like2)
        }

        val displayMetrics = DisplayMetrics()
        //noinspection ConstantConditions
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        // With a screen height of 2000 px, a post with an image allows 500 px for the text and 500
        // px for the image. A text-only post allows 1000 px for the text.
        if (!noImage) {
            binding.postPreview.txtText.maxHeight = (height * 0.25F).toInt()
            binding.postPreview.img.maxHeight = (height * 0.25F).toInt()
        } else {
            binding.postPreview.txtText.maxHeight = (height * 0.5F).toInt()
        }

        val layoutParams = binding.postPreview.cardActions.layoutParams as LinearLayout.LayoutParams
        // The action card lines up with the post's column: position % 3 == 1 aligns it left, and
        // any other position centers it. For example, position 4 gives 1 (left) and position 3
        // gives 0 (center).
        layoutParams.gravity = when (position % 3) {
            1 -> {
                Gravity.LEFT
            }
            else -> {
                Gravity.CENTER
            }
        }
        binding.postPreview.cardActions.layoutParams = layoutParams
        // The text height is only known after layout. The listener turns it into whole lines (a
        // height of 500 with a line height of 48 gives 10 lines) and then removes itself so this
        // runs once.
        binding.postPreview.txtText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressLint("DefaultLocale")
            override fun onGlobalLayout() {
                binding.postPreview.txtText.maxLines =
                    (binding.postPreview.txtText.height / binding.postPreview.txtText.lineHeight)
                //now we can remove
                binding.postPreview.txtText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The card grows from 80% to full size around its center in 200 ms, and the actions fade
        // in over 300 ms. Neither animation keeps its end state, so the views stay at their normal
        // size and opacity afterward.
        val scaleAnimation = ScaleAnimation(
            0.8F, 1.0F, 0.8F, 1.0F,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.fillAfter = false
        scaleAnimation.duration = 200
        binding.postPreview.cardPost.startAnimation(scaleAnimation)

        val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation.duration = 300
        fadeInAnimation.interpolator = LinearInterpolator()
        fadeInAnimation.fillAfter = false
        binding.postPreview.cardActions.startAnimation(fadeInAnimation)

        binding.postPreview.cardActions.visibility = View.VISIBLE
        binding.postPreview.root.visibility = View.VISIBLE
        isShowingPreview = true
    }

    /**
     * Ends the preview. The touch event, if there is one, shows which action area the finger was
     * lifted over. Calls without a preview showing return at once.
     */
    fun stopPostLongClick(ev: MotionEvent? = null) {
        if (!isShowingPreview)
            return

        isShowingPreview = false

        // Restores scroll and exit-until-collapsed on the collapsing header, so the app bar
        // scrolls with the feed again.
        val layoutParams = binding.toVisitCollapsingLayout.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.toVisitCollapsingLayout.layoutParams = layoutParams

        // The adapter may return null, so the fragment saved earlier is still told to stop its
        // long-click state.
        val fragment = (binding.viewPager.adapter as SocialProfilePagerAdapter).userPersonalFragment
        // Remember the last personal feed fragment in case the adapter no longer returns it
        if (fragment != null) {
            userPersonalFragment = fragment
        }
        if (userPersonalFragment != null) {
            (userPersonalFragment as SocialFragment).stopLongClick()
        }

        // Releasing over like keeps the preview for 1000 ms, the same as the blink animation's
        // length, so the change can be seen. Every other case hides it after 100 ms.
        val delay = if (ev != null) {
            val x = ev.x
            val y = ev.y

            if (checkClickInView(x, y, binding.postPreview.relativeLike)) {
                previewLikeClicked()
                setBlinkAnimation(binding.postPreview.txtLike, R.color.colorSocialTag)
                1000
            } else {
                if (checkClickInView(x, y, binding.postPreview.relativeComment)) {
                    // The post is handed to the post screen through SocialActions2.pendingPost
                    // before navigating there.
                    SocialActions2.pendingPost = previewPost
                    findNavController().navigate(R.id.navigation_social_post)
                } else {
                    if (checkClickInView(x, y, binding.postPreview.relativeCopy)) {
                        SocialActions2.copyToClipboard(requireContext(), previewPost!!.getPlainText())
                    } else {
                        if (checkClickInView(x, y, binding.postPreview.relativeReport)) {
                            val dialog = SocialReportBottomSheetFragment(previewPost!!.id,
                                previewPost!!.hasPost(), binding.root)
                            //noinspection ConstantConditions
                            dialog.show((requireContext() as FragmentActivity).supportFragmentManager, dialog.tag)
                        }
                    }
                }
                100
            }
        } else {
            100
        }
        // Hiding is delayed, so the check for a live view runs when the delay ends, not now.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!detached && _binding != null) {
                binding.postPreview.root.visibility = View.GONE
            }
        }, delay.toLong())
    }

    /**
     * Voting needs a phone number. The like is toggled on screen before the request: likes 10 with
     * my_vote 1 becomes 9 with my_vote 0 and sends decrease = true, while any other my_vote value
     * becomes 1 and adds one like.
     */
    private fun previewLikeClicked() {
        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            Helpers.showToast(requireContext(), "برای ثبت رای باید ثبت نام کنید")
            return
        }
        if (previewPost == null) return
        var decrease = false
        if (previewPost!!.my_vote == 1) {
            binding.postPreview.imgLike.setImageResource(R.drawable.social_like2)
            ImageViewCompat.setImageTintList(
                binding.postPreview.imgLike,
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.colorTextGray
                )
            )
            previewPost!!.likes = previewPost!!.likes  - 1
            previewPost!!.my_vote = 0
            decrease = true
        } else {
            binding.postPreview.imgLike.setImageResource(R.drawable.social_like2_active)
            ImageViewCompat.setImageTintList(binding.postPreview.imgLike, null)
            previewPost!!.likes = previewPost!!.likes  + 1
            previewPost!!.my_vote = 1
        }
        SocialActions2.sendVote(previewPost!!.id, false, previewPost!!.hasPost(), false, decrease)
    }

    /**
     * Fades the view from 30% to full opacity over 1000 ms. The text color at the start is saved
     * so the listener can restore it when the animation ends.
     */
    private fun setBlinkAnimation(view: TextView, toColorResId: Int) {
        val blinkAnimation = AlphaAnimation(0.3f, 1.0f)
        blinkAnimation.duration = 1000
        blinkAnimation.interpolator = LinearInterpolator()
        val originalColor = view.currentTextColor
        blinkAnimation.setAnimationListener(BlinkAnimationListener(view, this, toColorResId, originalColor))
        view.startAnimation(blinkAnimation)
    }

    /**
     * Changes the text color when the blink starts and puts the saved color back when it ends. It
     * reads the fragment's context at the start, so the fragment must still be attached then.
     */
    private class BlinkAnimationListener(
        private val view: TextView,
        private val fragment: SocialProfileFragment,
        private val resId: Int,
        private val originalColor: Int
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            val toColor = ContextCompat.getColor(fragment.requireContext(), resId)
            view.setTextColor(toColor)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.setTextColor(originalColor)
        }
    }

    /**
     * Sets the button's look and its click action together. A following button asks to unfollow,
     * and a not-following button follows at once.
     */
    private fun setFollowButton(following: Boolean) {
        if (following) {
            binding.txtFollow.text = "دنبال شده"
            binding.txtFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray900))
            binding.txtFollow.setBackgroundResource(R.drawable.social_bg_message)
            binding.txtFollow.setOnClickListener(this::clickUnfollow)
        } else {
            binding.txtFollow.text = "دنبال"
            binding.txtFollow.setTextColor(Color.WHITE)
            binding.txtFollow.setBackgroundResource(R.drawable.social_bg_follow)
            binding.txtFollow.setOnClickListener(this::clickFollow)
        }
    }

    /**
     * Unfollowing runs only after the user confirms, and cancelling does nothing.
     */
    private fun showUnfollowDialog() {
        val message = "آیا از حذف دنبال \"$username\" مطمئن هستید؟"
        SocialActions2.showConfirmDialog(requireContext(),
            "حذف دنبال",
            message, "حذف دنبال", "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    unfollowUser()
                }

                override fun onCancel() {
                }
            })
    }

    private fun showUnblockDialog() {
        val message = "آیا از رفع مسدودیت \"$username\" مطمئن هستید؟"
        SocialActions2.showConfirmDialog(requireContext(),
            "رفع مسدودیت",
            message, "رفع مسدودیت", "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    unblockUser()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * On success the follow, message and more controls come back and unblock is hidden. The follow
     * button is reset to follow mode. On error the controls stay as they are and unblock is
     * enabled again.
     */
    private fun unblockUser() {
        binding.txtUnblock.isEnabled = false
        binding.txtUnblock.alpha = 0.5F
        SocialActions.unblock(userId!!, object: SocialActions.ResultListener {
            override fun onSuccess(result: BourseApi.Result) {
                if (!detached && _binding != null) {
                    binding.txtFollow.visibility = View.VISIBLE
                    binding.txtMessage.visibility = View.VISIBLE
                    binding.imgMore.visibility = View.VISIBLE
                    binding.txtUnblock.visibility = View.GONE
                    setFollowButton(false)
                    binding.txtUnblock.isEnabled = true
                    binding.txtUnblock.alpha = 1F
                }
            }

            override fun onError(message: String) {
                if (!detached && _binding != null) {
                    SnackbarHelper.showErrorLong(binding.root, message)
                    binding.txtUnblock.isEnabled = true
                    binding.txtUnblock.alpha = 1F
                }
            }
        })
    }

    /**
     * Runs after the username sheet closes in edit mode. It redraws the screen and the main menu
     * from the cached own profile, and does nothing if the cache is empty or the view is gone.
     */
    private class CachedProfileCallback(
        private val fragment: SocialProfileFragment
    ) : SocialUserApi.EmptyListener {
        override fun onDone() {
            val profile = AppState.adCallback
            if (fragment.detached || fragment._binding == null || profile == null) return
            fragment.showSocialProfile(profile)

            fragment.setMenuUserAvatar(profile.username, profile.getFullAvatarUrl())
        }
    }

    /**
     * Runs after a first-time username is set. It reloads the own profile and hides the loading
     * view; the safe-call chain covers a view that is already gone.
     */
    private class NewUserCallback(
        private val fragment: SocialProfileFragment
    ) : SocialUserApi.EmptyListener {
        override fun onDone() {
            fragment.loadMySocialProfile()
            fragment.isNewUser = true
            fragment._binding?.profileLoading?.root?.visibility = View.GONE
        }
    }

    /**
     * Passed to the more sheet. When that sheet reports done, this screen switches to the blocked
     * layout with unblock shown.
     */
    private class BlockedStateCallback(
        private val fragment: SocialProfileFragment
    ) : SocialActions.DoneListener {
        override fun onDone() {
            @Suppress("NAME_SHADOWING") val binding = fragment._binding
            if (!fragment.detached && binding != null) {
                binding.txtFollow.visibility = View.INVISIBLE
                binding.txtMessage.visibility = View.INVISIBLE
                binding.imgMore.visibility = View.INVISIBLE
                binding.txtUnblock.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        // The direct-message action view forwards to the menu item (also run by ClickDispatcher3 kind 22).
        fun clickMenuItem(fragment: SocialProfileFragment, item: MenuItem, view: View) {
            // The result is ignored and the view argument is unused; only the menu item decides
            // where to navigate.
            fragment.onOptionsItemSelected(item)
        }
    }
}

/*
 * Shows a tab pager plus a horizontal story strip that puts the signed-in user's own story first
 * and the stories of followed users after it. `loadMyStories` fetches the user's stories and adds
 * them as the first entry of the shared companion list `globalFollowingsStories`. It then calls
 * `loadFollowingsStories`, whose Retrofit result `showFollowingsStories` appends before it builds
 * a new strip adapter. `loadSocialProfile` then puts the profile avatar on that first entry. The
 * companion list acts as a cache for every instance: null means "fetch again", and it is cleared
 * on destroy, after a story is deleted and when the pager's listener accepts. Async callbacks
 * check `detached` and `_binding` before they touch any view.
 */
package ir.lorritor.bourse.ui.social

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter
import ir.lorritor.bourse.databinding.FragmentSocialTabsBinding
import ir.tapsell.plus.SocialApi.Story
import ir.tapsell.plus.SocialApi
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialTabsFragment : Fragment() {
    /**
     * Set to null in `onDestroyView`, so async callbacks test it before they read `binding`.
     */
    private var _binding: FragmentSocialTabsBinding? = null
    /**
     * Assigned only in `showFollowingsStories`, so the crop callback, the refreshStory observer
     * and `loadSocialProfile` rely on that having run at least once.
     */
    lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var resultFilePath: String? = null
    /**
     * Set in `onDetach` and never reset, so callbacks that arrive after detach do nothing.
     */
    private var detached: Boolean = false
    /**
     * Registered when the fragment is constructed, because a result launcher has to be registered
     * before the fragment is created; results are routed to the companion's `onCropResult`.
     */
    private val cropImageActivityResult = registerForActivityResult(CropImageContract()) { result -> onCropResult(this, result) }

    /**
     * Read from the "latest_analysis" argument and used to choose which pager adapter to create.
     */
    private var showLatestAnalysis: Boolean = false

    companion object Factory {
        /** The cropped story image goes to the stories adapter. */
        @JvmStatic
        fun onCropResult(screen: SocialTabsFragment, result: CropImageView.CropResult) {
            // `with(screen)` lets this static companion function reach the instance's private
            // fields.
            with(screen) {
                // A crop that failed or was cancelled is ignored.
                if (result.isSuccessful) {
                    // use the cropped image
                    try {
                        val cropImageUri = result.uriContent!!
                        resultFilePath = result.getUriFilePath(requireContext())
                        (viewAdapter as SocialFollowingsStoriesAdapter).storyImageSelected(resultFilePath!!)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Index 0 holds the user's own entry and any later indices hold followings; the list is
         * shared by all instances of this fragment.
         */
        var globalFollowingsStories: ArrayList<SocialApi.FollowingsStories>? = null
    }


    @SuppressLint("ShowToast")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment returns the root view itself.
        _binding = FragmentSocialTabsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //follow users stories
        viewManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerStory = binding.recyclerStory
        recyclerStory.setHasFixedSize(true)
        recyclerStory.layoutManager = viewManager
        recyclerView = recyclerStory
        // With right-to-left layout, item 0 (the user's own story) sits at the right edge.
        recyclerStory.layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Forwards seven arguments to the pager adapter; a missing string becomes null and a
        // missing boolean becomes false.
        val bundle = Bundle()
        bundle.putString("id", requireArguments().getString("id"))
        bundle.putString("title", requireArguments().getString("title"))
        bundle.putString("option_symbol", requireArguments().getString("option_symbol"))
        bundle.putString("users_education", requireArguments().getString("users_education"))
        bundle.putString("users_education_tag", requireArguments().getString("users_education_tag"))
        bundle.putString("users_education_message", requireArguments().getString("users_education_message"))
        bundle.putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))

        showLatestAnalysis = requireArguments().getBoolean("latest_analysis", false)

        // Clearing the cache before reloading makes `loadMyStories` fetch both lists again instead
        // of reusing them.
        val goToFollowersStories = object : SocialActions2.ActionListener {
            override fun onAccepted() {
                globalFollowingsStories =
                    null
                loadMyStories()
            }
        }
        // Both branches differ only in the adapter class; with an offscreen limit of 2, up to two
        // pages on each side of the current one stay alive.
        if (!showLatestAnalysis) {
            binding.viewPager.offscreenPageLimit = 2
            val pagerAdapter =
                SocialPagerAdapter(
                    requireContext(),
                    goToFollowersStories,
                    childFragmentManager
                )
            pagerAdapter.setBundle(bundle)
            binding.viewPager.adapter = pagerAdapter
            binding.tabs.setupWithViewPager(binding.viewPager)
            // Selects the tab and the page at index 2, so the pager opens on its third tab.
            binding.tabs.setScrollPosition(2, 0.0f, true)
            binding.viewPager.currentItem = 2
        } else {
            binding.viewPager.offscreenPageLimit = 2
            val pagerAdapter =
                SocialLatestAnalysisPagerAdapter(
                    requireContext(),
                    goToFollowersStories,
                    childFragmentManager
                )
            pagerAdapter.setBundle(bundle)
            binding.viewPager.adapter = pagerAdapter
            binding.tabs.setupWithViewPager(binding.viewPager)
            binding.tabs.setScrollPosition(2, 0.0f, true)
            binding.viewPager.currentItem = 2
        }



        // When the cache is already filled, the strip is rebuilt from it without a network call.
        loadMyStories()

        // The story screen posts true under "newStory" when the user's own avatar asks for a new story
        // (NewStoryHandler2 opens the sheet), and true under "deleteStory" when it deleted the user's story.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("newStory")
            ?.observe(viewLifecycleOwner, Observer(NewStoryHandler2(this, findNavController())))

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "deleteStory"
        )?.observe(viewLifecycleOwner, { deleted ->
            if (deleted == true) {
                // `existLive()` returns null when the activity is not `MainActivity`, and `!=
                // true` treats that null the same as false.
                if (existLive() != true) {

                    // Removing the key stops the same value from being delivered again when the
                    // view is recreated and observes anew.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                        "deleteStory"
                    )
                    // Clearing the cache makes the user's own entry be fetched again without the
                    // deleted story.
                    globalFollowingsStories = null
                    loadMyStories()
                    Toast.makeText(
                        context, "استوری شما با موفقیت حذف شد.", Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        // Fires on any posted value and redraws only position 0, the user's own story.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "refreshStory"
        )?.observe(viewLifecycleOwner, { _ ->
            if (existLive() != true) {

                viewAdapter.notifyItemChanged(0)
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                    "refreshStory"
                )

            }
        })

        Helpers.applyFontToViewGroup(root as ViewGroup)

        return root
    }

    /**
     * The shared cache is cleared so the next instance starts with fresh data.
     */
    override fun onDestroy() {
        globalFollowingsStories = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()

    }


    /**
     * Throws once the view is destroyed, which is why every callback checks `_binding` first.
     */
    val binding get() = _binding!!

    /**
     * Called only after the user's own entry has been appended, so the followings land after index
     * 0.
     */
    private fun loadFollowingsStories() {
        binding.progressLoading.visibility = View.VISIBLE
        RetrofitClient.createService(SocialApi::class.java, AppState.socialUrl)
            .getStories()
            .enqueue(object : Callback<SocialApi.FollowingsStoriesResult?> {
                override fun onResponse(
                    call: Call<SocialApi.FollowingsStoriesResult?>,
                    response: Response<SocialApi.FollowingsStoriesResult?>
                ) {
                    if (!detached && (_binding != null)) {
                        val followUsersResult: SocialApi.FollowingsStoriesResult? = response.body()
                        // Retrofit returns a null body for an unsuccessful response; the strip is
                        // then not rebuilt, but the spinner is still hidden.
                        followUsersResult?.let {
                            showFollowingsStories(followUsersResult.results)
                        }
                        binding.progressLoading.visibility = View.GONE

                    }

                }

                // On a network failure the spinner is hidden and the strip keeps whatever adapter
                // it had.
                override fun onFailure(call: Call<SocialApi.FollowingsStoriesResult?>, t: Throwable) {
                    if (!detached && (_binding != null)) {
                        binding.progressLoading.visibility = View.GONE
                    }

                }
            })

    }

    /**
     * Without a non-blank token, the stories bar is hidden and nothing is fetched.
     */
    fun loadMyStories() {
        val token = AppState.currentUser?.token
        if (token != null && !token.isBlank()) {

            if (globalFollowingsStories != null)
                // Passing null means "show the cache as it is", which `showFollowingsStories`
                // always lets through.
                showFollowingsStories(null)
            else {

                binding.progressLoading.visibility = View.VISIBLE
                // `currentUser` was non-null when the token was read from it.
                StoryRepository.fetchStories(AppState.currentUser!!.id,
                    object : StoryRepository.StoriesListener {
                        override fun onFailure() {
                            if (!detached && (_binding != null))
                                binding.progressLoading.visibility = View.GONE
                        }

                        override fun onSuccess(stories: ArrayList<SocialApi.StoryExists>?) {
                            if (!detached && (_binding != null)) {
                                // The cache may have been cleared while the fetch was running, so
                                // the list is created again here if needed.
                                if (globalFollowingsStories == null) {
                                    globalFollowingsStories = ArrayList()
                                }
                                // Appended rather than set, so the own entry is at index 0 only
                                // when the list was empty at this point.
                                globalFollowingsStories!!.add(
                                    SocialApi.FollowingsStories(
                                        if (AppState.currentUser != null) AppState.currentUser!!.id else "",
                                        "استوری شما",
                                        "",
                                        stories,
                                        null
                                    )
                                )
                                loadFollowingsStories()
                            }

                        }
                    })
            }
        } else {
            binding.toVisitAppBar.visibility = View.GONE

        }
    }

    /**
     * Any failure is silently dropped; on success the profile is stored in `AppState.adCallback`
     * and the avatar of entry 0 is redrawn.
     */
    private fun loadSocialProfile() {

        SocialUserApi.loadProfile(false, object : SocialUserApi.ProfileListener {
            override fun onFailure() {

            }

            override fun onSuccess(profile: SocialApi.SocialProfile) {
                AppState.adCallback = profile
                // Entry 0 is the user's own entry added by `loadMyStories`.
                globalFollowingsStories?.get(0)?.avatar_url = (
                    profile.avatar_url
                )
                viewAdapter.notifyItemChanged(0)

            }
        })

    }

    /**
     * For example, a cache holding only the own entry (size 1) plus an empty result still builds a
     * strip with that one entry. A cache of 5 plus an empty result is skipped and keeps the
     * current adapter.
     */
    private fun showFollowingsStories(followUsersResult: ArrayList<SocialApi.FollowingsStories>?) {
        if (!detached && (_binding != null)) {
            // Proceeds for the cache path (null), for a non-empty result, or when the cache is
            // missing or holds at most the user's own entry. It skips only an empty result on top
            // of a cache that already holds followings.
            if ((followUsersResult == null ||
                        followUsersResult.size != 0) || globalFollowingsStories == null || (globalFollowingsStories?.size!! <= 1)
            ) {
                if (globalFollowingsStories == null) {
                    globalFollowingsStories = ArrayList()
                }

                // Results are appended to the cache, never replacing it; the cache path (null)
                // adds nothing.
                if (followUsersResult != null && followUsersResult.size > 0) {
                    globalFollowingsStories!!.addAll(followUsersResult)
                }


                // A new adapter is built each time on the same list instance, together with the
                // crop launcher and `existLive`, which the adapter can call.
                viewAdapter =
                    SocialFollowingsStoriesAdapter(globalFollowingsStories!!, binding.root,
                        findNavController(), cropImageActivityResult, this::existLive)
                recyclerView.adapter = viewAdapter
                // The avatar is loaded only after the adapter exists, because `loadSocialProfile`
                // notifies `viewAdapter`.
                loadSocialProfile()
            }


        }


    }

    /**
     * Returns null when the fragment has no activity or the activity is not `MainActivity`.
     */
    fun existLive() = (activity as? MainActivity)?.existLive()

}

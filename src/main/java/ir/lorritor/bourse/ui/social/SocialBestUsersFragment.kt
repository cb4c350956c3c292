/*
 * Shows a ranking of users from the social service, with a segmented control to switch between two
 * lists that the server returns together. getBestUsers fetches both lists, caches them in
 * globalBestUsers and globalBestUsers5, and passes the one matching type to showBestUsers, which
 * maps each entry to a follower row and builds the adapter. setMenuVisibility drives loading: the
 * first time the fragment becomes visible with nothing cached, it starts a request. If the view
 * does not exist yet, onCreateView starts the request once the view is built. Retry clears both
 * caches to force a new request.
 */
package ir.lorritor.bourse.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.SocialFollowerAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentSocialBestUsersBinding
import ir.tapsell.plus.SocialApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialBestUsersFragment : Fragment() {
    private var _binding: FragmentSocialBestUsersBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var offset = 0
    private var limit = 20

    private var isLoading = false
    private var initAdapter = false
    private var detached = false
    private var page = 0
    private var following = false
    private var id: String? = null
    private var end = false
    /**
     * Selects the list shown: 0 shows results, and any other value shows results5.
     */
    @JvmField var type = 1
    /**
     * Last visibility passed to setMenuVisibility. It stays null until the first call, so
     * onCreateView loads only when the fragment has already been shown.
     */
    private var menuVisible: Boolean? = null
    @JvmField var globalBestUsers: ArrayList<SocialApi.BestUser>? = null
    @JvmField var globalBestUsers5: ArrayList<SocialApi.BestUser>? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private fun getBestUsers() {
        if (detached || _binding == null)
            return
        // Only globalBestUsers is tested, because onResponse sets both caches together and retry
        // clears them together.
        if (globalBestUsers != null && !isLoading) {
            showBestUsers(if (type == 0) globalBestUsers else globalBestUsers5)
            binding.loading.root.visibility = View.GONE
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }
        val callFollowers = RetrofitClient.createService(SocialApi::class.java, AppState.socialUrl)
        // The request takes offset + limit and page * limit. With offset 0, limit 20 and page 0,
        // that gives 20 and 0.
        callFollowers.getBestUsers(offset + limit, page * limit).enqueue(object :
            Callback<SocialApi.BestUsersResult> {
            override fun onFailure(
                call: Call<SocialApi.BestUsersResult>,
                t: Throwable
            ) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                isLoading = false
            }

            override fun onResponse(
                call: Call<SocialApi.BestUsersResult>,
                response: Response<SocialApi.BestUsersResult>
            ) {
                if (detached || _binding == null)
                    return
                val res = response.body()

                if (res != null) {
                    // Each response replaces both cached lists rather than appending to them.
                    globalBestUsers = res.results
                    globalBestUsers5 = res.results5
                    showBestUsers(if (type == 0) globalBestUsers else globalBestUsers5)
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
                isLoading = false
            }
        })
    }

    fun showBestUsers(bestUsersResult: ArrayList<SocialApi.BestUser>?) {
        if (detached || _binding == null)
            return
        val followers = arrayListOf<BourseApi.FollowUsersResult>()

        // A null list yields no rows. The third field of each row is always an empty string.
        bestUsersResult?.forEach {
            followers.add(BourseApi.FollowUsersResult(
                it.id,
                it.username,
                "",
                it.verified,
                it.avatarUrl,
                it.relation,
            ))
        }

        // This class only ever sets page to 0, so each call builds a new adapter; that is how
        // switching segments swaps the whole list.
        if (page == 0 || !initAdapter) {
            // specify an viewAdapter
            viewAdapter = SocialFollowerAdapter(followers, binding.root, findNavController(), following = following, best = bestUsersResult)

            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }
        // The empty message follows only the selected list, so one segment can be empty while the
        // other has rows.
        if (bestUsersResult.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSocialBestUsersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The recreated view restores the current type without notifying; only a user's
        // selection reaches the listener, which updates type and re-renders.
        binding.segmentedType.setSelectedIndex(type)
        binding.segmentedType.setOnSegmentSelectedListener { segment ->
            type = segment
            showBestUsers(if (type == 0) globalBestUsers else globalBestUsers5)
        }

        // The recreated RecyclerView has no adapter yet, so the next showBestUsers must build one.
        initAdapter = false

        // use a linear layout manager
        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerFollowers
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager
        // If the fragment is already visible, this loads the lists or redraws the cached ones.
        // Otherwise the first setMenuVisibility(true) does it.
        if (menuVisible == true)
            getBestUsers()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Callbacks check this flag and skip view updates after detachment.
        detached = true
        super.onDetach()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        this.menuVisible = menuVisible
        // Runs only while nothing is cached, so returning to an already loaded page makes no
        // request. It resets the paging state before requesting.
        if ((globalBestUsers == null) && menuVisible) {
            end = false
            isLoading = false
            page = 0
            offset = 0
            // viewAdapter is lateinit and may not be set yet if this runs before the view exists;
            // the resulting exception is swallowed.
            try {
                viewAdapter.notifyDataSetChanged()
            } catch (ex: Exception) {
                // ignored
            }
            // Returns early when there is no binding; onCreateView then loads because menuVisible
            // is now true.
            getBestUsers()
        }

        super.setMenuVisibility(menuVisible)
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: SocialBestUsersFragment, view: View) {
            with(fragment) {
                // Clearing both caches makes getBestUsers bypass the cached branch and send a new
                // request.
                globalBestUsers = null
                globalBestUsers5 = null
                getBestUsers()
            }
        }
    }
}

/*
 * Shows a paged list of the user's blocked accounts, fetched from the social service. onCreateView
 * sets up the RecyclerView and a scroll listener, then calls getBlockUsers, which either
 * redisplays the cached list or requests a page through Retrofit. The response goes to
 * showBlockUsers, which appends to the shared globalBlockedUsers list and creates or refreshes the
 * adapter. The fields page, isLoading and end coordinate paging between the scroll listener, the
 * request callbacks and the retry button.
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
import ir.lorritor.bourse.adapters.SocialBlockedUserAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentSocialBlockListBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialBlockListFragment : Fragment() {
    private var _binding: FragmentSocialBlockListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set in onDetach so that late network callbacks can skip touching the UI.
     */
    private var detached = false

    /**
     * Outlives the view, so a recreated view can show the list again without a new request.
     */
    private var globalBlockedUsers: ArrayList<BourseApi.FollowUsersResult>? = null
    private var initAdapter = false
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var isLoading = false
    /**
     * Page size; offset never changes here, so every request sends offset + limit = 20 together
     * with page * limit (for example 40 on page 2).
     */
    private var limit = 20
    private var offset = 0
    private var page = 0
    /**
     * Set once a page comes back empty, which stops the scroll listener from requesting further
     * pages.
     */
    private var end = false

    private fun showBlockUsers(followUsersResult: ArrayList<BourseApi.FollowUsersResult>) {
        if (detached || _binding == null) {
            return
        }
        // An empty page ends paging; if rows are already shown, there is nothing to add or redraw.
        if (followUsersResult.size == 0) {
            end =true
            if (globalBlockedUsers != null && globalBlockedUsers!!.size > 0) {
                return
            }
        }
        if (globalBlockedUsers == null) {
            globalBlockedUsers = ArrayList()
        }
        if (globalBlockedUsers!!.size == 0) {
            globalBlockedUsers!!.addAll(followUsersResult)
        } else if (globalBlockedUsers!![0].id != followUsersResult[0].id) {
            globalBlockedUsers!!.addAll(followUsersResult)
        }
        // Builds a new adapter for the first page, or after onCreateView resets initAdapter for a
        // new view; later pages only refresh the existing adapter.
        if (page == 0 || !initAdapter) {
            viewAdapter = SocialBlockedUserAdapter(
                globalBlockedUsers!!,
                findNavController()
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }
        // This is reached with an empty batch only when no rows were stored, so the empty text
        // appears only for a wholly empty list.
        if (followUsersResult.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    fun getBlockUsers() {
        // A cache that exists while no page is loading means the view was recreated, so the rows
        // are shown again without a request.
        if (globalBlockedUsers != null && !isLoading) {
            showBlockUsers(globalBlockedUsers!!)
        } else {
            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE
            // The first load shows the full loading view, while a scroll-triggered page shows only
            // the small progress indicator.
            if (!isLoading) {
                binding.loading.root.visibility = View.VISIBLE
            } else {
                binding.progressLoading.visibility = View.VISIBLE
            }
            RetrofitClient.createService(
                BourseApi::class.java,
                AppState.socialUrl
            )
                .getBlockList(offset + limit, page * limit).enqueue(object :
                    Callback<ArrayList<BourseApi.FollowUsersResult>> {
                    override fun onResponse(
                        call: Call<ArrayList<BourseApi.FollowUsersResult>>,
                        response: Response<ArrayList<BourseApi.FollowUsersResult>>
                    ) {
                        if (detached || _binding == null) {
                            return
                        }
                        // A missing body is handled like a failure.
                        if (response.body() != null) {
                            showBlockUsers(response.body()!!)
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                            // Stepping back lets the next scroll to the bottom request the same
                            // page again.
                            if (page > 0) page--
                        }
                        isLoading = false
                    }

                    override fun onFailure(
                        call: Call<ArrayList<BourseApi.FollowUsersResult>>,
                        t: Throwable
                    ) {
                        if (detached || _binding == null) {
                            return
                        }
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        if (page > 0) page--
                        isLoading = false
                    }
                })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSocialBlockListBinding.inflate(inflater, container, false)
        val root = binding.root
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerBlockedUsers.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isLoading || end) {
                    return
                }
                // State 0 is the idle scroll state, and canScrollVertically(1) is false once the
                // list's bottom is reached.
                if (!recyclerView.canScrollVertically(1) && newState == 0) {
                    // isLoading is set before the call so that getBlockUsers takes the network
                    // branch instead of redisplaying the cache.
                    page++
                    isLoading = true
                    getBlockUsers()
                }
            }
        })
        getBlockUsers()
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyBoldFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending callbacks test for null here and then leave the destroyed views alone.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: SocialBlockListFragment, view: View) {
            // Clearing the cache forces a network request, and page 0 makes showBlockUsers build a
            // fresh adapter.
            with(fragment) {
                globalBlockedUsers = null
                page = 0
                getBlockUsers()
            }
        }
    }
}

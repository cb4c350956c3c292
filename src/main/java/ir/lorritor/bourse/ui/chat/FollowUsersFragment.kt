/*
 * Shows a paged list of users for the account whose id comes in the "id" argument. It asks the
 * social service for followers, or for followed accounts when the "following" argument is true.
 * getFollowUsers either re-shows the kept list or enqueues a Retrofit request whose callback
 * passes the page to showFollowUsers, which appends it to globalFollowUsers and builds or
 * refreshes a FollowUserAdapter. Scrolling to the bottom raises page and sets isLoading before
 * fetching the next page, and a failed next-page request lowers page again. The detached flag and
 * a null binding stop late callbacks from touching views once the view or fragment is gone.
 */
package ir.lorritor.bourse.ui.chat

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.FollowUserAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.BourseApi.FollowUsersResult
import ir.lorritor.bourse.databinding.FragmentFollowUsersBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUsersFragment : Fragment() {

    private var _binding: FragmentFollowUsersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that span.
     */
    private val binding get() = _binding!!

    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var initAdapter: Boolean = false
    /**
     * Every page received so far. It outlives the view, so a recreated view re-shows it without a
     * request.
     */
    private var globalFollowUsers: ArrayList<BourseApi.FollowUsersResult>? = null
    private var detached = false
    private var id: String? = null
    private var end: Boolean = false
    /**
     * True only while a next-page request started by scrolling runs; it picks the small progress
     * view and tells failure handlers to undo page++.
     */
    private var isLoading: Boolean = false
    private var limit = 20
    private var offset = 0
    private var page = 0
    private var following = false

    /**
     * An empty page ends paging and, when items are already kept, leaves the views untouched. A
     * page is appended only if the kept list is empty or its first id differs from the page's
     * first id, so re-showing globalFollowUsers itself adds nothing twice.
     */
    private fun showFollowUsers(list: java.util.ArrayList<FollowUsersResult>) {
        if (detached || _binding == null)
            return

        if (list.size == 0) {
            end = true
            if ((globalFollowUsers?.size ?: 0) > 0)
                return
        }

        if (globalFollowUsers == null)
            globalFollowUsers = arrayListOf()
        if (globalFollowUsers!!.size == 0) {
            globalFollowUsers!!.addAll(list)
        } else if (globalFollowUsers!![0].id != list[0].id) {
            globalFollowUsers!!.addAll(list)
        }

        // A new RecyclerView from onCreateView has no adapter, so one is built on page 0 or when
        // initAdapter was reset; later pages only notify.
        if (page == 0 || !initAdapter) {
            viewAdapter = FollowUserAdapter(
                globalFollowUsers!!,
                findNavController()
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }

        // An empty page gets here only when nothing is kept, so the message shows only when no
        // users exist.
        if (list.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }


    /**
     * Re-shows the kept list when one exists and no page load runs, as on view recreation;
     * otherwise requests a page.
     */
    fun getFollowUsers() {
        if (globalFollowUsers != null && !isLoading) {
            showFollowUsers(globalFollowUsers!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (!isLoading)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressLoading.visibility = View.VISIBLE

        val service =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)

        val callback = object : Callback<ArrayList<FollowUsersResult>> {
            override fun onFailure(call: Call<ArrayList<FollowUsersResult>>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                // Rolls back the scroll listener's page++ so the same page is asked for again.
                if (isLoading)
                    page--
                isLoading = false
            }

            override fun onResponse(
                call: Call<ArrayList<FollowUsersResult>>,
                response: Response<ArrayList<FollowUsersResult>>
            ) {
                if (detached || _binding == null)
                    return
                val list = response.body()
                if (list != null) {
                    showFollowUsers(list)
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    if (isLoading)
                        page--
                }
                isLoading = false
            }
        }

        // With offset 0 and limit 20 this passes 20 and page*20, e.g. 20 and 40 on page 2; id!!
        // throws when the arguments had no "id".
        if (!following)
            service.getFollowers(id!!, offset + limit, page * limit).enqueue(callback)
        else
            service.getFollowing(id!!, offset + limit, page * limit).enqueue(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFollowUsersBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        initAdapter = false

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerFollowUsers.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // Fetches more only once scrolling stops at the bottom, with no load running and
                // the end not reached.
                if (!isLoading && !end && !rv.canScrollVertically(
                        1
                    )
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // page rises before the request to shift the offset, and isLoading set
                        // true makes getFollowUsers skip its cache branch.
                        page++
                        isLoading = true
                        getFollowUsers()
                    }
                }
            }
        })

        val args = requireArguments()
        args.getString("id")?.let { id = it }
        following = args.getBoolean("following", false)

        getFollowUsers()


        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 23))

        Helpers.applyBoldFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Never reset, so every later callback and showFollowUsers call returns early.
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: FollowUsersFragment, view: View) {
            with(fragment) {
                // Clearing the kept list and page makes getFollowUsers fetch page 0 instead of
                // re-showing the cache.
                globalFollowUsers = null
                page = 0
                getFollowUsers()
            }
        }
    }
}

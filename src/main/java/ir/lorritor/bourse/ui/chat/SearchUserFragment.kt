/*
 * Searches users by name on the social service and lists the matches in pages. The search button
 * stores the typed name, resets paging and calls getFollowUsers. That call enqueues a Retrofit
 * search and records it in searchCall, and its callback hands the body to showSearchUser, which
 * appends results to globalSearchUsers and builds or refreshes a FollowUserAdapter. Scrolling to
 * the bottom raises page and fetches more until a response has a blank next value or no results,
 * and a failed next-page request lowers page again. Results kept in globalSearchUsers outlive the
 * view and are re-shown on a new view without a request.
 */
package ir.lorritor.bourse.ui.chat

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
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.FollowUserAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.BourseApi.FollowUsersResult
import ir.lorritor.bourse.calls.BourseApi.SearchUserResult
import ir.lorritor.bourse.databinding.FragmentSearchUserBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchUserFragment : Fragment() {

    private var _binding: FragmentSearchUserBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var initAdapter: Boolean = false
    private var globalSearchUsers: ArrayList<FollowUsersResult>? = null
    /**
     * The most recent request. Callbacks for any other call are ignored, so a slower answer from
     * an earlier search cannot overwrite newer results.
     */
    private var searchCall: Call<SearchUserResult>? = null
    private var detached = false
    /**
     * Empty until a search of at least three characters; while it is blank getFollowUsers sends
     * nothing.
     */
    private var username: String = ""
    private var end: Boolean = false
    private var isLoading: Boolean = false
    private var limit = 20
    private var offset = 0
    private var page = 0

    /**
     * Called with null only to redraw kept results. A blank or missing next marks the last page,
     * and an empty results list does too; when items are already kept, an empty list leaves the
     * views as they are. Results are appended only if the kept list is empty or its first id
     * differs from the new first id.
     */
    private fun showSearchUser(searchUserResult: SearchUserResult?) {
        if (detached || _binding == null)
            return

        if (searchUserResult != null && searchUserResult.next.isNullOrBlank())
            end = true


        if (searchUserResult?.results?.size == 0) {
            end = true
            if ((globalSearchUsers?.size ?: 0) > 0)
                return
        }

        if (globalSearchUsers == null)
            globalSearchUsers = arrayListOf()
        if (searchUserResult != null) {
            if (globalSearchUsers!!.size == 0) {
                globalSearchUsers!!.addAll(searchUserResult.results!!)
            } else if (globalSearchUsers!![0].id != searchUserResult.results!![0].id) {
                globalSearchUsers!!.addAll(searchUserResult.results!!)
            }
        }


        // A new adapter is bound on page 0 or after onCreateView reset initAdapter; later pages
        // only notify the existing one.
        if (page == 0 || !initAdapter) {
            viewAdapter = FollowUserAdapter(
                globalSearchUsers!!,
                findNavController()
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }


        // The empty message follows the whole kept list, so it also shows after a redraw with
        // nothing kept.
        if (globalSearchUsers!!.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }

    }


    fun getFollowUsers() {
        if (username.isBlank())
            return

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        // A first search covers the screen with the loading view; paging loads show only the small
        // progress indicator.
        if (!isLoading)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressLoading.visibility = View.VISIBLE

        val service =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)

        val callback = object : Callback<SearchUserResult> {
            override fun onFailure(call: Call<SearchUserResult>, t: Throwable) {
                if (detached || _binding == null || call !== searchCall)
                    return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                // Undoes the scroll listener's page++ so the failed page is asked for again.
                if (isLoading)
                    page--
                isLoading = false
            }

            override fun onResponse(
                call: Call<SearchUserResult>,
                response: Response<SearchUserResult>
            ) {
                if (detached || _binding == null || call !== searchCall)
                    return
                val searchUserResult = response.body()
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                if (searchUserResult != null)
                    showSearchUser(searchUserResult)
                else {
                    binding.error.root.visibility = View.VISIBLE
                    if (isLoading)
                        page--
                }
                isLoading = false
            }
        }
        // searchCall is set before enqueue so the callbacks' identity check matches this call.
        // With limit 20 it passes 20 and page*20, e.g. 0 on page 0 and 20 on page 1.
        service.searchUsers(username, offset + limit, page * limit).also { searchCall = it }.enqueue(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSearchUserBinding.inflate(inflater, container, false)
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
                        page++
                        isLoading = true
                        getFollowUsers()
                    }
                }
            }
        })

        binding.btnSearch.setOnClickListener {
            Helpers.hideKeyboard(activity, binding.root)
            val u = binding.editUsername.text.toString()
            // Input shorter than three characters shows a warning snackbar and sends nothing.
            if (u.length < 3) {
                SnackbarHelper.showWarningLong(binding.root, "برای جستجو حداقل سه حرف وارد کنید")
                return@setOnClickListener
            }
            username = u
            // A new search starts from page 0 with paging reopened and the kept results dropped.
            page = 0
            end = false
            globalSearchUsers = null
            getFollowUsers()
        }
        // On a recreated view this re-shows the kept results; resetting initAdapter makes
        // showSearchUser bind a new adapter.
        if(globalSearchUsers !=null) {
            initAdapter = false
            showSearchUser(null)
        }


        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            // Drops kept results and requests the first page again.
            globalSearchUsers = null
            page = 0
            getFollowUsers()
        }


        Helpers.applyBoldFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks check _binding for null, so a late response after this point does nothing.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }


}

/*
 * Searches users by name and shows the result pages in a RecyclerView. The search button resets
 * the paging state, bumps searchId and calls getFollowUsers. getFollowUsers requests searchUsers
 * and passes the body to showSearchUser, which appends rows and binds or refreshes the adapter.
 * Scrolling to the bottom increments page and loads the next page. globalSearchUsers outlives the
 * view, so a rebuilt view shows it again. Each callback checks detached, _binding and searchId so
 * that late or outdated responses are ignored.
 */
package ir.lorritor.bourse.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialFollowerAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentSocialSearchUserBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialSearchUserFragment : Fragment() {

    private var _binding: FragmentSocialSearchUserBinding? = null
    private var detached: Boolean = false
    private var initAdapter = false
    /**
     * Holds the rows gathered for the current search; null means a new search with no page loaded
     * yet. The adapter holds this same list, so appending to it and notifying shows the new rows.
     */
    private var globalSearchUsers: ArrayList<BourseApi.FollowUsersResult>? = null
    private val binding get() = _binding!!
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView
    /**
     * True while a next-page request from scrolling or retry is running. It selects the small
     * progress bar instead of the full loading view, and it tells the failure paths to step page
     * back.
     */
    private var isLoading = false
    private var end = false
    private var page = 0
    private var limit = 20
    private var offset = 0
    private var username = ""
    /**
     * Incremented by each new search; a callback whose captured requestId no longer matches
     * returns without touching the view.
     */
    private var searchId = 0
    private fun showSearchUser(searchUserResult: BourseApi.SearchUserResult?) {
        if (detached || _binding == null) return
        // A blank next link or an empty page marks the end. An empty page that arrives after rows
        // are already listed changes nothing else.
        if (searchUserResult != null && searchUserResult.next.isNullOrBlank()){
            end = true //the end of pagination
        }
        // it could be null
        if (searchUserResult?.results?.size == 0) {
            end = true
            if ((globalSearchUsers?.size ?: 0) > 0 ) return
        }
        if (globalSearchUsers == null) globalSearchUsers = ArrayList<BourseApi.FollowUsersResult>()
        if (searchUserResult != null) {
            if (globalSearchUsers!!.size != 0) {
                // Results are appended only if their first id differs from the first listed row's
                // id. For example, if the list starts with id 7, a response that also starts with
                // id 7 is skipped instead of being added twice.
                if (globalSearchUsers!![0].id != searchUserResult.results!![0].id) {
                    globalSearchUsers!!.addAll(searchUserResult.results!!)
                }
            } else globalSearchUsers!!.addAll(searchUserResult.results!!)
        }

        // A new adapter is built on the first page, or after the view was rebuilt and initAdapter
        // was reset. Later pages only notify the existing adapter.
        if (page == 0 || !initAdapter) {
            viewAdapter = SocialFollowerAdapter(globalSearchUsers!!, binding.root, findNavController(), true)
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else viewAdapter.notifyDataSetChanged()
        if (globalSearchUsers!!.size == 0){
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }
        binding.txtEmpty.visibility = View.GONE
    }
    fun getFollowUsers() {
        if (username.isBlank()) return
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (!isLoading) binding.loading.root.visibility = View.VISIBLE
        else binding.progressLoading.visibility = View.VISIBLE
        val retrofit = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        val requestId = searchId
        // With limit 20 and offset 0, the second argument is always 20 and the third is page*20,
        // for example 40 on page 2.
        retrofit.searchUsers(username, offset+limit, page*limit).enqueue(object :
            Callback<BourseApi.SearchUserResult> {
            override fun onFailure(call: Call<BourseApi.SearchUserResult>, t: Throwable) {
                if (detached || _binding == null || requestId != searchId) return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                // Undoes the page++ from scrolling or retry so the same page is requested next
                // time. Clearing isLoading lets scrolling trigger the load again.
                if (isLoading) page--
                isLoading = false
            }
            override fun onResponse(
                call: Call<BourseApi.SearchUserResult>,
                response: Response<BourseApi.SearchUserResult>
            ) {
                if (detached || _binding == null || requestId != searchId) return
                val i = response.body()
                if (i != null) {
                    showSearchUser(i)
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    if (isLoading) page--
                }
                isLoading = false
            }
        })
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSocialSearchUserBinding.inflate(inflater, container, false)
        val root: View = binding.root
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerUsers.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !end) {
                    // Loads the next page once scrolling stops at the bottom, unless a load is
                    // running or the end was reached.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        page++
                        isLoading = true
                        getFollowUsers()
                    }
                }
            }
        })
        binding.txtSearch.setOnClickListener {
            Helpers.hideKeyboard(activity, root)
            val username = binding.editUsername.text.toString()
            // A search needs at least three characters; shorter input only shows a warning.
            if (username.length < 3) {
                SnackbarHelper.messenger.showWarningLong(root, "برای جستجو حداقل سه حرف وارد کنید")
                return@setOnClickListener
            } else {
                this.username = username
                // Resets all paging state. Bumping searchId makes any pending callback of the
                // previous search drop its result.
                searchId++
                isLoading = false
                page = 0
                end = false
                globalSearchUsers = null //IMPORTENT
                getFollowUsers()
            }
        }
        binding.editUsername.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) binding.txtSearch.performClick()
            // Returning true consumes every editor action, not only search.
            true
        }
        // Rows kept from before the view was destroyed are shown again without a new request,
        // through a fresh adapter on the new RecyclerView.
        if (globalSearchUsers != null) {
            initAdapter = false
            showSearchUser(null)
        }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            // Retry reloads the failed page below the listed rows; a first page starts from an emptied list.
            if (globalSearchUsers == null) page = 0 else { page++; isLoading = true }
            getFollowUsers()
        }
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Set before super so that pending network callbacks return early once the fragment has
        // left its host.
        detached = true
        super.onDetach()
    }
}

/*
 * Shows one paged list of social users for a profile id, either the accounts it follows or its
 * followers, chosen by the "following" argument. onCreateView reads the arguments and calls
 * getFollowUsers, which either redraws the stored rows or requests a page through BourseApi. The
 * reply goes to showFollowUsers, which appends it to globalFollowUsers and then builds or
 * refreshes the SocialFollowerAdapter. The scroll listener and the retry button advance page and
 * set isLoading before calling getFollowUsers; a failed or empty-bodied reply steps page back and
 * clears isLoading. Each callback returns early once the view or the fragment is gone.
 */
package ir.lorritor.bourse.ui.social

import ir.tapsell.plus.ClickDispatcher5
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
import ir.lorritor.bourse.calls.BourseApi.FollowUsersResult
import ir.lorritor.bourse.databinding.FragmentSocialFollowersBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialFollowersFragment : Fragment() {

    private var _binding: FragmentSocialFollowersBinding? = null
    /**
     * Set in onDetach. Network callbacks check it together with _binding, so a reply that arrives
     * after the fragment has left its activity is dropped.
     */
    private var detached : Boolean = false

    /**
     * Zero-based page index. The scroll listener and the retry button advance it.
     */
    private var page: Int = 0
    /**
     * Added to limit to form the count sent with each request; it stays 0 here, so the count is
     * 20.
     */
    private var offset: Int = 0
    private var limit: Int = 20
    /**
     * Set once a reply holds no rows; after that the scroll listener stops asking for more pages.
     */
    private var end: Boolean = false
    /**
     * True lists the accounts the profile follows and false lists its followers; it picks
     * getFollowing or getFollowers.
     */
    private var following : Boolean = false

    /**
     * Reset in onCreateView, so a recreated RecyclerView gets a new adapter rather than a notify
     * on an adapter it never had.
     */
    private var initAdapter: Boolean = false
    private var id: String? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    /**
     * All rows received so far, kept across view recreation; it stays null until the first reply
     * with a body.
     */
    private var globalFollowUsers: ArrayList<FollowUsersResult>? =null
    /**
     * True while a next-page request is in flight. It also makes getFollowUsers skip the stored
     * list and show the small progress bar instead of the full loading panel.
     */
    private var isLoading: Boolean = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Merges one page into globalFollowUsers and updates the list. An empty page marks the end; if
     * rows are already stored it changes nothing else, and otherwise it leads to the empty text.
     */
    private fun showFollowUsers(followUsersResult: ArrayList<FollowUsersResult>) {
        if (detached || this._binding == null)
            return
        if (followUsersResult.size == 0) {
            end = true
            if (globalFollowUsers != null && globalFollowUsers!!.size > 0)
                return
        }

        if (globalFollowUsers == null)
            globalFollowUsers = ArrayList()
        // A page whose first id equals the first stored id is not appended. This keeps
        // getFollowUsers from doubling the list when it passes globalFollowUsers itself back in.
        if (globalFollowUsers?.size != 0) {
            if (globalFollowUsers?.get(0)?.id != followUsersResult[0].id)
                globalFollowUsers?.addAll(followUsersResult)
        } else
            globalFollowUsers?.addAll(followUsersResult)

        // A new adapter is built for page 0 or for a new view. Later pages only call
        // notifyDataSetChanged on the existing adapter, which was built from the same
        // globalFollowUsers list.
        if (page == 0 || !this.initAdapter) {
            viewAdapter = SocialFollowerAdapter(
                globalFollowUsers!!,
                binding.root,
                findNavController(),
                false,
                following
            )
            recyclerView.adapter = viewAdapter
            this.initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }


        // Only an empty result with nothing stored gets here with size 0, because an empty page
        // after stored rows has already returned above.
        if (followUsersResult.size == 0)
            binding.txtEmpty.visibility = View.VISIBLE
        else
            binding.txtEmpty.visibility = View.GONE
    }

     /**
      * Redraws the stored rows when no page is loading. Otherwise it requests page number page
      * from the social server; for example, page 2 sends count 20 and position 2 * 20 = 40.
      */
     fun getFollowUsers() = if (globalFollowUsers != null && !this.isLoading)
        showFollowUsers(globalFollowUsers!!)
    else {
        // hide panels and show up loading
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        // The full loading panel covers the first load. A next-page load keeps the list visible
        // and shows only the progress bar.
        if (!this.isLoading)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressLoading.visibility = View.VISIBLE
        // make a call
        val d1 =
            RetrofitClient.factory.createService(
                BourseApi::class.java,
                AppState.socialUrl
            )
        val a2 = object : Callback<ArrayList<FollowUsersResult>> {
            override fun onFailure(
                call: Call<ArrayList<FollowUsersResult>>,
                t: Throwable
            ) {
                if (detached || this@SocialFollowersFragment._binding == null)
                    return
                // error
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                // The failed page is stepped back, so it is the one requested next.
                if (this@SocialFollowersFragment.isLoading)
                    this@SocialFollowersFragment.page--
                this@SocialFollowersFragment.isLoading = false
            }

            override fun onResponse(
                call: Call<ArrayList<FollowUsersResult>>,
                response: Response<ArrayList<FollowUsersResult>>
            ) {
                if (detached || this@SocialFollowersFragment._binding == null)
                    return
                // A null body is handled like a failure: the error panel shows and the page index
                // steps back.
                response.body()?.let {
                    showFollowUsers(it)
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                }
                    ?: run {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        if (this@SocialFollowersFragment.isLoading)
                            this@SocialFollowersFragment.page--
                    }

                this@SocialFollowersFragment.isLoading = false
            }

        }
        if (this.following)
            // id must already be set from the arguments, or the !! throws.
            d1.getFollowing(this.id!!, this.limit + this.offset, this.page * this.limit)
                .enqueue(a2)
        else
            d1.getFollowers(this.id!!, this.limit + this.offset, this.page * this.limit)
                .enqueue(a2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentSocialFollowersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        this.initAdapter = false

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerFollowers.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // No request is made while one is running or after an empty page has ended the
                // list.
                if (this@SocialFollowersFragment.isLoading || this@SocialFollowersFragment.end)
                    return
                // after the end of the feed
                if (!recyclerView.canScrollVertically(1)) {
                    // don't continue when scroll is not IDLE (== 0)
                    if (newState != 0)
                        return
                    // next page
                    this@SocialFollowersFragment.page++
                    this@SocialFollowersFragment.isLoading = true
                    getFollowUsers()
                }
            }
        })
        // The arguments are read before the first getFollowUsers, which needs id; requireArguments
        // throws if the fragment has none.
        requireArguments().getString("id")?.let {
            this.id = it
        }
        requireArguments().getBoolean("following", false)?.let {
            this.following = it
        }
        // When rows are stored from an earlier view, this redraws them without a request.
        this.getFollowUsers()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 4))
        Helpers.applyBoldFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks arriving later see null and return instead of touching a
        // destroyed view.
        _binding = null
    }

    override fun onDetach() {
        this.detached = true
        super.onDetach()
    }

    companion object {
        // The retry button (also run by ClickDispatcher5 kind 4).
        fun onListenerClick(fragment: SocialFollowersFragment, view: View) {
            // With rows kept, a later page failed, so it is requested again below them. With
            // nothing kept, getFollowUsers goes to the network.
            if (fragment.globalFollowUsers != null) {
                fragment.page++
                fragment.isLoading = true
            }
            fragment.getFollowUsers()
        }
    }
}

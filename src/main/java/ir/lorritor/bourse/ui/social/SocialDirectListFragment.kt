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
import ir.lorritor.bourse.adapters.SocialDirectListAdapter
import ir.lorritor.bourse.databinding.FragmentSocialDirectListBinding
import ir.tapsell.plus.SocialApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's direct-message conversations (navigation_social_direct_list), newest first, a page
 * of `limit` at a time as the list is scrolled to its end. A row opens the conversation.
 */
class SocialDirectListFragment : Fragment() {

    private var _binding: FragmentSocialDirectListBinding? = null
    private val binding get() = _binding!!
    private var detached = false

    private var page = 0
    private val limit = 20
    private var end = false
    private var isLoading = false
    private val directs = ArrayList<SocialApi.SocialDirectList>()

    private fun loadDirects() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (isLoading) binding.progressLoading.visibility = View.VISIBLE
        else binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.factory.createService(SocialApi::class.java, AppState.socialUrl)
            .getChatList(limit, page * limit, null)
            .enqueue(object : Callback<SocialApi.SocialDirectListResult> {
                override fun onResponse(
                    call: Call<SocialApi.SocialDirectListResult>,
                    response: Response<SocialApi.SocialDirectListResult>
                ) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.swiperefresh.isRefreshing = false
                    isLoading = false
                    val result = response.body()
                    if (result == null) {
                        if (page > 0) page--
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }
                    if (page == 0) directs.clear()
                    directs.addAll(result.results)
                    end = result.next == null
                    if (page == 0) {
                        binding.recyclerDirectList.adapter = SocialDirectListAdapter(directs, findNavController())
                    } else {
                        binding.recyclerDirectList.adapter?.notifyDataSetChanged()
                    }
                    binding.txtEmpty.visibility = if (directs.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(call: Call<SocialApi.SocialDirectListResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.swiperefresh.isRefreshing = false
                    isLoading = false
                    if (page > 0) page--
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSocialDirectListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.recyclerDirectList.layoutManager = LinearLayoutManager(context)
        binding.recyclerDirectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isLoading || end || newState != RecyclerView.SCROLL_STATE_IDLE) return
                if (!recyclerView.canScrollVertically(1)) {
                    page++
                    isLoading = true
                    loadDirects()
                }
            }
        })
        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { onSwipeRefresh(this) }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 2))
        page = 0
        loadDirects()
        Helpers.applyFontToViewGroup(binding.root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        /** The retry button of the error panel (also run by ClickDispatcher5 kind 2). */
        @JvmStatic
        fun onListenerClick(fragment: SocialDirectListFragment, view: View) {
            fragment.page = 0
            fragment.end = false
            fragment.loadDirects()
        }

        @JvmStatic
        fun onSwipeRefresh(fragment: SocialDirectListFragment) {
            fragment.page = 0
            fragment.end = false
            fragment.loadDirects()
        }
    }
}

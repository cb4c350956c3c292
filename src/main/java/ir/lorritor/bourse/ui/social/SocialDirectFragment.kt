/*
 * Shows a direct conversation with one user as a paged message list, loaded over Retrofit and
 * grown by prepending older pages when the list is scrolled to its top. loadDirect sends the
 * request; its callback stores seen and deliver and passes the result to showDirect, which merges
 * messages into the shared chats list and builds or refreshes the adapter. Sending runs through
 * validation in sendButtonClicked and then addDirectChat, which appends a local entry on success.
 * page, offset, end and isLoading are shared by the scroll listener, refresh and the callbacks,
 * and each async callback checks detached and _binding before touching views.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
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
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialDirectAdapter
import ir.lorritor.bourse.databinding.FragmentSocialDirectBinding
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.UiHelpers

import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialDirectFragment : Fragment() {

    private var _binding: FragmentSocialDirectBinding? = null

    /**
     * Throws between onDestroyView and the next onCreateView, so async callbacks test _binding for
     * null before going through this getter.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Taken from the "id" argument; it is the target passed to sendMessage and the loading key
     * whenever relationId is 0 or null.
     */
    private lateinit var userId: String
    private lateinit var username: String
    /**
     * Read from the "relation" argument with a default of 0; a value of 0 makes loadDirect call
     * getChatMessages by userId instead of getChat.
     */
    private var relationId: Int? = null
    /**
     * Multiplied by limit in each request; refresh resets it to 0, and page 0 makes showDirect
     * rebuild the adapter instead of notifying it.
     */
    private var page: Int = 0
    private var clear: Boolean = false
    /**
     * Oldest message sits at index 0 and local sends go at the end; it belongs to the fragment
     * instance, so it outlives view recreation and is shared with the adapter.
     */
    private val chats: ArrayList<SocialApi.SocialDirect> = ArrayList()
    /**
     * Set when a response has a blank next or no results; while true, the scroll listener stops
     * requesting pages.
     */
    private var end: Boolean = false
    private var editId: Int? = null
    private var replyId: Int? = null
    /**
     * The scroll listener sets this before a page request and every guarded callback clears it;
     * loadDirect reads it to pick the small progress view over the full-screen one.
     */
    private var isLoading: Boolean = false
    private var parentPosition: Int? = null
    private var replyTo: Int? = null
    private var detached: Boolean = false
    private var limit: Int = 20
    /**
     * Counts fetched messages that were not prepended because they were not older than the last
     * kept message; loadDirect adds it to limit, so with limit 20 and offset 3 it asks for 23.
     */
    private var offset: Int = 0
    /**
     * False until showDirect has attached an adapter; addDirectChat checks it to choose between
     * building the adapter and notifying an insert.
     */
    private var initAdapter: Boolean = false

    /**
     * Copied from each successful response, but the adapter only receives them when showDirect
     * builds a new one.
     */
    private var seen: Long = 0
    private var deliver: Long = 0


    private fun onSendButtonClick(v: View?) {
        sendButtonClicked()
    }

    fun onRefreshRequested() {
        // A request is already in flight, so the pull only dismisses the spinner and resets
        // nothing.
        if (isLoading) {
            binding.swiperefresh.isRefreshing = false
            return
        }
        end = false
        isLoading = false
        page = 0
        offset = 0

        chats.clear()
        // viewAdapter is lateinit and may not be set yet if no response has arrived; the resulting
        // exception is swallowed.
        try {
            viewAdapter.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }

        // isLoading is false at this point, so loadDirect shows the full-screen loading view, and
        // the swipe spinner is then dismissed.
        loadDirect()
        if (binding.swiperefresh.isRefreshing) {
            binding.swiperefresh.isRefreshing = false
        }
    }

    private fun onRetryClick(view2: View?) {
        loadDirect()
    }

    private fun loadDirect() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        // isLoading is only true for scroll-triggered pages, which get the small progress view so
        // the current messages stay visible.
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }
        val service = RetrofitClient.factory.createService(
            SocialApi::class.java, AppState.Companion.socialUrl
        )
        val callback: Callback<SocialApi.SocialDirectRelationResult> =
            object : Callback<SocialApi.SocialDirectRelationResult> {
                override fun onResponse(
                    call: Call<SocialApi.SocialDirectRelationResult?>,
                    response: Response<SocialApi.SocialDirectRelationResult?>
                ) {
                    if (!detached && _binding != null) {
                        val chatResult = response.body()
                        if (chatResult != null) {
                            seen = chatResult.seen
                            deliver = chatResult.deliver
                            // The list is merged before the loading views are hidden, so the list
                            // is already filled when the loading view disappears.
                            showDirect(chatResult)
                            clear = true

                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                        } else if (response.code() == 403) {
                            binding.loading.root.visibility = View.VISIBLE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                        isLoading = false
                    }
                }

                override fun onFailure(call: Call<SocialApi.SocialDirectRelationResult?>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        isLoading = false
                    }
                }
            }
        // For page 2, offset 3 and limit 20, the calls get 23 and 40 as their two numeric
        // arguments.
        if (relationId != null && relationId != 0) {
            service.getChat(relationId!!, offset + limit, page * limit, Date()).enqueue(callback)
        } else {
            service.getChatMessages(userId, offset + limit, page * limit, Date())
                .enqueue(callback)
        }
    }

    private fun addDirectChat(text: String, replyTo: Int?) {
        binding.socialInsertText.showSendingState()
        ChatActions.sendMessage(
            userId, text, null,
            object : ChatActions.ChatListener {
                override fun onSuccess(response: SocialApi.SocialDirectCreateResponse) {
                    if (!detached && _binding != null) {
                        // The local entry has id 0, which the id > 0 filter in showDirect skips,
                        // so it never acts as the last kept message.
                        chats.add(SocialApi.SocialDirect(0, null, text, response.time, 0, 1))
                        if (!initAdapter) {
                            showDirect(null)
                        } else {
                            viewAdapter.notifyItemInserted(chats.size - 1)
                            // Rebinds every row after the insert, not just the new one.
                            viewAdapter.notifyItemRangeChanged(0, chats.size)
                        }
                        viewManager.scrollToPosition(chats.size - 1)
                        binding.socialInsertText.clearInput()
                        binding.txtEmpty.visibility = View.GONE
                    }
                }

                override fun onFailure() {
                    if (!detached && _binding != null) {
                        SnackbarHelper.messenger
                            .showErrorLong(binding.root, "مشکلی در ارسال پیام به وجود آمد!")
                        binding.socialInsertText.resetSendState()
                    }
                }
            })
    }

    private fun sendButtonClicked() {
        Helpers.hideKeyboard(context as Activity, binding.root)

        val text = binding.socialInsertText.text
        SocialActions2.instance
            .submitComment(text, object : SocialActions2.PostValidationListener {
                override fun onSuccess(text: String) {
                    // Validated text is sent only while editId is null.
                    if (!detached && _binding != null && editId == null) {
                        addDirectChat(text, replyTo)
                    }
                }

                override fun onWarning(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.messenger.showErrorShort(binding.root, message)
                    }
                }

                override fun onLoginRequired(message: String) {
                    if (!detached && _binding != null) {
                        // Navigates to registration first, then shows the warning on this
                        // fragment's root view.
                        findNavController().navigate(R.id.navigation_register)
                        SnackbarHelper.messenger.showWarningShort(binding.root, message)
                    }
                }

                override fun onError(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, message)
                    }
                }
            })
    }

    private fun showDirect(chatResult: SocialApi.SocialDirectRelationResult?) {
        if (detached || _binding == null) return
        var newItems: Int = 0
        if (chatResult != null) {
            val next = chatResult.next
            if (next == null || next.isBlank()) {
                end = true
            }

            if (chatResult.results == null || chatResult.results.size == 0) {
                end = true
                // With no results but existing messages, it returns before touching the adapter or
                // the empty label.
                if (chats.size > 0) return
            } else {
                // Older messages are prepended; ones not older than the last kept message only shift the offset
                for (obj: Any? in chatResult.results) {
                    // Each kept message is inserted at index 0, so the kept messages end up in the
                    // reverse of their response order; with chats [50, 51] and results 49, 48, the
                    // list becomes [48, 49, 50, 51].
                    val directChat = obj as SocialApi.SocialDirect
                    val lastKept = chats.lastOrNull { it.id > 0 }
                    if (lastKept == null || lastKept.id > directChat.id
                    ) {
                        chats.add(0, directChat)
                    } else {
                        newItems++
                    }
                }
                offset += newItems
            }
        }
        // A new adapter gets the current seen and deliver values and scrolls to the newest
        // message; later pages only notify, which leaves the adapter and scroll position in place.
        if (page == 0 || !initAdapter) {
            viewAdapter = SocialDirectAdapter(chats, seen, deliver)
            recyclerView!!.adapter = viewAdapter
            recyclerView!!.scrollToPosition(chats.size - 1)
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }

        // The empty label appears only when there was no result data and no message is held,
        // including local sends.
        if (chatResult == null || chatResult.results == null || chatResult.results.isEmpty()) {
            if (chats.size == 0) {
                binding.txtEmpty.visibility = View.VISIBLE
            } else {
                binding.txtEmpty.visibility = View.GONE
            }
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSocialDirectBinding.inflate(inflater, container, false)
        val root = binding.root

        // The binding is already inflated, yet the view is abandoned and the screen is popped when
        // arguments are missing.
        if (arguments == null) {
            findNavController().popBackStack()
            return null
        }
        val userId = requireArguments().getString("id")
        val username = requireArguments().getString("title")
        if (userId == null || username == null) {
            findNavController().popBackStack()
            return null
        }

        this.userId = userId
        this.username = username
        relationId = requireArguments().getInt("relation", 0)
        requireArguments().getString("avatar")
        requireArguments().getBoolean("user_verified", false)

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerDirect.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // Load the next (older) page once the list is scrolled to the top and stops
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging waits until no request is in flight, no end has been reached and no swipe
                // refresh is running.
                if (!isLoading && !end && !binding.swiperefresh.isRefreshing) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // page goes up before the request, because loadDirect reads it to
                            // compute the start row. After a failed page the error view is shown,
                            // and that page is requested again.
                            if (binding.error.root.visibility != View.VISIBLE) page++
                            isLoading = true
                            loadDirect()
                        }
                    }
                }
            }
        })

        loadDirect()
        // chats survived a view recreation, so the adapter is rebuilt from it at once while
        // loadDirect fetches with the current page and offset.
        if (chats.size != 0) {
            initAdapter = false
            showDirect(null)
        }

        SocialActions2.instance.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { onRefreshRequested() }

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { v -> onRetryClick(v) }

        binding.socialInsertText.setHint("ثبت پیام...")
        binding.socialInsertText.setSendListener(View.OnClickListener { v -> onSendButtonClick(v) })

        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes the _binding checks in pending callbacks skip their view
        // work.
        _binding = null
    }

    override fun onDetach() {
        // Set before the superclass call, so callbacks that arrive after detachment do nothing.
        detached = true
        super.onDetach()
    }


    override fun onPause() {
        // The bottom navigation comes back only when the destination being left for is none of the
        // four social destinations.
        if (findNavController().currentDestination == null || findNavController().currentDestination!!.id != R.id.navigation_social) {
            if (findNavController().currentDestination == null || findNavController().currentDestination!!.id != R.id.navigation_social_feed) {
                if (findNavController().currentDestination == null || findNavController().currentDestination!!.id != R.id.navigation_social_tabs) {
                    if (findNavController().currentDestination == null || findNavController().currentDestination!!.id != R.id.navigation_social_profile) {
                        val activity = activity
                        (activity as? MainActivity)?.showBottomNav()
                    }
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        // Hidden on every resume, which undoes the showBottomNav call from onPause after returning
        // here.
        val activity = activity
        (activity as? MainActivity)?.hideBottomNav()
        super.onResume()
    }
}

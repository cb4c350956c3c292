/*
 * Shows paged inbox messages of two kinds, public (type 1) and personal (type 2), switched with a
 * segmented control. The inbox, page and end arrays are indexed by type, so index 0 is never used.
 * loadInbox requests page[type] and hands the result to showInbox, which appends it to the held
 * list, marks the first unseen rows and then updates or rebuilds the adapter. The first result
 * also sets the segment labels with unseen counts and may switch to the personal type. A scroll
 * listener requests the next page at the bottom of the list, and lists held in the fragment are
 * shown again without a request when the view is recreated.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.InboxAdapter
import ir.lorritor.bourse.calls.InboxService
import ir.lorritor.bourse.databinding.FragmentInboxBinding
import ir.tapsell.plus.InboxClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboxFragment : Fragment() {

    private var _binding: FragmentInboxBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!
    /**
     * One list per type, at indexes 1 and 2; items from every loaded page accumulate here.
     */
    val inbox = arrayOf<ArrayList<InboxService.Inbox>>(ArrayList(), ArrayList(), ArrayList())

    //1 = Public    2 = Personal
    var type = 1
    /**
     * Next page to request for each type, starting at 1; the scroll listener increments it before
     * calling loadInbox.
     */
    val page = intArrayOf(1, 1, 1)
    /**
     * Set for a type once a page for it comes back empty; after that the scroll listener stops
     * requesting more.
     */
    val end = BooleanArray(3)
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView
    /**
     * True while a scroll-triggered page request is pending. It selects the small progress
     * indicator instead of the full overlay and blocks further page requests.
     */
    private var isLoading = false
    private var detached: Boolean = false
    private var clear: Boolean = false
    /**
     * Unseen counts from the first result, or -1 before one arrives; showInbox marks that many
     * leading rows as unseen.
     */
    private var newPublicMessageCount: Int = -1
    private var newPersonalMessageCount: Int = -1
    /**
     * init makes the headers and segment listener get set up on the first showInbox after each
     * view creation; initAdapter records that an adapter exists which a later page can update in
     * place.
     */
    private var init: Boolean = false
    private var initAdapter: Boolean = false


    /**
     * Segment index 1 is public and index 0 is personal. The selection is set from type before the
     * listener is attached, so that initial setting does not run the switch logic.
     */
    private fun initSegmentedInbox() {

        binding.segmentedInbox.setSelectedIndex(if (type == 1) 1 else 0)
        binding.segmentedInbox.setOnSegmentSelectedListener { index ->
            // Ignore if the same segment is selected, preventing redundant actions
            val selectedType = if (index == 1) 1 else 2

            if (selectedType == type)
                return@setOnSegmentSelectedListener

            type = selectedType



            // Shows the held list of the newly selected type, or requests its current page.
            if (inbox[type].size > 0) showInbox(null) else
            loadInbox()
        }
    }

    fun loadInbox() {
        binding.error.root.isVisible = false
        binding.txtEmpty.isVisible = false
        if (!isLoading) {
            binding.loading.root.isVisible = true
        } else {
            binding.progressLoading.isVisible = true
        }
        // The type is captured because the user may switch segments before the response arrives. A
        // response for another type is then appended to that type's list without being shown, and
        // an empty one marks that type as ended.
        val requestType = type
        RetrofitClient.factory.createService(InboxService::class.java)
            .getInboxes(type, page[type], AppState.vibrateEnabled)
            .enqueue(object : Callback<InboxService.InboxResult> {
                override fun onFailure(call: Call<InboxService.InboxResult>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.isVisible = false
                        binding.progressLoading.isVisible = false
                        binding.error.root.isVisible = true
                        isLoading = false

                    }
                }

                override fun onResponse(
                    call: Call<InboxService.InboxResult>,
                    response: Response<InboxService.InboxResult>
                ) {
                    if (!detached && _binding != null) {

                        response.body()?.let {
                            if (requestType == type) showInbox(it) else {
                                it.inbox?.let { list -> inbox[requestType].addAll(list) }
                                if (it.inbox?.size == 0) end[requestType] = true
                            }
                            // Any body counts as a successful load for the badge reset in
                            // onDestroy.
                            clear = true
                            binding.loading.root.isVisible = false
                            binding.progressLoading.isVisible = false
                        } ?: run {
                            binding.loading.root.isVisible = false
                            binding.progressLoading.isVisible = false
                            binding.error.root.isVisible = true
                        }
                        isLoading = false

                    }
                }
            })

    }

    /**
     * A label shows the count in parentheses only when the count is positive: 3 unseen public
     * messages give the public label followed by "(3)", while 0 gives the plain label.
     */
    private fun populateInboxTypeHeaders(inboxResult: InboxService.InboxResult) {
        newPublicMessageCount = inboxResult.notSeenCountPublic
        newPersonalMessageCount = inboxResult.notSeenCountPersonal

        val publicMsgsText =
            if (newPublicMessageCount > 0) "عمومی ${"(${newPublicMessageCount})"}" else "عمومی"
        val privateMsgsText =
            if (newPersonalMessageCount > 0) "شخصی ${"(${newPersonalMessageCount})"}" else "شخصی"

        // Set segmented labels dynamically
        binding.segmentedInbox.setSegmentText(0, privateMsgsText)
        binding.segmentedInbox.setSegmentText(1, publicMsgsText)
    }

    /**
     * A null result shows the held list of the current type again, without changing counts or end
     * flags.
     */
    fun showInbox(inboxResult: InboxService.InboxResult?) {
        if (detached || _binding == null) return

        // Mark as ended if we received an empty list from the server
        if (inboxResult?.inbox?.size == 0) {
            end[type] = true
        }

        if (!init) {
            init = true
            // Populate type headers (e.g., Personal/Public) with message counts
            inboxResult?.let {
                populateInboxTypeHeaders(it)
            }
            // Auto-switch to Personal tab if no public messages but there are personal messages
            if (newPublicMessageCount == 0 && newPersonalMessageCount > 0) {
                type = 2
                AppState.soundEnabled = true
            }
            initSegmentedInbox()
        }


        // Rows below countToCheck are marked unseen, starting from the list size before this page
        // was added. For example, with 3 unseen public messages and an empty list, a 10-item page
        // marks rows 0, 1 and 2, while a second page starting at size 10 marks none. The size
        // check skips indexes past the end when the count exceeds the rows held.
        var currentSize = inbox[type].size
        inboxResult?.inbox?.let {
            inbox[type].addAll(it)
        }

        // Mark newly added items as unseen based on notSeen counts
        val countToCheck =
            if (type == 1)
                newPublicMessageCount
            else
                newPersonalMessageCount

        while (currentSize < countToCheck) {
            if (inbox[type].size > currentSize)
                inbox[type][currentSize].seen = false
            currentSize += 1
        }

        // Refresh or create adapter based on page number and state
        if (page[type] != 1 && initAdapter && inboxResult != null
        ) {
            // Later pages with an existing adapter only notify it, since it holds the same list
            // that was just appended to. A first page or a null result builds a new adapter, which
            // a recreated RecyclerView needs.
            viewAdapter.notifyDataSetChanged()
        } else {
            viewAdapter = InboxAdapter(
                inbox[type],
                binding.relativeFull,
                binding.photoView,
                findNavController()
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        }

        // Display empty state message when applicable
        inboxResult?.let { result ->
            if (result.inbox?.size == 0 && inbox[type].size == 0) {
                // The empty text shows only when the result is empty and nothing is held for this
                // type; the early return keeps it from being hidden below.
                binding.txtEmpty.isVisible = true
                return
            }

        }
        binding.txtEmpty.isVisible = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInboxBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Stays true while this fragment exists; onDestroy sets it back to false.
        AppState.soundEnabled = true

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerInbox.apply {
            setHasFixedSize(true)
            layoutManager = viewManager

        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A new page is requested only when no request is pending, the type has not ended,
                // the list cannot scroll further down and scrolling has come to rest.
                if (!isLoading && !end[type]) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            page[type]++
                            isLoading = true
                            loadInbox()
                        }
                    }
                }
            }
        })

        // Messages held from an earlier view are shown again without a request, personal first.
        // init is reset so headers and the listener bind to the new binding. Counts keep their
        // earlier values because a null result skips the header update.
        init = false
        if (inbox[2].size > 0) {
            type = 2
            showInbox(null)
        } else if (inbox[1].size > 0) {
            type = 1
            showInbox(null)
        } else {
            loadInbox()
        }

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(InboxClickListener(this, 0))

        binding.imgClose.setOnClickListener(InboxClickListener(this, 1))
        Helpers.applyFontToViewGroup(binding.root, false)

        Helpers.logEvent("Inbox")

        // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed, and a recreated view adds its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (requireActivity() as? MainActivity)?.navigateBackAndExit(R.id.navigation_inbox)
        }
        return root
    }


    override fun onDestroy() {
        AppState.soundEnabled = false
        // The inbox menu badge is reset only if a response body arrived.
        if (clear)
            (activity as? MainActivity)?.showMenuNotSeenCountBadge(R.id.navigation_inbox, 0)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        // vibrateEnabled is sent with each inbox request and is cleared when the fragment
        // detaches.
        AppState.vibrateEnabled = false

        super.onDetach()
    }


    companion object {
        @JvmStatic
        fun onRetryClick(fragment: InboxFragment, view: View) {
            fragment.loadInbox()
        }

        @JvmStatic
        fun onCloseClick(fragment: InboxFragment, view: View) {
            // Hides relativeFull, the view that InboxAdapter receives along with photoView.
            fragment.binding.relativeFull.visibility = View.GONE
        }
    }
}

/*
 * Shows the user's watch list of instruments, split into group tabs, in a RecyclerView that uses
 * either a table adapter or a card adapter with order rows, chosen by a persisted collapse flag.
 * loadWatcher either reuses globalWatcherResult or fetches from WatcherApi. showWatcherResult then
 * filters the selected tab's items into selectedWatcher, builds the tab buttons once per view,
 * swaps the adapter and drag helper, and subscribes the live stream. Stream messages update the
 * shown Watcher objects in place and redraw the adapter at most once every five seconds; the
 * subscription follows menu visibility, onStart and onStop. Bottom sheets add an instrument, run
 * strategies or manage groups, and the last two call reloadWatcher to refetch.
 */
package ir.lorritor.bourse.ui.search

import ir.tapsell.plus.AnimatorUpdateDispatcher
import ir.tapsell.plus.ClickDispatcher3
import android.widget.CompoundButton
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.BourseHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.InstrumentPricesComponent
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.WatcherAdapter
import ir.lorritor.bourse.adapters.WatcherTableAdapter
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.databinding.BuySellRowBinding
import ir.lorritor.bourse.databinding.FragmentSearchBinding
import ir.lorritor.bourse.itemtouchhelper.SimpleItemTouchHelperCallback
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.tapsell.plus.WatcherGroupManager
import ir.tapsell.plus.c61
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.StrategyBottomSheet
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.o43
import ir.tapsell.plus.ItemTouchHelperAdapter
import ir.tapsell.plus.InstrumentSearchApi
import java.util.ArrayList
import java.util.Date
import kotlin.math.floor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also serves as the OnStartDragListener. In move mode it is handed to the adapters, which call
 * onStartDrag to begin a drag through mItemTouchHelper.
 */
class SearchFragment : Fragment(), OnStartDragListener {
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView. Code that
     * may run later checks _binding == null before using it.
     */
    val binding: FragmentSearchBinding get() = _binding!!
    var _binding: FragmentSearchBinding? = null
    /**
     * Set in onDetach and never cleared. Together with the _binding check, it stops network and
     * stream callbacks from touching views after the fragment has left.
     */
    var detached = false

    private lateinit var prefs: android.content.SharedPreferences
    /**
     * True selects the card list (WatcherAdapter) with side margins and padding; false selects the
     * table. The value is persisted under watcher_collapse.
     */
    private var collapse = false

    private lateinit var viewManagerWatcher: RecyclerView.LayoutManager
    private lateinit var viewAdapterWatcher: RecyclerView.Adapter<*>
    private lateinit var recyclerViewWatcher: RecyclerView

    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * The items of globalWatcherResult whose group_id matches the selected tab, rebuilt on each
     * showWatcherResult. The adapter receives this same list, so stream updates that change these
     * objects change the shown rows.
     */
    private var selectedWatcher: ArrayList<WatcherApi.Watcher>? = null
    /**
     * Filled by loadViews with one entry per selectedWatcher item, in the same order, and passed
     * to WatcherAdapter together with watcherBuySellRowViews.
     */
    private val watcherPricesViews: ArrayList<InstrumentPricesComponent> = ArrayList()
    private val watcherBuySellRowViews: ArrayList<View> = ArrayList()

    /**
     * The last fetched result. loadWatcher reuses it instead of fetching while it still matches
     * AppState.watchlist, and a swipe refresh sets it to null to force a fetch.
     */
    var globalWatcherResult: WatcherApi.WatcherResult? = null

    /**
     * Whether streamListener is registered with BourseHub for streamTags. Every unsubscribe passes
     * these same values, so they are only replaced inside subscribeStream, after the old
     * subscription has been removed.
     */
    private var streamSubscribed = false
    private var streamListener: o43? = null
    private val streamTags = ArrayList<String>()
    /**
     * Time of the last adapter redraw caused by stream data, used to allow at most one redraw per
     * 5000 ms.
     */
    private var streamUpdateUITime = System.currentTimeMillis()

    /**
     * Reorder mode. While it is on, swipe refresh is disabled and the adapters get this fragment
     * as drag listener; turning it off sends the new order to the server.
     */
    private var move = false
    /**
     * Lets the run-strategy label animation happen only on the first tab build of this instance;
     * later builds hide the label at once.
     */
    private var firstLoad = true

    /**
     * The last value given to setMenuVisibility. The stream is subscribed only while this is true.
     */
    private var menuVisible = false

    /**
     * Set when a suggestion is picked. The search that the picked text then triggers does not
     * reopen the drop-down, because showInstrumentResults sees the flag and clears it.
     */
    private var newWatcherClicked = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setHasOptionsMenu(true)

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Restored before loadWatcher, so the first render filters and highlights the saved tab.
        selectedSpinnerWatcherGroup = prefs.getInt("watcher_selected", 0)
        collapse = prefs.getBoolean("watcher_collapse", false)

        viewManagerWatcher = LinearLayoutManager(context)

        binding.recyclerWatcher.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerWatcher
            setItemViewCacheSize(20)
            recyclerViewWatcher = this
        }

        // Without an item animator, the frequent notifyDataSetChanged calls from stream data
        // redraw rows without change animations.
        binding.recyclerWatcher.itemAnimator = null

        Helpers.setButtonIcon(requireContext(), binding.errorWatcher.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.errorWatcher.btnRetry.setOnClickListener {
            onRetryClick()
        }

        // Tab buttons live in the freshly inflated view, so showWatcherResult must build them
        // again for it.
        initSpinnerWatcherGroup = false
        loadWatcher()

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener {
            onRefreshSwipe()
        }

        Helpers.applyFontToViewGroup(binding.root, false)

        Helpers.applyFontToView(binding.btnRunStrategy, false)

        binding.btnWatcherGroups.setOnClickListener {
            showWatcherGroupsDialog()
        }

        binding.btnMove.setOnClickListener {
            onMoveClick()
        }

        binding.btnCollapse.setOnClickListener {
            onCollapseClick()
        }

        // Set before the listener is attached, so restoring the saved state does not trigger
        // onCollapseChecked.
        binding.checkShowTrade.isChecked = collapse
        binding.checkShowTrade.setOnCheckedChangeListener { b, c -> onCheckedChanged(this, b, c) }
        // The label forwards to the check box, so both go through the same checked-change path.
        binding.txtShowTrade.setOnClickListener {
            binding.checkShowTrade.performClick()
        }

        binding.btnRunStrategy.setOnClickListener {
            onStrategiesClick()
        }

        binding.linearRunStrategy.setOnClickListener {
            onRunStrategyClick()
        }

        return root
    }

    private fun onRetryClick() {
        loadWatcher()
    }

    fun onRefreshSwipe() {
        // Dropping the cache makes loadWatcher skip its reuse check and always fetch.
        globalWatcherResult = null
        loadWatcher()

        // The swipe spinner stops at once; loadWatcher shows its own loading view while the
        // request runs.
        if (binding.swiperefresh.isRefreshing) {
            binding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Toggles reorder mode. When turned on, it disables swipe refresh, tints the button and shows
     * a hint. When turned off, it writes the new order back and sends the ids. In both cases it
     * then rebuilds the list with or without drag support.
     */
    private fun onMoveClick() {
        try {
            move = !move
            if (move) {
                binding.swiperefresh.isEnabled = false
                ImageViewCompat.setImageTintList(
                    binding.btnMove,
                    ContextCompat.getColorStateList(requireContext(), R.color.newUIBlue)
                )
                Helpers.showToast(requireContext(),
                    "با کشیدن ردیف\u200cها می\u200cتوانید آنها را جابجا کنید", true
                )
            } else {
                binding.swiperefresh.isEnabled = true
                ImageViewCompat.setImageTintList(binding.btnMove, null)

                // The tab's items are moved to the end of the full list in selectedWatcher's
                // current order. For example, [a,b,c,d] with tab items now ordered [d,b] becomes
                // [a,c,d,b], and the ids of d and b are sent in that order.
                globalWatcherResult?.watcher?.removeAll(selectedWatcher!!)
                val idList = ArrayList<String>()
                selectedWatcher!!.forEach {
                    globalWatcherResult?.watcher?.add(it)
                    idList.add(it._id!!)
                }

                val wSrv = RetrofitClient.factory.createService(WatcherApi::class.java)
                wSrv.reorderWatchers(idList.toTypedArray<String?>()).enqueue(WatcherRemoveCallback())
            }

            // Runs in both directions, so the adapter is recreated either with this fragment as
            // drag listener or without it.
            showWatcherResult(globalWatcherResult!!, move)
        } catch (_: Exception) {
        }
    }

    private fun onCollapseClick() {
        // Ignored in reorder mode, so the adapter that supports dragging is not replaced.
        if (move) return

        // The check box's listener (onCollapseChecked) switches, persists and redraws.
        binding.checkShowTrade.isChecked = !collapse
    }

    /**
     * The single path for changing the layout mode. In move mode it sets the check box back to
     * collapse, which calls back here with equal values and returns. Otherwise it stores the new
     * value and redraws the cached result.
     */
    private fun onCollapseChecked(isChecked: Boolean) {
        if (move) {
            binding.checkShowTrade.isChecked = collapse
            return
        }
        // Stops the echo caused by the revert above, as well as events that bring no change.
        if (isChecked == collapse) return

        collapse = isChecked
        prefs.edit().putBoolean("watcher_collapse", collapse).apply()
        globalWatcherResult?.let { showWatcherResult(it, false) }
    }

    private fun onRunStrategyClick() {
        // The strip forwards its tap to the button, so both open the strategy sheet the same way.
        binding.btnRunStrategy.performClick()
    }

    private fun onStrategiesClick() {
        showStrategiesDialog()
    }

    private fun onWatcherGroupsButtonClick() {
        binding.btnWatcherGroups.performClick()
    }

    /**
     * Shows the cached globalWatcherResult when it still looks current. Otherwise it shows the
     * loading view and fetches with getWatchers, applying the response 100 ms later on the main
     * looper.
     */
    fun loadWatcher() {
        if (detached || _binding == null) return

        try {
            if (globalWatcherResult != null) {
                val localSize = globalWatcherResult!!.watcher.size

                // The cache is reused only while AppState.configLoaded is false and its item count
                // equals AppState.watchlist. For example, after WatcherAddCallback appends to
                // watchlist the counts differ, so a fetch follows.
                if (!AppState.configLoaded && localSize == AppState.watchlist.size) {
                    if (localSize == 0) {
                        showWatcherResult(globalWatcherResult!!, false)
                        return
                    } else if (globalWatcherResult!!.watcher[localSize - 1].instrument_name.isNullOrBlank()) {

                    } else {
                        showWatcherResult(globalWatcherResult!!, false)
                        return
                    }
                }
            }
        } catch (ex: Exception) {
        }

        binding.errorWatcher.root.visibility = View.GONE
        binding.txtEmptyWatcher.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val wSrv = RetrofitClient.factory.createService(WatcherApi::class.java)
        wSrv.getWatchers(Date()).enqueue(object : Callback<WatcherApi.WatcherResult> {
            override fun onResponse(
                call: Call<WatcherApi.WatcherResult>,
                response: Response<WatcherApi.WatcherResult>
            ) {
                if (detached || _binding == null) return

                val watcherResult = response.body()
                if (watcherResult != null) {
                    // globalWatcherResult is stored before the view check, so the data is kept for
                    // a later view even if this one is gone by then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        globalWatcherResult = watcherResult
                        if (detached || _binding == null) return@postDelayed
                        binding.loading.root.visibility = View.GONE
                        showWatcherResult(watcherResult)
                    }, 100L)
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.errorWatcher.root.visibility = View.VISIBLE
                    binding.linearWatcher.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<WatcherApi.WatcherResult>, t: Throwable) {
                if (detached || _binding == null) return

                binding.loading.root.visibility = View.GONE
                binding.errorWatcher.root.visibility = View.VISIBLE
                binding.linearWatcher.visibility = View.GONE
            }
        })
    }

    /**
     * Selected tab index. 0 is the default tab, which shows items with a null group_id; n > 0 is
     * watcherGroups[n-1]. The value is persisted under watcher_selected.
     */
    private var selectedSpinnerWatcherGroup = 0
    /**
     * False means the tab bar must be rebuilt on the next showWatcherResult. It is reset by
     * onCreateView and reloadWatcher.
     */
    private var initSpinnerWatcherGroup = false

    /**
     * Renders one tab of watcherResult: it resolves the group, filters selectedWatcher, builds the
     * tabs if needed, replaces the adapter and ItemTouchHelper, toggles the empty text and may
     * resubscribe the stream. groupChanged forces a resubscribe so the stream tags follow the new
     * tab's items.
     */
    @SuppressLint("SetTextI18n")
    fun showWatcherResult(
        watcherResult: WatcherApi.WatcherResult,
        move: Boolean = false,
        groupChanged: Boolean = false
    ) {
        if (detached || _binding == null) return
        binding.linearWatcher.visibility = View.VISIBLE

        // Get selected group id
        var selectedGroupId: String? = null
        if (selectedSpinnerWatcherGroup > 0) {
            // A saved tab past the current group count falls back to the default tab and stores 0.
            // For example, tab 3 with two groups fails 2 > 2.
            if (watcherResult.watcherGroups.size > selectedSpinnerWatcherGroup - 1) {
                selectedGroupId = groupIdOfTab(watcherResult.watcherGroups, selectedSpinnerWatcherGroup)
            } else {
                selectedSpinnerWatcherGroup = 0
                prefs.edit().putInt("watcher_selected", 0).apply()
                selectedGroupId = null
            }
        }

        // Load watcher items of the selected group
        selectedWatcher = ArrayList(watcherResult.watcher.filter {
            it.group_id == selectedGroupId
        })

        if (!initSpinnerWatcherGroup) {
            initSpinnerWatcherGroup = true

            val groups: ArrayList<String> = ArrayList()
            groups.add("پیش\u200cفرض")
            watcherResult.watcherGroups.forEach {
                groups.add(it.name)
            }

            // Keeps child 0 and removes the tab buttons from any earlier build.
            binding.linearWatcherGroupsScroll.removeViews(
                1,
                binding.linearWatcherGroupsScroll.childCount - 1
            )

            // Each button is inserted at index 1, so the order comes out reversed. For example,
            // [default, A, B] ends as [child0, B, A, default].
            groups.forEachIndexed { index, group ->
                val p = Button(requireContext(), null, R.style.MyButtonStyle)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val padding = Helpers.dpToPx(8)
                // The default tab (index 0) gets the full 8 dp end margin; the other tabs get a
                // quarter of it on both sides.
                if (index > 0) {
                    lp.apply {
                        setMargins(padding / 4, padding, padding / 4, padding)
                    }
                } else {
                    lp.apply {
                        setMargins(padding / 4, padding, padding, padding)
                    }
                }
                lp.apply {
                    gravity = Gravity.CENTER
                }
                p.layoutParams = lp
                p.apply {
                    gravity = Gravity.CENTER
                }
                p.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_button_newui_secondary_gray_8dp_padding
                    )
                p.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUILabelTertiary
                    )
                )
                if (index == selectedSpinnerWatcherGroup) {
                    p.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_button_newui_secondary_border_8dp_padding
                        )
                    p.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.newUILabelBlue
                        )
                    )
                }
                // Sets 12 dp, then rounds the pixel size down. For example, 12 dp at density 2.625
                // gives 31.5 px, which becomes 31 px.
                p.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                p.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(p.textSize.toDouble()).toFloat())
                p.text = group
                // The tag holds the tab index. onWatcherGroupButtonClick and the loop below read
                // it, and the loop treats any child with a tag as a tab button.
                p.tag = index
                Helpers.applyFontToView(p, false)
                p.setOnClickListener(ClickDispatcher3(7, p, this))
                binding.linearWatcherGroupsScroll.addView(p, 1)
            }

            // Clicking the saved tab's button reaches onWatcherGroupButtonClick, which returns
            // early because the index already matches, so no second render happens.
            binding.linearWatcherGroupsScroll.children.forEach {
                if (it.tag != null) {
                    val tag = it.tag as Int
                    if (tag == selectedSpinnerWatcherGroup) {
                        // Update tabs
                        it.performClick()

                        // Delayed so the new buttons have been laid out and it.left holds their
                        // real position.
                        binding.scrollPortfolioGroups.postDelayed({
                            scrollToSelectedGroup(it)
                        }, 100L)
                    }
                }
            }

            if (firstLoad) {
                firstLoad = false
                // After a 2000 ms delay, the label's width shrinks from its current value to 0
                // over 500 ms, slowing down as it ends.
                val animator = ValueAnimator.ofInt(binding.txtRunStrategy.width, 0)
                animator.duration = 500L
                animator.startDelay = 2000L
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener(AnimatorUpdateDispatcher(this, 4))
                animator.start()

            } else {
                binding.txtRunStrategy.visibility = View.GONE
            }

            binding.imgAddWatcherGroup.setOnClickListener {
                onWatcherGroupsButtonClick()
            }
        }

        // Create watcher rows
        if (!collapse) {
            // This fragment is passed only in move mode, which lets the adapter start drags. The
            // lambda lets a row open the add sheet.
            viewAdapterWatcher = WatcherTableAdapter(
                selectedWatcher!!, findNavController(),
                if (move) this else null,
                fun() {
                    newWatcher()
                })

            val set = ConstraintSet()
            set.clone(binding.container)
            set.setMargin(R.id.recycler_watcher, ConstraintSet.START, 0)
            set.setMargin(R.id.recycler_watcher, ConstraintSet.END, 0)
            set.applyTo(binding.container)

            recyclerViewWatcher.clipToPadding = true
            recyclerViewWatcher.setPadding(0, 0, 0, 0)

        } else {
            viewAdapterWatcher = WatcherAdapter(
                selectedWatcher!!, findNavController(),
                watcherPricesViews, watcherBuySellRowViews,
                if (move) this else null,
                fun() {
                    newWatcher()
                })

            val set = ConstraintSet()
            set.clone(binding.container)
            set.setMargin(R.id.recycler_watcher, ConstraintSet.START, Helpers.dpToPx(12))
            set.setMargin(R.id.recycler_watcher, ConstraintSet.END, Helpers.dpToPx(12))
            set.applyTo(binding.container)

            recyclerViewWatcher.clipToPadding = false
            recyclerViewWatcher.setPadding(0, Helpers.dpToPx(12), 0, Helpers.dpToPx(12))
        }

        // The cast requires both adapter classes to implement ItemTouchHelperAdapter. The previous
        // helper is detached first, so only one helper handles touches on the list.
        val callback: ItemTouchHelper.Callback =
            SimpleItemTouchHelperCallback(viewAdapterWatcher as ItemTouchHelperAdapter)
        mItemTouchHelper?.attachToRecyclerView(null)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(recyclerViewWatcher)

        recyclerViewWatcher.adapter = viewAdapterWatcher

        if (selectedWatcher!!.size == 0)
            binding.txtEmptyWatcher.visibility = View.VISIBLE
        else
            binding.txtEmptyWatcher.visibility = View.GONE

        // Subscribes when visible and either no stream is open or the tab changed, so the tags
        // match the newly filtered items.
        if (menuVisible && (!streamSubscribed || groupChanged)) {
            subscribeStream()
        }
    }

    private fun scrollToSelectedGroup(it: View) {
        if (detached || _binding == null) return

        // Scrolls the tab strip so the selected button's left edge is at the start.
        binding.scrollPortfolioGroups.scrollTo(it.left, 0)
    }

    /**
     * Replaces any current subscription with a new listener for the instrument ids of
     * selectedWatcher, capped at 250. It runs only when there is no profile or the profile's
     * streamWatcher flag is true.
     */
    private fun subscribeStream() {
        try {
            if (AppState.profile == null || AppState.profile?.config?.streamWatcher!!) {
                // The old subscription is removed using the old tags and listener, before both are
                // replaced.
                if (streamSubscribed) BourseHub.subscriber.unsubscribe(
                    streamTags,
                    streamListener, true
                )
                streamSubscribed = false

                streamListener = object : o43 {
                    override fun onNewMessages(messages: String?) {}

                    // Finds the shown item whose instrument_id equals it.a(). It then applies each
                    // entry of it.b() that has a key, converting value.c to the field's type.
                    override fun onData(it: c61) {
                        @SuppressLint("NotifyDataSetChanged")
                        var watcher: WatcherApi.Watcher? = null

                        if (selectedWatcher != null) {
                            watcher = selectedWatcher?.firstOrNull { p -> p.instrument_id == it.a() }
                        }

                        if (watcher != null) {
                            // Update data
                            it.b().forEach { value ->
                                if (value.a != null) {
                                    when (value.a) {
                                        "ltp" -> {
                                            // ltp and fp go through toFloat before being cut to
                                            // Int, so a value such as 1234.0 gives 1234.
                                            watcher!!.instrument_ltp = value.c.toFloat().toInt()
                                        }
                                        "hp" -> {
                                            watcher!!.instrument_hp = value.c.toInt()
                                        }
                                        "lp" -> {
                                            watcher!!.instrument_lp = value.c.toInt()
                                        }
                                        "fp" -> {
                                            watcher!!.instrument_fp = value.c.toFloat().toInt()
                                        }
                                        "ttv" -> {
                                            watcher!!.instrument_vol = value.c.toLong()
                                        }
                                        "stc" -> {
                                            watcher!!.instrument_tc = value.c.toInt()
                                        }

                                        "br1p" -> {
                                            // Only level one of the buy queue is updated, and only
                                            // when the queue already has entries; the sell queue
                                            // below is handled the same way.
                                            if (!watcher!!.instrument_bq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_bq!![0].value =
                                                value.c.toInt()
                                        }
                                        "br1n" -> {
                                            if (!watcher!!.instrument_bq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_bq!![0].num =
                                                value.c.toInt()
                                        }
                                        "br1v" -> {
                                            if (!watcher!!.instrument_bq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_bq!![0].volume =
                                                value.c.toLong()
                                        }

                                        "sr1p" -> {
                                            if (!watcher!!.instrument_sq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_sq!![0].value =
                                                value.c.toInt()
                                        }
                                        "sr1n" -> {
                                            if (!watcher!!.instrument_sq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_sq!![0].num =
                                                value.c.toInt()
                                        }
                                        "sr1v" -> {
                                            if (!watcher!!.instrument_sq
                                                    .isNullOrEmpty()
                                            ) watcher!!.instrument_sq!![0].volume =
                                                value.c.toLong()
                                        }
                                    }
                                }
                            }
                            // Keeps the day's high and low around the last price. For example, ltp
                            // 1050 with hp 1040 raises hp to 1050.
                            if (watcher!!.instrument_ltp > watcher!!.instrument_hp) watcher!!.instrument_hp =
                                watcher!!.instrument_ltp
                            if (watcher!!.instrument_ltp < watcher!!.instrument_lp) watcher!!.instrument_lp =
                                watcher!!.instrument_ltp

                            // Updates that arrive within 5000 ms of the last redraw change the
                            // data but are shown only with a later message.
                            if (System.currentTimeMillis() - streamUpdateUITime > 5000L) {
                                streamUpdateUITime = System.currentTimeMillis()
                                viewAdapterWatcher.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // At most 250 ids are subscribed; items past that receive no stream data.
                streamTags.clear()
                if (selectedWatcher != null) {
                    selectedWatcher!!.forEach { p ->
                        if (streamTags.size < 250) streamTags.add(p.instrument_id)
                    }

                    // The same streamTags list is kept for the later unsubscribe calls.
                    BourseHub.subscriber.subscribe(
                        streamTags,
                        streamListener!!, true
                    )
                    streamSubscribed = true
                }
            }
        } catch (_: Exception) {
        }
    }

    // Builds the order row and price views of every watcher item
    private fun loadViews() {
        // Both lists are cleared and rebuilt in selectedWatcher order, so index i in each belongs
        // to the same item.
        watcherBuySellRowViews.clear()
        selectedWatcher!!.forEach { watcher ->
            val buySellRows = ArrayList<InstrumentFragment.OrderRow>()
            // Each item's row view is built from a single OrderRow that holds its buy and sell
            // queues.
            buySellRows.add(
                InstrumentFragment.OrderRow(watcher.instrument_bq, watcher.instrument_sq, 0)
            )
            watcherBuySellRowViews.add(
                populateBuySellRow(
                    buySellRows,
                    watcher.instrument_lap,
                    watcher.instrument_hap,
                    watcher.instrument_p,
                    watcher.instrument_qmaxvol
                )
            )
        }

        watcherPricesViews.clear()
        selectedWatcher!!.forEach { watcher ->
            val component = InstrumentPricesComponent(requireContext())
            component.suppressTagUpdates()
            component.updatePrices(
                watcher.instrument_p,
                watcher.instrument_lap,
                watcher.instrument_hap,
                watcher.instrument_lp,
                watcher.instrument_hp,
                watcher.instrument_ltp,
                watcher.instrument_fp,
                watcher.instrument_vol
            )
            // Each price component is filled from the item's current prices, then configured to
            // hide its range labels, show percentages and not clip its children.
            component.hideRangeLabels()
            component.showPercentages()
            component.clipChildren = false
            component.clipToPadding = false
            watcherPricesViews.add(component)
        }
    }

    /**
     * Returns the order row view built from the first OrderRow of the list, or an empty View when
     * the list is empty.
     */
    @SuppressLint("SetTextI18n")
    private fun populateBuySellRow(
        buySellRows: ArrayList<InstrumentFragment.OrderRow>,
        priceMin: Int,
        priceMax: Int,
        price: Int,
        maxVolume: Long
    ): View {
        for (r in buySellRows) {
            var container: ConstraintLayout? = null
            if (buySellRows.indexOf(r) == 0) {
                val bind = BuySellRowBinding.inflate(LayoutInflater.from(context), null, false)
                container = bind.root

                val buyCount = r.buyCount
                val buyVolume = r.buyVolume
                val buyPrice = r.buyPrice
                val sellCount = r.sellCount
                val sellVolume = r.sellVolume
                val sellPrice = r.sellPrice

                bind.txtBuyCount.text = buyCount.toString()
                bind.txtBuyVolume.text = Helpers.formatCount(buyVolume)
                bind.txtBuyPrice.text = Helpers.formatNumber(buyPrice)

                bind.txtSellCount.text = sellCount.toString()
                bind.txtSellVolume.text = Helpers.formatCount(sellVolume)
                bind.txtSellPrice.text = Helpers.formatNumber(sellPrice)

                // Percentages
                if (buyPrice == 0) {
                    bind.txtBuyPricePercent.text = ""
                } else {
                    // Distance from price in percent, with two decimals. For example, buyPrice
                    // 1020 and price 1000 give round(20*10000/1000) = 200, which becomes 2.0%;
                    // positive values are green and negative values red.
                    var p = Math.round((buyPrice - price) * 10000f / price) / 100f
                    bind.txtBuyPricePercent.text = "$p%"
                    if (p > 0)
                        bind.txtBuyPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUIGreen
                            )
                        )
                    else if (p < 0)
                        bind.txtBuyPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUIRed
                            )
                        )
                    else
                        bind.txtBuyPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUILabelPrimary
                            )
                        )
                }

                if (sellPrice == 0) {
                    bind.txtSellPricePercent.text = ""
                } else {
                    // Same calculation for the sell side. For example, sellPrice 990 and price
                    // 1000 give -1.0%, shown in red.
                    var p = Math.round((sellPrice - price) * 10000f / price) / 100f
                    bind.txtSellPricePercent.text = "$p%"
                    if (p > 0)
                        bind.txtSellPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUIGreen
                            )
                        )
                    else if (p < 0)
                        bind.txtSellPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUIRed
                            )
                        )
                    else
                        bind.txtSellPricePercent.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUILabelPrimary
                            )
                        )
                }

                // Draw volume bars
                var p = 0.0
                // The buy bar spans from guideline 0.675 toward 0.9, scaled by volume/maxVolume.
                // For example, half of maxVolume puts the guideline at 0.7875. 0/0 gives NaN,
                // which keeps p at 0.
                if (!(buyVolume / maxVolume.toDouble()).isNaN()) p = buyVolume / maxVolume.toDouble()
                bind.guidelineBuyVolume.setGuidelinePercent((0.675f + (p * 0.225f)).toFloat())
                p = 0.0
                if (!(sellVolume / maxVolume.toDouble()).isNaN()) p = sellVolume / maxVolume.toDouble()
                // The sell bar mirrors the buy bar, from 0.325 down toward 0.1.
                bind.guidelineSellVolume.setGuidelinePercent((0.325f - (p * 0.225f)).toFloat())

                // A buy price below priceMin, or one that is not positive, greys out the buy side
                // and gives its volume the price's text color.
                if (buyPrice < priceMin || buyPrice <= 0) {
                    bind.imgBuyDisable.visibility = View.VISIBLE
                    bind.imgBuyDisable.setImageResource(R.drawable.bg_buy_sell_row_disable2)

                    bind.txtBuyVolume.setTextColor(bind.txtBuyPrice.currentTextColor)
                }

                // A sell price above priceMax, or one that is not positive, greys out the sell
                // side in the same way.
                if (sellPrice > priceMax || sellPrice <= 0) {
                    bind.imgSellDisable.visibility = View.VISIBLE
                    bind.imgSellDisable.setImageResource(R.drawable.bg_buy_sell_row_disable2)

                    bind.txtSellVolume.setTextColor(bind.txtSellPrice.currentTextColor)
                }

                bind.containerBuySell.setPadding(0, 0, 0, 0)

                Helpers.applyFontToViewGroup(container)
            }
            return container!!
        }
        return View(context)
    }

    /**
     * Signed-out users, meaning no user or a blank token, are sent to registration with a warning.
     * Everyone else gets the add sheet, whose text field searches instruments as they type.
     */
    fun newWatcher() {
        if (AppState.currentUser == null || AppState.currentUser?.token == null || AppState.currentUser?.token!!
                .isBlank()
        ) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarning(binding.root, "برای ثبت سهام باید ثبت نام کنید")
            Helpers.logEvent("Watcher Add Register Alert")
            return
        }

        val view = layoutInflater.inflate(R.layout.sheet_new_watcher, null)

        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogThemeAdjustResize)
        dialog.setContentView(view)

        Helpers.showSheet(dialog, true)

        Helpers.applyFontToViewGroup(view.findViewById(R.id.coordinatorLayout), false)

        Helpers.applyBoldFontToView(view.findViewById(R.id.txt_instrument_header), false)
        Helpers.applyBoldFontToView(view.findViewById(R.id.txt_confirm), false)
        Helpers.applyBoldFontToView(view.findViewById(R.id.txt_cancel), false)

        val txtInstrument: AutoCompleteTextView = view.findViewById(R.id.txt_instrument)
        val progressInstrument: ProgressBar = view.findViewById(R.id.progress_instrument)
        val confirm: TextView = view.findViewById(R.id.txt_confirm)

        // A 100-character threshold keeps the field from filtering on its own; the drop-down opens
        // only through showInstrumentResults.
        txtInstrument.threshold = 100
        txtInstrument.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change that leaves two or more characters sends its own search request.
                if (s!!.length > 1) {
                    val txt = s.toString()
                    searchInstrument(txt, txtInstrument, progressInstrument)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {}
        })
        // Picking a suggestion closes the list and keyboard; the flag stops the search triggered
        // by the picked text from reopening the list.
        txtInstrument.setOnItemClickListener { _, _, _, _ ->
            newWatcherClicked = true
            txtInstrument.dismissDropDown()
            Helpers.hideKeyboard(activity, binding.root)
            txtInstrument.clearFocus()
        }

        // Confirm and cancel go through the companion functions, which also receive the sheet's
        // views.
        confirm.setOnClickListener { onConfirmWatcherClick(this, view, txtInstrument, confirm, dialog, it) }

        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onWatcherCancelClick(dialog, it) }
    }

    /**
     * Shows the sheet's progress bar and searches the query after converting its digits with
     * Helpers.convertPersianDigits. On a reply it fills the suggestions; on failure it shows an
     * error on the field.
     */
    private fun searchInstrument(
        query: String,
        txtInstrument: AutoCompleteTextView,
        progressInstrument: ProgressBar
    ) {
        progressInstrument.visibility = View.VISIBLE
        val seSrv = RetrofitClient.factory.createService(InstrumentSearchApi::class.java)
        seSrv.search(Helpers.convertPersianDigits(query), 5)
            .enqueue(object : Callback<ArrayList<InstrumentSearchApi.Result>> {
                override fun onResponse(
                    call: Call<ArrayList<InstrumentSearchApi.Result>>,
                    response: Response<ArrayList<InstrumentSearchApi.Result>>
                ) {
                    if (detached || _binding == null) return

                    val searchResults = response.body()
                    if (searchResults != null) {
                        showInstrumentResults(searchResults, txtInstrument)
                    }
                    progressInstrument.visibility = View.GONE
                }

                override fun onFailure(call: Call<ArrayList<InstrumentSearchApi.Result>>, t: Throwable) {
                    if (detached || _binding == null) return

                    progressInstrument.visibility = View.GONE
                    SnackbarHelper.showError(txtInstrument, "خطا در جستجوی نماد")
                }
            })
    }

    /**
     * Replaces the suggestions with each result's displayName. Dismissing and then showing reopens
     * the list so it matches the new items.
     */
    private fun showInstrumentResults(
        searchResults: ArrayList<InstrumentSearchApi.Result>,
        txtInstrument: AutoCompleteTextView
    ) {
        val ptArray = ArrayList<String>()
        searchResults.forEach {
            ptArray.add(it.displayName)
        }
        txtInstrument.setAdapter(StringSpinnerAdapter(requireContext(), ptArray.toTypedArray()))

        if (!newWatcherClicked) {
            txtInstrument.dismissDropDown()
            txtInstrument.showDropDown()
        }
        newWatcherClicked = false
    }

    /**
     * Requires a signed-in user, like newWatcher. The sheet receives the current tab's items and
     * reloadWatcher to call after changes.
     */
    private fun showStrategiesDialog() {
        if (AppState.currentUser == null || AppState.currentUser?.token == null || AppState.currentUser?.token!!
                .isBlank()
        ) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarning(binding.root, "برای اجرای استراتژی باید ثبت نام کنید")
            Helpers.logEvent("Watcher Strategy Register Alert")
            return
        }

        val m = StrategyBottomSheet(
            requireContext(),
            binding.root,
            findNavController(),
            this::reloadWatcher,
            parentFragmentManager,
            selectedWatcher
        )
        m.bindViews(layoutInflater.inflate(R.layout.sheet_watcher_strategy, null))
    }

    /**
     * Requires a signed-in user. The group manager calls reloadWatcher after changes, so the tabs
     * are rebuilt.
     */
    private fun showWatcherGroupsDialog() {
        if (AppState.currentUser == null || AppState.currentUser?.token == null || AppState.currentUser?.token!!
                .isBlank()
        ) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarning(binding.root, "برای افزودن دیده\u200cبان جدید باید ثبت نام کنید")
            Helpers.logEvent("Watcher Group Register Alert")
            return
        }

        val m = WatcherGroupManager(
            requireContext(),
            binding.root,
            findNavController(),
            this::reloadWatcher
        )
        m.showBottomSheet(layoutInflater.inflate(R.layout.sheet_watcher_group, null))
    }

    /**
     * Sets configLoaded so loadWatcher skips its cache and fetches, marks the tabs for rebuild and
     * rereads the saved tab, which the caller may have changed.
     */
    fun reloadWatcher() {
        AppState.configLoaded = true
        initSpinnerWatcherGroup = false
        selectedSpinnerWatcherGroup = prefs.getInt("watcher_selected", 0)
        loadWatcher()
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.watcher_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                findNavController().navigate(R.id.navigation_global_search)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Used as this fragment's visibility signal: becoming visible subscribes the stream, and
     * becoming hidden unsubscribes it.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        this.menuVisible = menuVisible

        if (!streamSubscribed && menuVisible) {
            subscribeStream()
        }
        if (streamSubscribed && !menuVisible) {
            BourseHub.subscriber.unsubscribe(
                streamTags,
                streamListener, true
            )
            streamSubscribed = false
        }

        super.setMenuVisibility(menuVisible)
    }

    /** Tab n shows group n-1; the id is that of the first group with its name. */
    private fun groupIdOfTab(groups: List<WatcherApi.WatcherGroup>, tab: Int): String? {
        // For example, groups [A(id1), B(id2), A(id3)] with tab 3 take the name A and return id1.
        val name = groups[tab - 1].name
        return groups.firstOrNull { it.name == name }?._id
    }

    public override fun onStart() {
        super.onStart()
        // Resubscribes after onStop released the stream, but only while this fragment is the
        // visible one.
        if (menuVisible && !streamSubscribed) subscribeStream()
    }

    /**
     * The stream is released on stop. onStart, setMenuVisibility or the next showWatcherResult
     * subscribes again.
     */
    public override fun onStop() {
        // Hides the keyboard while the view still exists.
        Helpers.hideKeyboard(activity, binding.root)

        // Un subscribe stream if subscribed
        if (streamSubscribed) BourseHub.subscriber.unsubscribe(
            streamTags,
            streamListener, true
        )
        streamSubscribed = false

        super.onStop()
    }

    public override fun onDetach() {
        // From here on, every guarded callback returns without touching views.
        detached = true
        if (AppState.adManager != null && AppState.adManager!!.isShowing)
            AppState.adManager!!.dismiss()
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws; callbacks rely on the _binding == null check.
        _binding = null
    }

    /**
     * Called by the adapter in move mode. It starts the drag on the helper that showWatcherResult
     * attached to the list.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if (mItemTouchHelper != null)
            mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    /**
     * Entry points used by the listeners and dispatchers; each one takes the fragment explicitly.
     */
    companion object {
        /** The run-strategy label shrinks with the animation and hides at width 0 (AnimatorUpdateDispatcher kind 4). */
        @JvmStatic
        fun onRunStrategyAnimationUpdate(fragment: SearchFragment, valueAnimator: ValueAnimator) {
            if (fragment.detached || fragment._binding == null) return
            val layoutParams = fragment.binding.txtRunStrategy.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            fragment.binding.txtRunStrategy.requestLayout()
            if (valueAnimator.animatedValue == 0)
                fragment.binding.txtRunStrategy.visibility = View.GONE
        }

        // The new-watcher sheet's confirm (also run by ClickHandler4 branch 4).
        @JvmStatic
        fun onConfirmWatcherClick(fragment: SearchFragment, sheetView: View, txtInstrument: AutoCompleteTextView, confirm: TextView, dialog: BottomSheetDialog, v: View) {
            // Checks for input, then disables confirm and sends addWatcher with the item built
            // from the typed text and the selected group; WatcherAddCallback handles the reply.
            with(fragment) {
                Helpers.hideKeyboard(activity, sheetView)

                // An empty field shows an error and leaves confirm enabled.
                if (txtInstrument.text.isEmpty()) {
                    SnackbarHelper.showError(sheetView, "نماد را وارد نکرده اید!")
                    return
                }
                // Stays disabled until WatcherAddCallback answers, so repeated taps do not send
                // duplicate requests.
                confirm.isEnabled = false

                // Get selected group id
                var selectedGroupId: String? = null
                // Uses the same tab-to-group mapping as showWatcherResult, so the item lands in
                // the visible tab; the default tab sends null.
                if (globalWatcherResult != null && selectedSpinnerWatcherGroup > 0) {
                    if (globalWatcherResult!!.watcherGroups != null) {
                        selectedGroupId = groupIdOfTab(globalWatcherResult!!.watcherGroups, selectedSpinnerWatcherGroup)
                    }
                }

                // WatcherAddCallback later sets _id and instrument_id on this same object from the
                // reply.
                val watcher = WatcherApi.Watcher(null, txtInstrument.text.toString(), selectedGroupId)

                val wSrv = RetrofitClient.factory.createService(WatcherApi::class.java)
                wSrv.addWatcher(watcher)
                    .enqueue(WatcherAddCallback(watcher, this, dialog, sheetView, confirm))
            }
        }

        // The watcher sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onWatcherCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // A watcher-group tab's tap (also run by ClickDispatcher3 kind 7).
        fun onWatcherGroupButtonClick(p: Button, fragment: SearchFragment, view: View) {
            with(fragment) {
                val tag = p.tag as Int
                // Tapping the tab that is already selected does nothing.
                if (selectedSpinnerWatcherGroup == tag) return

                selectedSpinnerWatcherGroup = tag
                if (globalWatcherResult != null) {
                    showWatcherResult(globalWatcherResult!!, false, true)
                }
                prefs.edit().putInt("watcher_selected", tag).apply()

                // Update tabs
                binding.linearWatcherGroupsScroll.children.forEach {
                    if (it.tag != null) {
                        val pp = it as Button
                        pp.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.newUILabelTertiary
                            )
                        )
                        pp.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_button_newui_secondary_gray_8dp_padding
                            )
                    }
                }
                p.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUILabelBlue
                    )
                )
                p.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_button_newui_secondary_border_8dp_padding
                )
            }
        }

        fun onCheckedChanged(fragment: SearchFragment, button: CompoundButton, isChecked: Boolean) {
            // Forwards the check box change to onCollapseChecked.
            fragment.onCollapseChecked(isChecked)
        }
    }
}

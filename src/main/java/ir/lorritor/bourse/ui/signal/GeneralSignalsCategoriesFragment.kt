/*
 * Shows a two-column grid of signal categories, a banner slider and one-time tutorial overlays,
 * and fetches a count for each category from a Retrofit service. The category order is kept in
 * shared preferences as a comma-separated list of enum names. That stored string is read both when
 * the grid is built and when the counts response is mapped, so the counts list lines up with the
 * category list by position. Building the grid needs prefs, which onCreateView sets before it
 * first loads counts and draws the grid. When a counts response arrives, the grid is rebuilt with
 * a new adapter. Move mode lets the user drag cells, and its order is saved when the mode is
 * turned off.
 */
package ir.lorritor.bourse.ui.signal

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.broker.MainBrokerActivity
import ir.lorritor.gold.MainGoldActivity
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ItemOffsetDecoration
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.GeneralSignalCategoriesAdapter
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType.*
import ir.lorritor.bourse.calls.ApiCallbacks.SignalCount
import ir.lorritor.bourse.calls.UserApi.Banner
import ir.lorritor.bourse.databinding.FragmentGeneralSignalsCategoriesBinding
import ir.lorritor.bourse.itemtouchhelper.SimpleItemTouchHelperCallback
import ir.lorritor.bourse.ui.MarketMapActivity
import ir.tapsell.plus.ShowcaseGravity
import ir.tapsell.plus.ShowcaseView
import com.denzcoskun.imageslider.models.SlideModel
import com.denzcoskun.imageslider.constants.AnimationTypes
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ShowcaseDismissType
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.constants.ScaleTypes
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Implements OnStartDragListener so the adapter can hand a pressed cell to the ItemTouchHelper,
 * but only in move mode.
 */
class GeneralSignalsCategoriesFragment : Fragment(), OnStartDragListener {

    private var _binding: FragmentGeneralSignalsCategoriesBinding? = null
    /**
     * Current display order of the grid. It is either replaced by a fresh default list or cleared
     * and refilled from prefs on each rebuild, and it is serialized back to prefs when move mode
     * ends.
     */
    private var generalSignalCategories = arrayListOf<GeneralSignalType>()
    /**
     * Parallel to generalSignalCategories by position, with -1 for a category that has no count.
     * It is a single instance handed to every adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private val generalSignalCounts = arrayListOf<Int>()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set in onCreateView; showGeneralSignalCategories and the counts callback both read it, so
     * neither may run earlier.
     */
    private lateinit var prefs: SharedPreferences

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: GridLayoutManager

    /**
     * Recreated and attached on every rebuild of the grid.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Drag-to-reorder mode, toggled by btnMove and reset to false in onResume and onDetach.
     */
    private var move: Boolean = false
    /**
     * Persisted under general_signals_categories_collapse and passed to each new adapter.
     */
    private var collapse: Boolean = false
    /**
     * Gate for loadGeneralSignalsCount: it is cleared only after a successful response and set
     * again by the swipe refresh and by leaving move mode, so a failed request leaves it true and
     * the next call retries.
     */
    private var refresh = true

    /**
     * One-time overlay on btnMarketFlow, shown after 750 ms; dismissing it records the flag and
     * opens a second overlay on btnMove. On the first app open (openCount 1) the flag is recorded
     * without showing anything.
     */
    private fun showCaseMarketFlow() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPref.getBoolean("showcase_market_flow", false)) {
            return
        }

        if (PrefsStore.openCount == 1L) {
            sharedPref.edit().putBoolean("showcase_market_flow", true).apply()
            return
        }

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // If another overlay is still up, nothing is shown and the flag stays unset, so a
                // later call can try again.
                if (AppState.adManager != null && AppState.adManager!!.isShowing) {
                    return@postDelayed
                }

                val builder: ShowcaseView.Builder = ShowcaseView.Builder(context)
                builder.title = "روند بازار"
                builder.message = "در این بخش می‌توانید ارزش عرضه و تقاضای ثبت شده در کل بازار و تحرک قیمتی نمادها در جهت مثبت و منفی را مشاهده نمایید"
                builder.gravity = ShowcaseGravity.auto
                builder.dismissType = ShowcaseDismissType.anywhere
                // If the view has been destroyed during the delay, binding throws here and the
                // surrounding catch drops the overlay.
                builder.target = binding.btnMarketFlow
                builder.messageSize = 12
                builder.titleSize = 14
                builder.titleFont = App.fontPersian
                builder.messageFont = App.fontPersian
                builder.dismissListener = View.OnClickListener {
                    // The flag is written only on dismissal, so an overlay that is never dismissed
                    // will be offered again.
                    sharedPref.edit().putBoolean("showcase_market_flow", true).apply()

                    val builder: ShowcaseView.Builder = ShowcaseView.Builder(context)
                    builder.title = "جابجایی گزینه‌ها"
                    builder.message = "با فعال کردن این دکمه می‌توانید گزینه‌ها را به ترتیب دلخواه خودتان جابجا نمایید"
                    builder.gravity = ShowcaseGravity.auto
                    builder.dismissType = ShowcaseDismissType.anywhere
                    builder.target = binding.btnMove
                    builder.messageSize = 12
                    builder.titleSize = 14
                    builder.titleFont = App.fontPersian
                    builder.messageFont = App.fontPersian
                    // Reassigning adManager lets onDetach dismiss whichever overlay is currently
                    // showing.
                    AppState.adManager = builder.build()
                    AppState.adManager!!.show()
                }
                AppState.adManager = builder.build()
                AppState.adManager!!.show()
            } catch (_: Exception) {
            }
        }, 750)
    }

    /**
     * One-time overlay pointing at the grid cell at adapter position 12, chaining to the
     * activity's next showcase when it is dismissed; the skip rules match showCaseMarketFlow.
     */
    private fun showCasePutOption() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPref.getBoolean("showcase_put_option", false)) {
            return
        }

        if (PrefsStore.openCount == 1L) {
            sharedPref.edit().putBoolean("showcase_put_option", true).apply()
            return
        }

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (AppState.adManager != null && AppState.adManager!!.isShowing) {
                    return@postDelayed
                }

                // Right after scrollToPosition, the holder may not be laid out yet; then the
                // lookup returns null and the method returns without setting the flag.
                recyclerView.scrollToPosition(12)
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(12)
                val view = viewHolder?.itemView
                if (view == null) return@postDelayed

                val builder: ShowcaseView.Builder = ShowcaseView.Builder(context)
                builder.title = "اختیار فروش تبعی"
                builder.message = "در این بخش می‌توانید نمادهایی که اوراق اختیار فروش تبعی منتشر کرده‌اند را مشاهده نمایید"
                builder.gravity = ShowcaseGravity.auto
                builder.dismissType = ShowcaseDismissType.anywhere
                builder.target = view
                builder.messageSize = 12
                builder.titleSize = 14
                builder.titleFont = App.fontPersian
                builder.messageFont = App.fontPersian
                builder.dismissListener = View.OnClickListener {
                    sharedPref.edit().putBoolean("showcase_put_option", true).apply()

                    val currentActivity = activity
                    // The chained showcase runs only when the host is MainActivity.
                    if (currentActivity is MainActivity) {
                        currentActivity.showcaseSahameEdalat()
                    }
                }
                AppState.adManager = builder.build()
                AppState.adManager!!.show()
            } catch (_: Exception) {
            }
        }, 750)
    }

    /**
     * Rebuilds the whole grid: a new layout manager, the category order from prefs, a new adapter
     * with the current counts and collapse state, and a new touch helper. Any exception, such as
     * an unknown saved name, aborts the rebuild silently.
     */
    private fun showGeneralSignalCategories(withMove: Boolean = false) {
        try {
            viewManager = GridLayoutManager(context, 2)
            recyclerView = binding.recyclerGeneralSignalsCategory.apply {
                setHasFixedSize(true)
                layoutManager = viewManager
            }

            // Default order of 21 categories, used when nothing is saved and as the source of
            // categories missing from a saved order.
            val categories = arrayListOf(
                MAX_DIFF_POSITIVE,
                MAX_DIFF_NEGATIVE,
                PULLBACK,
                TECHNICAL,
                HAMMER,
                CAPITAL,
                MAX_VOLUME_POSITIVE,
                RESISTANCE_SUPPORT,
                QUEUE_GONE_POSITIVE,
                QUEUE_GONE_NEGATIVE,
                FILTER,
                TOMORROW_QUEUES,
                PATTERNS,
                WARRANT,
                ETF,
                ASSEMBLY,
                CURRENCY,
                NEWS,
                SHAREHOLDERS,
                CRYPTOFOREX,
                OPTION
            )

            // Example: a saved string of "HAMMER,PULLBACK" gives [HAMMER, PULLBACK]; then every
            // default category not named there is appended in default order, starting with
            // MAX_DIFF_POSITIVE and MAX_DIFF_NEGATIVE.
            val saved = prefs.getString("general_signals_categories", null)
            if (saved == null || saved.isBlank()) {
                generalSignalCategories = categories
            } else {
                val savedArray = saved.split(",")
                generalSignalCategories.clear()
                savedArray.forEach {
                    // valueOf throws IllegalArgumentException for a name that is not an enum
                    // constant, which ends the rebuild in the catch below.
                    val category = GeneralSignalType.valueOf(it)
                    // BUY_SIGNAL and PUT_OPTION are dropped even if they are present in the saved
                    // string.
                    if (category != BUY_SIGNAL && category != PUT_OPTION) {
                        generalSignalCategories.add(category)
                    }
                }

                // Missing defaults are appended only when the rebuilt list is shorter than the
                // default list.
                if (categories.size > generalSignalCategories.size) {
                    categories.forEach {
                        if (!savedArray.contains(it.name)) {
                            generalSignalCategories.add(it)
                        }
                    }
                }
            }

            viewAdapter = GeneralSignalCategoriesAdapter(
                generalSignalCategories,
                findNavController(),
                generalSignalCounts,
                if (withMove) this@GeneralSignalsCategoriesFragment else null,
                collapse
            )

            val callback: ItemTouchHelper.Callback =
                SimpleItemTouchHelperCallback(viewAdapter as GeneralSignalCategoriesAdapter)
            mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper!!.attachToRecyclerView(recyclerView)
            recyclerView.adapter = viewAdapter

            // The banner block is shown only when AppState.alerts has entries; otherwise it is
            // hidden.
            if (AppState.alerts != null && AppState.alerts!!.isNotEmpty()) {
                val banners = AppState.alerts!!.toList()
                val images = arrayListOf<SlideModel>()
                banners.forEach {
                    images.add(SlideModel(it.image))
                }

                binding.sliderBanners.setImageList(images, ScaleTypes.FIT)
                binding.sliderBanners.setSlideAnimation(AnimationTypes.DEPTH_SLIDE)
                // The listener receives the same snapshot list the slides were built from, so a
                // slide position indexes its banner.
                binding.sliderBanners.setItemClickListener(BannerClickListener(banners, this))
                binding.linearBanners.visibility = View.VISIBLE
            } else {
                binding.linearBanners.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the activity's showcase once; the flag is written before the call, so a failure inside
     * it does not cause a retry.
     */
    private fun showShowCase() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (!sharedPref.getBoolean("showcase_btn_old_signals", false)) {
            sharedPref.edit().putBoolean("showcase_btn_old_signals", true).apply()
            try {
                val currentActivity = activity
                if (currentActivity is MainActivity) {
                    currentActivity.showShowCase()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Asynchronous: enqueue returns at once and the grid is rebuilt later in onResponse. Nothing
     * is requested without an auth token or while refresh is false.
     */
    fun loadGeneralSignalsCount() {
        if (AppState.authToken.isBlank()) return
        if (!refresh) return

        val apiService = RetrofitClient.createService(ApiCallbacks::class.java)
        apiService.getSignalCounts(Date()).enqueue(object :
            Callback<ArrayList<SignalCount>> {
            override fun onResponse(
                call: Call<ArrayList<SignalCount>>,
                response: Response<ArrayList<SignalCount>>
            ) {
                // A missing body, such as on an error status, leaves the existing counts and the
                // refresh flag unchanged.
                val body = response.body() ?: return
                generalSignalCounts.clear()

                // Reads the same saved order as showGeneralSignalCategories so both lists are
                // built in matching sequence.
                val saved = prefs.getString("general_signals_categories", null)
                if (saved == null || saved.isBlank()) {
                    // Counts in the order of the default category list
                    generalSignalCounts.add(body[0].count)
                    generalSignalCounts.add(body[1].count)
                    generalSignalCounts.add(body[6].count)
                    generalSignalCounts.add(body[7].count)
                    generalSignalCounts.add(body[8].count)
                    // -1 marks a category without a server count; here it is the sixth default
                    // category, CAPITAL.
                    generalSignalCounts.add(-1)
                    generalSignalCounts.add(body[4].count)
                    generalSignalCounts.add(body[5].count)
                    generalSignalCounts.add(body[2].count)
                    generalSignalCounts.add(body[3].count)
                    generalSignalCounts.add(-1)
                    generalSignalCounts.add(body[10].count)
                    generalSignalCounts.add(body[13].count)
                    generalSignalCounts.add(body[12].count)
                    generalSignalCounts.add(-1)
                    generalSignalCounts.add(body[15].count)
                    generalSignalCounts.add(-1)
                    generalSignalCounts.add(-1)
                    generalSignalCounts.add(body[17].count)
                    generalSignalCounts.add(-1)
                } else {
                    val savedArray = saved.split(",")
                    savedArray.forEach {
                        val category = GeneralSignalType.valueOf(it)
                        if (category != BUY_SIGNAL && category != PUT_OPTION) {
                            // countIndex gives the response position for the category, and a
                            // negative value means it has no count.
                            val index = category.countIndex
                            if (index >= 0) {
                                generalSignalCounts.add(body[index].count)
                            } else {
                                generalSignalCounts.add(-1)
                            }
                        }
                    }

                    // Appends counts for categories not named in the saved string, in the same
                    // order showGeneralSignalCategories appends them.
                    if (generalSignalCategories.size > generalSignalCounts.size) {
                        generalSignalCategories.forEach {
                            if (!savedArray.contains(it.name)) {
                                val index = it.countIndex
                                if (index >= 0) {
                                    generalSignalCounts.add(body[index].count)
                                } else {
                                    generalSignalCounts.add(-1)
                                }
                            }
                        }
                    }
                }

                // The rebuild hands the refilled counts to a new adapter, and passing move keeps
                // drag mode if it is active.
                showGeneralSignalCategories(move)
                refresh = false
            }

            override fun onFailure(call: Call<ArrayList<SignalCount>>, t: Throwable) {
            }
        })
    }

    /**
     * The search, collapse and move menu items are handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_search) {
            findNavController().navigate(R.id.navigation_global_search)
            return true
        }

        // Menu actions click the on-screen buttons so both paths share one toggle logic.
        if (id == R.id.action_collapse) {
            binding.btnCollapse.performClick()
            return true
        }

        if (id == R.id.action_move) {
            binding.btnMove.performClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is released in onDestroyView.
        _binding = FragmentGeneralSignalsCategoriesBinding.inflate(inflater, container, false)
        val root = binding.root

        // Must come before loadGeneralSignalsCount and showGeneralSignalCategories, which both
        // read prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        setHasOptionsMenu(true)

        viewManager = GridLayoutManager(context, 2)
        recyclerView = binding.recyclerGeneralSignalsCategory.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        // The decoration is added once here, because every rebuild reuses this RecyclerView and
        // repeated additions would stack the offsets.
        recyclerView.addItemDecoration(ItemOffsetDecoration(Helpers.dpToPx(3)))

        collapse = prefs.getBoolean("general_signals_categories_collapse", false)

        // The grid first appears with whatever counts are present and is rebuilt when the response
        // arrives.
        loadGeneralSignalsCount()
        showGeneralSignalCategories()

        binding.btnMarketmap.setOnClickListener {
            startActivity(Intent(context, MarketMapActivity::class.java))
            Helpers.logEvent("MarketMap")
        }

        binding.btnMarketFlow.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "بازار")
            findNavController().navigate(R.id.navigation_market_flow, bundle)

            Helpers.logEvent("Market Flow")
        }

        binding.btnLatestAnalysis.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", "")
            bundle.putString("title", "تحلیل")
            bundle.putBoolean("latest_analysis", true)
            findNavController().navigate(R.id.navigation_social_tabs, bundle)

            Helpers.logEvent("Latest Analysis")
        }

        // Turning move mode off writes the order and refetches counts, since their positions must
        // follow the new order.
        binding.btnMove.setOnClickListener {
            move = !move

            if (move) {
                binding.txtHeader.text = "خانه‌ها را جابجا کنید:"
                binding.btnMove.setImageResource(R.drawable.ic_move_grid_green)

                Helpers.showToast(
                    requireContext(),
                    "با کشیدن خانه‌ها می‌توانید آنها را جابجا کنید",
                    true
                )
            } else {
                binding.txtHeader.text = "یکی از گزینه‌های زیر را انتخاب کنید:"
                binding.btnMove.setImageResource(R.drawable.ic_move_grid)

                var categoriesStr = ""
                generalSignalCategories.forEach {
                    categoriesStr += "${it.name},"
                }
                // Drops the trailing comma, e.g. [PULLBACK, HAMMER] becomes "PULLBACK,HAMMER".
                categoriesStr = categoriesStr.substring(0, categoriesStr.length - 1)

                prefs.edit().putString("general_signals_categories", categoriesStr).apply()

                // Re-enables the gate so the new order gets a matching counts list.
                refresh = true
                loadGeneralSignalsCount()
            }
            // Rebuilds immediately so the adapter gets or loses the drag listener.
            showGeneralSignalCategories(move)
        }

        binding.btnCollapse.setOnClickListener {
            // Collapse is ignored while reordering.
            if (move) return@setOnClickListener

            collapse = !collapse
            prefs.edit().putBoolean("general_signals_categories_collapse", collapse).apply()

            showGeneralSignalCategories()
        }

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        // Routed through the companion's invokeRefreshSwipe.
        binding.swiperefresh.setOnRefreshListener { invokeRefreshSwipe(this) }

        Helpers.applyFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Dismisses a still-visible overlay so it does not outlive the fragment, and leaves move mode.
     */
    override fun onDetach() {
        if (AppState.adManager != null && AppState.adManager!!.isShowing) {
            AppState.adManager!!.dismiss()
        }
        move = false

        super.onDetach()
    }

    override fun onResume() {
        move = false

        super.onResume()
    }

    /**
     * Handles a tap on a slide; the first matching flag wins, in the order sale, gold, broker,
     * pishro, URL, option. For example, a banner with both gold and url set opens only
     * MainGoldActivity.
     */
    class BannerClickListener(
        private val banners: List<Banner>,
        private val fragment: GeneralSignalsCategoriesFragment
    ) : ItemClickListener {

        override fun onItemSelected(position: Int) {
            // Ignores a position outside the banner list.
            val banner = banners.getOrNull(position) ?: return

            if (banner.sale) {
                fragment.findNavController().navigate(R.id.navigation_membership)

                Helpers.logEvent("Open Sale Banner")
            } else if (banner.gold) {
                val intent = Intent(fragment.context, MainGoldActivity::class.java)
                fragment.startActivity(intent)

                Helpers.logEvent("Open Gold Banner")
            } else if (banner.broker) {
                val intent = Intent(fragment.context, MainBrokerActivity::class.java)
                fragment.startActivity(intent)

                Helpers.logEvent("Open Broker Banner")
            } else if (banner.pishro) {
                val bundle = Bundle()
                bundle.putString("url", banner.url)
                fragment.findNavController().navigate(R.id.navigation_pishro, bundle)

                Helpers.logEvent("Open Pishro Banner")
            } else if (!banner.url.isNullOrBlank()) {
                Helpers.openInCustomTab(fragment.requireContext(), banner.url)
                Helpers.logEvent("Open URL Banner", "URL", banner.url)

                // The campaign flag is checked only for banners opened by URL.
                if (banner.campaign) {
                    AppState.testMode = true
                }
            } else if (banner.option) {
                fragment.findNavController().navigate(R.id.navigation_option)
            }
        }

        override fun doubleClick(position: Int) {
        }
    }

    /**
     * Called by the adapter in move mode; the helper is null before the first rebuild, and a null
     * holder throws.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper?.startDrag(viewHolder!!)
    }

    companion object Factory {
        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun invokeRefreshSwipe(screen: GeneralSignalsCategoriesFragment) {
            with(screen) {
                refresh = true
                loadGeneralSignalsCount()

                if (binding.swiperefresh.isRefreshing) {
                    binding.swiperefresh.isRefreshing = false
                }
            }
        }


        /**
         * Builds a default OkHttpClient and wraps any exception from the builder in a
         * RuntimeException.
         */
        fun createHttpClient(): OkHttpClient {
            return try {
                // Platform certificate and hostname checks stay in effect
                val builder = OkHttpClient.Builder()
                builder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

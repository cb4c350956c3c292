/*
 * Shows a paged news list in a RecyclerView: either the general feed, filtered by the sources the
 * user excluded, or one instrument's news when an instrument_id argument is given. onCreateView
 * sets up the list and a scroll listener and then calls loadNews. loadNews either shows the cached
 * globalNews again or requests the current page through Retrofit, and a non-null body is posted to
 * the main looper after 100 ms. The shared fields page, isLoading and end control paging: the
 * scroll listener advances page and sets isLoading before loading, and a failed request moves page
 * back. A bottom sheet edits the excluded sources and the description setting in
 * SharedPreferences, and its confirm button resets paging and reloads from page one.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable3
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.NewsAdapter
import ir.lorritor.bourse.calls.NewsApi
import ir.lorritor.bourse.databinding.FragmentNewsBinding
import ir.tapsell.plus.ScreenHelpers
import kotlin.math.floor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsFragment : Fragment() {
    private lateinit var prefs: SharedPreferences
    private var _binding: FragmentNewsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; after _binding is cleared the !! throws,
     * which is why the network callbacks and showNews check _binding first.
     */
    val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Cached result: when it is non-null and no page load is in progress, loadNews shows it
     * instead of fetching. onRetryClick and onConfirmClick set it back to null to force a new
     * request.
     */
    var globalNews: NewsApi.NewsResult? = null
    /**
     * True while a next-page request is in flight. The scroll listener sets it before calling
     * loadNews, so that call skips the cache and shows the small progress bar instead of the full
     * loading view.
     */
    private var isLoading = false
    /**
     * Set once a page comes back with no items. After that the scroll listener requests no more
     * pages until onConfirmClick clears it.
     */
    private var end = false
    private var page = 1
    /**
     * Empty means the general feed with source exclusions. Otherwise fetchInstrumentNews is used
     * and the settings menu is never enabled.
     */
    private var instrumentId = ""
    private var instrumentName = ""
    /**
     * Whether viewAdapter has been assigned. A page after the first only notifies the existing
     * adapter when this is true; otherwise a new adapter is built.
     */
    private var initAdapter = false
    /**
     * Set in onDetach so that late network callbacks and showNews return without touching views.
     */
    private var detached = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.news_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                showNewsSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        val view = binding.root
        this.prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        if (arguments != null) {
            // Missing keys fall back to empty strings, which keeps the general feed and the
            // default title.
            instrumentId = requireArguments().getString("instrument_id", "")
            instrumentName = requireArguments().getString("instrument_name", "")
            if (!instrumentName.isBlank()) {
                (activity as? MainActivity)?.supportActionBar?.setTitle("اخبار $instrumentName")
            }
        }

        // Reset because a recreated view has a fresh RecyclerView without the earlier adapter.
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerNews.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        binding.recyclerNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !end) {
                    // A next page is requested only when the list is idle and cannot scroll
                    // further down, no request is pending and the feed is not exhausted.
                    if (!recyclerView.canScrollVertically(1) &&
                            newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // page is advanced before the call, and onFailure or an empty body undoes
                        // it. For example, a failed request for page 3 leaves page at 2, and the
                        // next scroll to the bottom asks for page 3 again.
                        page++
                        isLoading = true
                        loadNews()
                    }
                }
            }
        })

        // Loads page 1, or shows globalNews again if it is already set.
        loadNews()

        Helpers.setButtonIcon(
                requireContext(),
                binding.error.btnRetry,
                R.drawable.ic_refresh_black_24dp
        )
        binding.error.txtError.text = "دسترسی به اخبار امکان‌پذیر نیست"
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyFontToViewGroup(view, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * When isLoading is false the whole-screen loading view is shown; when it is true only the
     * bottom progress bar is shown.
     */
    private fun loadNews() {
        if (globalNews != null && !isLoading) {
            showNews(globalNews!!)
        } else {
            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE
            if (!isLoading)
                    binding.loading.root.visibility =
                            View.VISIBLE else binding.progressLoading.visibility = View.VISIBLE
            // The preference holds comma-separated source ids as written by onConfirmClick, so
            // "2,7" becomes [2, 7]. An empty or blank value sends an empty list, and then no
            // source is excluded.
            val sourcesStr = prefs.getString("news_sources_exclude", "")
            val sources = ArrayList<Int>()
            if (!sourcesStr.isNullOrBlank()) {
                sourcesStr.split(",").forEach { sources.add(it.toInt()) }
            }
            val callback = object : Callback<NewsApi.NewsResult> {
                override fun onFailure(call: Call<NewsApi.NewsResult>, t: Throwable) {
                    // The response may arrive after the view is destroyed or the fragment is
                    // detached, and then the views are left alone.
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    if (page > 1) page--
                    isLoading = false
                }

                override fun onResponse(
                        call: Call<NewsApi.NewsResult>,
                        r: Response<NewsApi.NewsResult>
                ) {
                    try {
                        val newsData = r.body()
                        if (newsData != null) {
                            // The body is not drawn here; it is handed to the main looper after a
                            // 100 ms delay.
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(15, this@NewsFragment, newsData), 100)
                        } else {
                            if (page > 1) page--
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {}
                    // isLoading is cleared as soon as the response is handled, before the delayed
                    // hand-off runs.
                    isLoading = false
                }
            }
            val service = RetrofitClient.createService(NewsApi::class.java)
            // Source exclusions apply only to the general feed; the instrument request sends just
            // the id and the page.
            if (instrumentId.isBlank())
                    service.fetchNews(sources, page).enqueue(callback)
            else service.fetchInstrumentNews(instrumentId, page).enqueue(callback)
        }
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * An empty page marks the end of the feed. Later pages refresh the existing adapter, while the
     * first page, or any page before an adapter exists, builds a new NewsAdapter with the current
     * description setting.
     */
    fun showNews(newsData: NewsApi.NewsResult) {
        if (detached || _binding == null) return
        if (newsData.news.size == 0) end = true
        // The sources settings menu is offered only for the general feed.
        if (instrumentId.isBlank()) setHasOptionsMenu(true)
        if (page != 1 && initAdapter) viewAdapter.notifyDataSetChanged()
        else {
            val showDesc = prefs.getBoolean("news_show_desc", true)
            // With more than three items and AdsHub allowing it, the first item is inserted again
            // at index 3. A 10-item page thus becomes 11 items, with indexes 0 and 3 holding the
            // same object. The list is changed in place.
            if (newsData.news != null &&
                            newsData.news.isNotEmpty() &&
                            newsData.news.size > 3 &&
                            AdsHub.canShowNewsAd()
            ) {
                newsData.news.add(3, newsData.news[0])
            }
            viewAdapter = NewsAdapter(newsData.news, findNavController(), showDesc)
            recyclerView.adapter = viewAdapter
            initAdapter = true
        }
        // The empty text appears only when both this page and globalNews have no items.
        if (newsData.news.isEmpty() && globalNews!!.news.size == 0)
                binding.txtEmpty.visibility = View.VISIBLE else binding.txtEmpty.visibility = View.GONE
    }

    /**
     * Builds the settings sheet with one checkbox per source in globalNews. Each checkbox starts
     * checked unless its id is in the stored excluded list.
     */
    private fun showNewsSettings() {
        val dialogView = layoutInflater.inflate(R.layout.sheet_news_settings, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(dialogView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        val sources = mutableListOf<Int>()
        val sourcesStr = prefs.getString("news_sources_exclude", "")
        if (!sourcesStr.isNullOrBlank()) {
            sourcesStr.split(",").forEach { sources.add(it.toInt()) }
        }
        // Without loaded sources the method returns here, before any checkbox is added and before
        // the confirm and cancel buttons get listeners.
        if (globalNews == null || globalNews!!.sources == null) return
        val srcCol1LinearLayout = dialogView.findViewById<LinearLayout>(R.id.linear_news_sources_1)
        val srcCol2LinearLayout = dialogView.findViewById<LinearLayout>(R.id.linear_news_sources_2)
        for ((i, s) in globalNews!!.sources.withIndex()) {
            val srcCheckBox =
                    CheckBox(context).apply {
                        layoutParams =
                                LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                        .apply {
                                            setMargins(0, Helpers.dpToPx(4), 0, 0)
                                            gravity = Gravity.RIGHT
                                        }
                        gravity = Gravity.CENTER
                        layoutDirection = View.LAYOUT_DIRECTION_RTL
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        // Sets 12dp first, then applies the resulting pixel size again, rounded
                        // down to a whole pixel.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textSize.toDouble()).toFloat())
                        text = s.title
                        isAllCaps = false
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        // The tag carries the source id that onConfirmClick reads back into the
                        // excluded list.
                        tag = s.id
                        isChecked = !sources.contains(s.id)
                        setOnCheckedChangeListener { _, isChecked -> }
                    }
            // Sources alternate between the two columns: indexes 0, 2, 4 go to the first and 1, 3,
            // 5 to the second.
            if (i % 2 == 0) srcCol1LinearLayout.addView(srcCheckBox)
            else srcCol2LinearLayout.addView(srcCheckBox)
        }
        Helpers.apply {
            applyFontToViewGroup(dialogView.findViewById(R.id.container))
            applyLightFontToView(dialogView.findViewById<TextView>(R.id.txt_title), false)
            applyBoldFontToView(dialogView.findViewById<TextView>(R.id.txt_confirm), false)
            applyBoldFontToView(dialogView.findViewById<TextView>(R.id.txt_cancel), false)
            val checkShowDesc = dialogView.findViewById<CheckBox>(R.id.check_show_desc)
            checkShowDesc.isChecked = prefs.getBoolean("news_show_desc", true)
            dialogView.findViewById<TextView>(R.id.txt_confirm).setOnClickListener { onConfirmClick(srcCol1LinearLayout, srcCol2LinearLayout, dialogView, this@NewsFragment, checkShowDesc, dialog, it) }
            dialogView.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onSourcesCancelClick(dialog, it) }
        }
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: NewsFragment, view: View) {
            with(fragment) {
                // The cache is cleared and paging restarts so that loadNews fetches the first page
                // again instead of redisplaying it.
                globalNews = null
                page = 1
                loadNews()
            }
        }

        // The sources sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onSourcesCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The sources sheet's confirm (also run by DialogActionClickListener mode 3).
        fun onConfirmClick(srcCol1LinearLayout: LinearLayout, srcCol2LinearLayout: LinearLayout, dialogView: View, fragment: NewsFragment, checkShowDesc: CheckBox, dialog: BottomSheetDialog, view: View) {
            with(fragment) {
                val excludedSrc = mutableListOf<Int>()
                var hasSrc = false
                srcCol1LinearLayout.children.forEach {
                    // Each child is cast to CheckBox with an Int tag. Unchecked boxes are added to
                    // the excluded list, and any checked box sets hasSrc.
                    if (!(it as CheckBox).isChecked) excludedSrc.add(it.tag as Int)
                    else hasSrc = true
                }
                srcCol2LinearLayout.children.forEach {
                    if (!(it as CheckBox).isChecked) excludedSrc.add(it.tag as Int)
                    else hasSrc = true
                }
                // When every source is unchecked the choice is refused and the sheet stays open,
                // so the request always keeps at least one source.
                if (!hasSrc) {
                    SnackbarHelper.showErrorLong(dialogView, "حداقل باید یک منبع خبر را انتخاب کنید!")
                    return
                }
                // If every box is checked, the excluded list is empty and an empty string is
                // stored, which loadNews reads as no exclusions.
                prefs.edit().putString("news_sources_exclude", excludedSrc.joinToString(",")).apply()
                prefs.edit().putBoolean("news_show_desc", checkShowDesc.isChecked).apply()
                // The cache, page and end flag are reset so that loadNews fetches page one with
                // the new exclusions. showNews then builds a new adapter that uses the new
                // description setting.
                globalNews = null
                page = 1
                end = false
                loadNews()
                dialog.dismiss()
            }
        }
    }
}

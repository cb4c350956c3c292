/*
 * Shows a searchable instrument list. Text under two characters shows the saved search history.
 * Longer text goes to the remote search service, and the reply is merged with two built-in lists:
 * matching indexes first and matching currencies last. Text changes flow from the SearchView
 * listener into searchIndex, which sets the loading, error and empty views and passes a list to
 * showSearchResults, which builds a new adapter on every call. The fields query and
 * globalSearchResults hold the current text and the last merged reply, so replies for older text
 * are dropped and a re-sent identical text reuses the cache. Network callbacks, delayed runnables
 * and the companion entry points can run after the view is gone, so each UI path first checks
 * detached and _binding.
 */
package ir.lorritor.bourse.ui.search

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.DispatchRunnable3
import ir.tapsell.plus.ClickHandler
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.SearchResultAdapter
import ir.lorritor.bourse.databinding.FragmentGlobalSearchBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialItemDecoration
import ir.tapsell.plus.InstrumentSearchApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GlobalSearchFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private var _binding: FragmentGlobalSearchBinding? = null
    /**
     * Throws once _binding is null after onDestroyView, so every method that can run late checks
     * _binding before touching it.
     */
    private val binding get() = _binding!!
    /**
     * The text most recently passed to searchIndex from a text change. It lives on the fragment,
     * not the view, so it survives view recreation, and reply callbacks compare against it to drop
     * stale results.
     */
    private var query: String = ""
    /**
     * Holds the last remote reply after merging, or null if none has arrived yet. A reply with a
     * null body also stores null, so the same text then searches again. previewResultLambda reads
     * it to decide on the empty message.
     */
    private var globalSearchResults: ArrayList<InstrumentSearchApi.Result>? = null
    /**
     * Set in onDetach and never cleared in this class. Together with the _binding check, it stops
     * late callbacks from touching the fragment.
     */
    private var detached = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The delete-all entry appears only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.delete_all_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Clearing the history goes through a confirmation dialog; returning true marks the
            // item as handled.
            R.id.action_delete_all -> {
                deleteSearchHistory()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is made for each view and released in onDestroyView.
        _binding = FragmentGlobalSearchBinding.inflate(inflater, container, false)
        val root: View = binding.root
        setHasOptionsMenu(true)
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerSearchResult.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        val decorator = SocialItemDecoration(recyclerView.context)
        recyclerView.addItemDecoration(decorator)
        // Hides the keyboard on a downward scroll of more than 20 pixels, but only while the query
        // is empty. For example, dy 30 hides it, while dy 10 or any upward scroll (negative dy)
        // leaves it alone.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 20 && query.isEmpty())
                //Check for scroll down
                    Helpers.hideKeyboard(activity, binding.root)
            }
        })
        binding.searchIndex.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // If SearchView re-sends the current text, such as after the view is recreated,
                // the cached results are shown and no new request is made. A text under two
                // characters or a missing cache still searches.
                if (newText.length > 1 && newText == query && globalSearchResults != null) {
                    showSearchResults(globalSearchResults!!)
                    return false
                }
                // query must be updated before searchIndex so the reply's text == query check
                // passes for this request.
                query = newText
                searchIndex(query)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Results come only from text changes, so a submit adds nothing here.
                return false
            }
        })
        // With no query yet, the history is shown at once and the field asks for focus 100 ms
        // later through runDelayedAction. If a query survives view recreation, the list stays
        // empty until the SearchView reports its text.
        if (query.isEmpty()) {
            showSearchResults(PrefsStore.getSearchHistory())
            binding.searchIndex.postDelayed(DispatchRunnable2(this, 16), 100)
        }
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        // The retry button runs handleClick, which repeats searchIndex with the current query.
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 25))
        Helpers.applyBoldFontToView(root, false)
        Helpers.setRtlLayoutRecursively(binding.searchIndex)
        // Gaining focus schedules previewResultLambda 100 ms later. Losing focus hides the
        // keyboard and clears the error and empty messages. The _binding check is there because
        // focus can be lost while the view is being torn down.
        binding.searchIndex.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.postDelayed(DispatchRunnable3(2, this, view), 100)
            } else if (_binding != null) {
                Helpers.hideKeyboard(activity, binding.root)
                binding.error.root.visibility = View.GONE
                binding.txtEmpty.visibility = View.GONE
            }
        }
        return root
    }

    override fun onStop() {
        // The keyboard is hidden whenever the fragment stops, so it does not stay open over the
        // next screen.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view be released; late callbacks and runnables see null
        // and return early.
        _binding = null
    }

    private fun deleteSearchHistory() {
        // On confirm, the history is cleared and searchIndex(query) redraws the list. A short
        // query then shows the now-empty history, while a longer one repeats the remote search.
        SocialActions2.showConfirmDialog(
            requireContext(),
            "حذف تاریخچه",
            "آیا از حذف همه تاریخچه جستجو مطمئن هستید؟",
            "تایید",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    PrefsStore.clearSearchHistory()
                    searchIndex(query)
                }

                override fun onCancel() {

                }
            }
        )
    }

    // Short queries show the saved history; longer ones are searched remotely,
    // with matching indexes prepended and matching currencies appended.
    private fun searchIndex(text: String) {
        // Returns early because this method also runs from the dialog and the retry button, which
        // may fire after the view is gone.
        if (detached || _binding == null) return
        // All three status views are reset first, so only the one chosen below ends up visible.
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.GONE
        // For example, "" or "a" shows the history with no request, while "ab" goes to the
        // network.
        if (text.length < 2) {
            showSearchResults(PrefsStore.getSearchHistory())
            return
        }
        binding.loading.root.visibility = View.VISIBLE
        // Only the text sent to the service passes through convertPersianDigits; the local filters
        // below match the text as typed.
        RetrofitClient.createService(InstrumentSearchApi::class.java).search(Helpers.convertPersianDigits(text), 5)
            .enqueue(object : Callback<ArrayList<InstrumentSearchApi.Result>> {
                override fun onFailure(call: Call<ArrayList<InstrumentSearchApi.Result>>, t: Throwable) {
                    // The error is shown only if this request's text is still current. Otherwise a
                    // newer request owns the loading view.
                    if (!detached && _binding != null && text == query) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }

                override fun onResponse(
                    call: Call<ArrayList<InstrumentSearchApi.Result>>,
                    response: Response<ArrayList<InstrumentSearchApi.Result>>
                ) {
                    // The view may have been destroyed while the request was in flight.
                    if (detached || _binding == null) return
                    // Ignore responses for a query that is no longer current
                    if (text != query) return
                    // Retrofit gives a null body for unsuccessful responses, which leads to the
                    // error branch.
                    val list = response.body()
                    if (list != null) {
                        try {
                            list.addAll(0, indexes.filter { it.fname.contains(text) })
                            list.addAll(currencies.filter { it.displayName.contains(text) })
                            showSearchResults(list)
                        } catch (ignored: Exception) {
                        }
                        // The loading view is hidden even if merging throws.
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                    // The merged list, or null, becomes the cache that onQueryTextChange and
                    // previewResultLambda read.
                    globalSearchResults = list
                }
            })
    }

    private fun showSearchResults(searchResults: ArrayList<InstrumentSearchApi.Result>) {
        if (detached || _binding == null) return
        // Each call builds a new adapter around the given list and the fragment's NavController.
        // The list itself is passed in as is.
        val adapter = SearchResultAdapter(searchResults, findNavController())
        viewAdapter = adapter
        recyclerView.adapter = adapter
        // The empty message needs both an empty list and a query of at least two characters. An
        // empty history under a short query shows a blank list with no message.
        if (searchResults.size == 0 && query.length > 1) {
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }
        binding.txtEmpty.visibility = View.GONE
    }

    override fun onDetach() {
        // The flag is set before super.onDetach so that checks running later already see it.
        detached = true
        super.onDetach()
    }

    /**
     * Built-in entries made with the five-argument constructor. onResponse appends those whose
     * displayName contains the typed text after the remote results.
     */
    private val currencies = arrayOf(
        InstrumentSearchApi.Result("دلار", "IRX_DOLLARXX", "ارز", false, true),
        InstrumentSearchApi.Result("یورو", "IRX_EUROXXXX", "ارز", false, true),
        InstrumentSearchApi.Result("پوند", "IRX_POUNDXXX", "ارز", false, true),
        InstrumentSearchApi.Result("درهم", "IRX_DIRHAMXX", "ارز", false, true),
        InstrumentSearchApi.Result("یوان", "IRX_YUANXXXX", "ارز", false, true),
        InstrumentSearchApi.Result("لیر", "IRX_LIRAXXXX", "ارز", false, true),
        InstrumentSearchApi.Result(
            "سکه امامی",
            "IRX_COINEMAM",
            "سکه",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "سکه بهار آزادی",
            "IRX_COINBAHA",
            "سکه",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "نیم سکه",
            "IRX_COINHALF",
            "سکه",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "ربع سکه",
            "IRX_COINQUAR",
            "سکه",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "طلای 24 عیار",
            "IRX_GOLD24XX",
            "طلا",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "طلای 18 عیار",
            "IRX_GOLD18XX",
            "طلا",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "انس طلا",
            "IRX_GOLDXONS",
            "طلا",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "نقره",
            "IRX_SILVERXX",
            "فلز",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "آلومینیوم",
            "IRX_ALUMINIU",
            "فلز",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "مس",
            "IRX_COPPERXX",
            "فلز",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "روی",
            "IRX_ZINCXXXX",
            "فلز",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "نفت برنت",
            "IRX_BRNT_OIL",
            "نفت",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "نفت سبک",
            "IRX_LIGH_OIL",
            "نفت",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "گاز طبیعی",
            "IRX_NATU_GAS",
            "نفت",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "اتانول",
            "IRX_ETHANOLX",
            "نفت",
            false,
            true
        ),
        InstrumentSearchApi.Result(
            "تتر",
            "IRX_USDT_IRT",
            "ارز",
            false,
            true
        ),

        )
    /**
     * Built-in entries made with the six-argument constructor. onResponse inserts those whose
     * fname contains the typed text ahead of the remote results, keeping this array's order.
     */
    private val indexes = arrayOf(
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XTPI0006", "شاخص کل بورس", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRXZXOCI0006", "شاخص کل فرابورس", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XTPI0026", "شاخص کل هم وزن", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XSHI0006", "شاخص محصولات شیمیایی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XFLZ0006", "شاخص فلزات اساسی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X57T0006", "شاخص بانکها و موسسات اعتباری", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X23T0006", "شاخص فرآورده های نفتی، کک و سوخت هسته ای", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XKHOD006", "شاخص خودرو و ساخت قطعات", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XSAR0006", "شاخص سرمایه گذاریها", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X13T0006", "شاخص استخراج کانه های فلزی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XSIM0006", "شاخص سیمان، آهک و گچ", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XSAKH006", "شاخص انبوه سازی، املاک و مستغلات", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X43T0006", "شاخص مواد و محصولات دارویی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6XZER0006", "شاخص زراعت و خدمات وابسته", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X25T0006", "شاخص لاستیک و پلاستیک", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X29T0006", "شاخص ماشین آلات و تجهیزات", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X38T0006", "شاخص قند و شکر", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X42T0006", "شاخص محصولات غذایی و آشامیدنی به جز قند و شکر", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X40T0006", "شاخص عرضه برق، گاز، بخار و آب گرم", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X66T0006", "شاخص بیمه و صندوق بازنشستگی به جز تامین اجتماعی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X67T0006", "شاخص فعالیتهای کمکی به نهادهای مالی واسط", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X49T0006", "شاخص کاشی و سرامیک", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X60T0006", "شاخص حمل و نقل، انبارداری و ارتباطات", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X54T0006", "شاخص سایر محصولات کانی غیر فلزی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X72T0006", "شاخص رایانه و فعالیتهای وابسته به آن", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X58T0006", "شاخص سایر واسطه‌گری‌های مالی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X28T0006", "شاخص ساخت محصولات فلزی", false, false, true),
        InstrumentSearchApi.Result("شاخص‌ها", "IRX6X31T0006", "شاخص ماشین آلات و دستگاه‌های برقی", false, false, true),

        )

    companion object {
        /** The delayed focus request of the search field, skipped once the view is gone (DispatchRunnable2 mode 16). */
        @JvmStatic
        fun runDelayedAction(fragment: GlobalSearchFragment) {
            // Runs 100 ms after posting, so it checks the view again before asking for focus.
            if (!fragment.detached && fragment._binding != null) fragment.binding.searchIndex.requestFocus()
        }

        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun handleClick(fragment: GlobalSearchFragment, view: View) {
            with(fragment) {
                // With a query under two characters, this shows the history instead of retrying a
                // request.
                searchIndex(query)
            }
        }

        // Runs 100 ms after the search field gains focus (also run by DispatchRunnable3 case 2).
        fun previewResultLambda(fragment: GlobalSearchFragment, view: View) {
            with(fragment) {
                // The runnable fires 100 ms after focus, by which time the view may be gone.
                if (detached || _binding == null) return
                binding.txtEmpty.visibility = View.GONE
                // This shows the empty message again for a cached empty reply. For example, query
                // "xy" with a cached empty list shows it, while a null cache or a one-character
                // query keeps it hidden.
                if (globalSearchResults != null && globalSearchResults!!.size == 0 && query.length > 1) {
                    binding.txtEmpty.visibility = View.VISIBLE
                }
                // Asks the input method to show the keyboard for whichever child of the field
                // holds focus; any exception here is ignored.
                try {
                    val imm =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view.findFocus(), 0)
                } catch (ignored: Exception) {
                }
            }
        }
    }
}

/*
 * Shows a paged list of Codal announcements in a RecyclerView, either for one instrument symbol or
 * as a capital-increase listing that can be filtered by instrument and letter type. onCreateView
 * reads the arguments, wires the scroll listener, spinner and buttons, then calls getCodal.
 * getCodal builds a Retrofit client and enqueues one of two LetterApi searches, and the callback
 * appends each page to globalCodal and passes it to showCodal. pageNumber, isLoading, initAdapter
 * and globalCodal are shared by these paths, so callers reset them before asking for a fresh first
 * page.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.CodalAdapter
import ir.lorritor.bourse.databinding.FragmentCodalBinding
import ir.tapsell.plus.LetterApi
import ir.tapsell.plus.StringSpinnerAdapter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CodalFragment : Fragment() {

    private var _binding: FragmentCodalBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why the network callbacks
     * check _binding before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onDetach and never cleared here, so once set every later callback and showCodal
     * call does nothing.
     */
    private var detached = false
    /**
     * Letters accumulated across all loaded pages; null means no page has arrived since the last
     * reset, which makes getCodal send a request instead of reusing the list.
     */
    private var globalCodal : ArrayList<LetterApi.Letter>? = null
    private var instrumentName : String? = null
    private var isCapital = false
    /**
     * True while a follow-up page is in flight; getCodal uses it to choose the small progress
     * indicator, and the callbacks use it to decide whether to roll back pageNumber.
     */
    private var isLoading = false
    private var isSearch = false
    /**
     * Whether an adapter for the current RecyclerView already exists, so later pages only need a
     * notify instead of a new adapter.
     */
    private var initAdapter = false
    private lateinit var  recyclerView : RecyclerView
    private lateinit var viewAdapter : RecyclerView.Adapter<*>
    private lateinit var viewManager : RecyclerView.LayoutManager
    private var pageNumber = 1
    /**
     * Taken from result.Total; the scroll listener stops requesting pages once globalCodal holds
     * this many letters.
     */
    private var total = 1
    private var pageSize = 1
    /**
     * Starts at -1, which matches the first entry (all announcements) and so selects it in the
     * spinner.
     */
    private var searchLetterType = -1
    private var searchInstrument = ""
    /**
     * Spinner labels and the letter type sent to searchLetters; entry order is the spinner order,
     * so a spinner position indexes straight back into entries.
     */
    enum class CodalLetterType(val letterName:String,val letterType:Int) {
        Letter_1("همه اطلاعیه‌ها",-1),
        Letter_2("زمان تشکیل جلسه هیئت‌مدیره در خصوص افزایش سرمایه",23),
        Letter_3("تصمیمات هیئت‌مدیره در خصوص افزایش سرمایه",24),
        Letter_4("مهلت استفاده از حق تقدم خرید سهام",25),
        Letter_5("اعلامیه پذیره نویسی عمومی",27),
        Letter_6("آگهی ثبت افزایش سرمایه",28),
        Letter_7("مدارک و مستندات درخواست افزایش سرمایه",45),
        Letter_8("اطلاعیه تکمیلی صدور مجوز افزایش سرمایه",53),
        Letter_9("لغو اطلاعیه زمان تشکیل جلسه هیات مدیره در خصوص افزایش سرمایه",54),
        Letter_10("پیشنهاد هیئت مدیره به مجمع عمومی فوق العاده در خصوص افزایش سرمایه",55),
        Letter_11("اظهارنظر حسابرس و بازرس قانونی نسبت به گزارش توجیهی هیئت مدیره در خصوص افزایش سرمایه",56),
        Letter_12("تصمیم هیئت مدیره به انجام افزایش سرمایه تفویض شده در مجمع فوق العاده",57),
        Letter_13("گزارش توجیهی افزایش سرمایه",80),
        Letter_14("تمدید مهلت استفاده از مجوز افزایش سرمایه",89),
        Letter_15("نتایج حاصل از فروش حق تقدم های استفاده نشده",119),
        Letter_16("توزیع گواهی نامه نقل و انتقال و سپرده سهام",164),
        Letter_17("آگهی مطالبه مبلغ پرداخت نشده سرمایه",167),
        Letter_18("مشمول اصل 44 - گزارش توجیهی افزایش سرمایه به همراه گزارش حسابرس و بازرس قانونی",62),
        Letter_19("مشمول اصل 44 - آگهی ثبت افزایش سرمایه",63)
    }

    object HttpClientProvider {
        /**
         * Builds a new client with 30-second connect, read and write timeouts; any builder
         * exception is rethrown unchecked.
         */
        fun createClient(): OkHttpClient {
            return try {
                val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                builder.connectTimeout(30, TimeUnit.SECONDS)
                builder.readTimeout(30, TimeUnit.SECONDS)
                builder.writeTimeout(30, TimeUnit.SECONDS)

                builder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    private fun showCodal(codalResult : ArrayList<LetterApi.Letter>) {
        if (detached || _binding == null)
            return

        // Later pages only notify the existing adapter because globalCodal is extended in place;
        // page 1 or a recreated view gets a new CodalAdapter attached to the RecyclerView.
        if (pageNumber != 1 && initAdapter) {
            viewAdapter.notifyDataSetChanged()
        } else {
            viewAdapter = CodalAdapter(codalResult,findNavController(),isCapital)
            recyclerView.adapter = viewAdapter

            initAdapter = true
        }

        // The empty message depends on the whole accumulated list, not on the last page.
        if (codalResult.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    fun getCodal() {
        if (globalCodal != null && !isLoading) { // results already loaded, show them without a new request
            showCodal(globalCodal!!)
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // A first-page load covers the screen; a follow-up page shows only the small
        // progressLoading indicator.
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }

        // The client and Retrofit instance are built again on every call.
        val client = HttpClientProvider.createClient()

        val retrofit = Retrofit.Builder()
            .baseUrl(RetrofitClient.serverUrl("https://search.codal.ir"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val letterApi = retrofit.create(LetterApi::class.java)

        val callback = object : Callback<LetterApi.CodalResult> {
            override fun onResponse(call: Call<LetterApi.CodalResult>, response: Response<LetterApi.CodalResult>) {
                if (!detached && _binding != null) {
                    val result = response.body()
                    if (result != null) {
                        total = result.Total
                        pageSize = result.Page

                        val temp = ArrayList<LetterApi.Letter>()
                        temp.addAll(result.Letters)

                        // The first response after a reset becomes the list; each later page is
                        // appended to it.
                        if (globalCodal == null) {
                            globalCodal = temp
                        } else {
                            globalCodal!!.addAll(temp)
                        }

                        showCodal(globalCodal!!)

                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        // The scroll listener raised pageNumber before requesting, so undoing it
                        // on failure lets the next scroll ask for the same page again; for
                        // example, a failed page 3 drops back to 2, and the next scroll requests
                        // 3.
                        if (isLoading)
                            pageNumber--
                    }

                    // Cleared only while the view still exists, because this assignment is inside
                    // the _binding guard.
                    isLoading = false
                }
            }

            override fun onFailure(call: Call<LetterApi.CodalResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    if (isLoading)
                        pageNumber--
                    isLoading = false
                }
            }
        }

        // A non-blank instrument symbol takes precedence; the filtered search runs only in capital
        // mode when no symbol was given.
        if (instrumentName != null && !instrumentName!!.isBlank())
            letterApi.searchLettersBySymbol(
                instrumentName.orEmpty(),
                pageNumber
            ).enqueue(callback)
        else if (isCapital)
            letterApi.searchLetters(
                7,
                searchInstrument,
                searchLetterType,
                pageNumber
            ).enqueue(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCodalBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A recreated view has a new RecyclerView, so even a surviving globalCodal must get a new
        // adapter, which this reset forces in showCodal.
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerCodal.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // capital increase listing stops loading more pages after 50 items
                if (isLoading || (isCapital && globalCodal != null && globalCodal!!.size >= 50))
                    return

                // Stops once every letter the server reported is loaded, for example when total is
                // 45 and 45 letters are held.
                if (globalCodal != null && globalCodal!!.size >= total)
                    return

                // Fires only when the list cannot scroll further down and the scroll has settled,
                // so each stop at the bottom asks for at most one new page.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageNumber++
                    isLoading = true
                    getCodal()
                }
            }
        })

        // requireArguments throws if the fragment was created without arguments.
        requireArguments().getString("instrument_name")?.let { instrumentName = it }
        isCapital =  requireArguments().getBoolean("capital")

        if (isCapital) {
            (activity as? MainActivity)?.supportActionBar?.title = "افزایش سرمایه"
            binding.txtEmpty.text = "آگهی پیدا نشد!"
        }

        getCodal()

        if (isCapital) {
            binding.linearSearch.visibility = View.VISIBLE
            binding.imgHorizontal.visibility = View.VISIBLE

            val letterTypeItems = ArrayList<String>()
            for (letter in CodalLetterType.entries) {
                letterTypeItems.add(letter.letterName)
            }
            binding.spinnerLetterType.adapter =
                StringSpinnerAdapter(requireContext(), letterTypeItems.toTypedArray(), true)
            // indexOfFirst gives -1 when no entry matches searchLetterType, and coerceAtLeast(0)
            // then falls back to the first entry.
            binding.spinnerLetterType.setSelection(
                CodalLetterType.entries.indexOfFirst { it.letterType == searchLetterType }
                    .coerceAtLeast(0)
            )
            binding.spinnerLetterType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Reads the spinner's current position, which indexes entries directly
                        // because the labels were added in entries order.
                        val itemNumber = binding.spinnerLetterType.selectedItemPosition
                        // The new type is used only on the next search-button press; selecting an
                        // item starts no request.
                        searchLetterType = CodalLetterType.entries[itemNumber].letterType
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }

            // Clears the cache and returns to page 1 with initAdapter off, so getCodal sends a
            // fresh request and showCodal builds a new adapter.
            binding.btnSearch.setOnClickListener {
                val instrument = binding.editInstrumentName.text.toString()
                Helpers.hideKeyboard(activity, binding.root)

                searchInstrument = instrument
                pageNumber = 1
                initAdapter = false
                globalCodal = null
                if (instrument.isNotBlank() || searchLetterType > 0) {
                    isSearch = true
                }

                getCodal()
            }
        } else {
            binding.linearSearch.visibility = View.GONE
            binding.imgHorizontal.visibility = View.GONE
        }

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.txtError.text = "دسترسی به سایت کدال امکان‌پذیر نیست"
        // Resetting to page 1 and clearing the cache makes getCodal refetch from the start, and
        // pageNumber 1 makes showCodal replace the adapter.
        binding.error.btnRetry.setOnClickListener {
            pageNumber = 1
            globalCodal = null
            getCodal()
        }

        Helpers.applyFontToViewGroup(binding.root, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so late callbacks see null and skip their view updates.
        _binding = null
    }

    override fun onDetach() {
        // Set before super.onDetach so callbacks that arrive afterwards see it and skip their
        // work.
        detached = true
        super.onDetach()
    }
}

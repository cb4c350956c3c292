/*
 * Loads and shows the major shareholders of one instrument, identified by the "id" argument.
 * onCreateView sets up the list and retry button, then calls loadShareholders. That method either
 * reuses globalShareholders or fetches them with getHolders. A non-null body is handed to
 * DispatchRunnable3 on the main looper, and a failure shows the error view. showShareholders
 * totals the percentages into the held and free-float labels and lists the holders by percent,
 * descending. Async paths check detached and _binding because replies can arrive after the view or
 * fragment is gone. The options menu opens a help bottom sheet through showQuestions.
 */
package ir.lorritor.bourse.ui.instrument

import ir.tapsell.plus.DispatchRunnable3
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.ShareholderAdapter
import ir.lorritor.bourse.adapters.ShareholderQuestionAdapter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.FragmentShareholdersBinding
import ir.tapsell.plus.ShareholderQuestion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareholdersFragment : Fragment() {
    /**
     * When non-null, loadShareholders skips the network and calls showShareholders directly; it is
     * public and also read by showShareholders.
     */
    var globalShareholders: ArrayList<CallShareholder.Shareholder>? = null
    /**
     * Set true in onDetach; network callbacks and showShareholders return early once it is set.
     */
    private var detached = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Filled from the "id" argument in onCreateView and passed to getHolders; it becomes null if
     * the fragment has no arguments.
     */
    private var instrumentId: String? = ""
    private var _binding: FragmentShareholdersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why async code checks
     * _binding first.
     */
    val binding: FragmentShareholdersBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later callbacks see null and return instead of touching
        // destroyed views.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is consumed here with true; any other item falls through to super.
        if (item.itemId == R.id.action_shareholder_questions) {
            val questions =
                ArrayList<ShareholderQuestion>()
            questions.add(
                ShareholderQuestion(
                    "این بخش چه اطلاعاتی را در اختیار ما می‌گذارد؟",
                    "در این صفحه لیست تمامی سهامداران عمده حقیقی و حقوقی نماد نمایش داده می‌شود. در کنار نام هر سهامدار عمده، تعداد و درصد سهام وی نسبت به تعداد و درصد کل سهام آن نماد نوشته شده است. همچنین مجموع سهام سهامداران عمده و سهام شناور (درصد سهامی که در اختیار معامله‌گران خرد است) قابل مشاهده می‌باشد. درصد سهام شناور در این صفحه ممکن است با اطلاعات اعلام شده از طرف سازمان بورس متفاوت باشد، چرا که محاسبات این صفحه دقیق‌تر و به‌ روز می‌باشد."
                )
            )
            questions.add(
                ShareholderQuestion(
                    "این بخش شامل چه امکاناتی می‌باشد؟",
                    "سهامداران عمده ممکن است در سایر شرکت‌ها نیز سهامدار باشند؛ با انتخاب کردن هرکدام از این سهامداران عمده، می توانید سایر مالکیت‌های این سهامدار را نیز مشاهده کنید."
                )
            )
            showQuestions(
                requireContext(),
                layoutInflater,
                "سوالات سهامداران عمده",
                "هر نهاد یا شخصی که بیش از یک درصد سهام شرکتی را خریداری کند، سهامدار عمده نامیده می‌شود و نام او در لیست سهامداران عمده جای می‌گیرد. اشخاص حقیقی نیز می‌توانند سهامدار عمده یک شرکت باشند.",
                questions
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is only called because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.shareholders_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object Factory {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: ShareholdersFragment, view: View) {
            with(fragment) {
                // Going through loadShareholders means a retry reuses a cached list instead of
                // refetching.
                loadShareholders()
            }
        }

        /**
         * It takes the context and inflater explicitly because it sits in the companion and has no
         * fragment of its own; the sheet is cancelable and lists questions with
         * ShareholderQuestionAdapter.
         */
        fun showQuestions(
            context: Context, layoutInflater: LayoutInflater,
            title: String, description: String, questions: ArrayList<ShareholderQuestion>
        ) {
            val sheetView =
                layoutInflater.inflate(R.layout.sheet_shareholders_questions, null)
            // The cast requires the sheet layout's root to be a ViewGroup, otherwise it throws
            // ClassCastException.
            Helpers.setRtlLayoutRecursively(sheetView as ViewGroup)
            val mBottomSheetDialog =
                BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            mBottomSheetDialog.setCancelable(true)
            mBottomSheetDialog.setContentView(sheetView)
            Helpers.applyDialogWindowFlags(mBottomSheetDialog)
            // Views are filled after show; this still works because they are the same view objects
            // now inside the dialog.
            mBottomSheetDialog.show()
            mBottomSheetDialog.setDismissWithAnimation(true)
            val txtTitle = sheetView.findViewById<TextView>(R.id.txt_title)
            txtTitle.text = "راهنما"
            val txtMessage = sheetView.findViewById<TextView>(R.id.txt_message)
            txtMessage.text = description
            // A whitespace-only description also hides the message view.
            if (description.isBlank()) {
                txtMessage.visibility = View.GONE
            }
            val container = sheetView.findViewById<ViewGroup>(R.id.container)
            Helpers.applyFontToViewGroup(container, false)
            Helpers.applyLightFontToView(txtTitle, false)
            val txtCancel = sheetView.findViewById<View>(R.id.txt_cancel)
            Helpers.applyBoldFontToView(txtCancel, false)
            val viewManager = LinearLayoutManager(context)
            val recyclerView =
                sheetView.findViewById<RecyclerView>(R.id.recycler_questions)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = viewManager

            // Set click listeners
            val txtCancel2: TextView = sheetView.findViewById(R.id.txt_cancel)
            txtCancel2.setOnClickListener { mBottomSheetDialog.dismiss() }
            recyclerView.adapter = ShareholderQuestionAdapter(questions)
        }
    }

    private fun loadShareholders() {
        // Cached path: no loading state and no request.
        if (globalShareholders != null) {
            showShareholders()
            return
        }
        // Hiding the error first matters on retry, so the old error doesn't stay visible under the
        // spinner.
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val client = RetrofitClient.createService(
            CallShareholder::class.java
        )
        client.getHolders(instrumentId).enqueue(
            object : Callback<CallShareholder.ShareholderResult> {
                override fun onResponse(
                    call: Call<CallShareholder.ShareholderResult>,
                    response: Response<CallShareholder.ShareholderResult>
                ) {
                    // The reply may arrive after onDetach or onDestroyView; touching binding then
                    // would throw.
                    if (detached || _binding == null) return
                    try {
                        val shareholderResult = response.body()
                        if (shareholderResult != null) {
                            // The non-null result and this fragment are handed to
                            // DispatchRunnable3, run on the main thread after a 100 ms delay.
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(28, this@ShareholdersFragment, shareholderResult), 100)
                        } else {
                            // Retrofit gives a null body for unsuccessful responses, so this path
                            // shows the error view.
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (ignored: Exception) {
                    }
                }

                override fun onFailure(
                    call: Call<CallShareholder.ShareholderResult>,
                    t: Throwable
                ) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }

    fun showShareholders() {
        if (detached || _binding == null) return
        // A null or empty list shows the empty label and leaves the totals and list unset.
        if (globalShareholders == null || globalShareholders!!.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }
        // Total percentage held by major shareholders
        var allPercent = 0f
        // Example: percents 12.5, 30 and 7.25 sum to 49.75, shown as "%49.75".
        for (shareholder in globalShareholders!!) allPercent += shareholder.percent
        binding.txtSharesAll.text = "%" + String.format("%.2f", allPercent)
        // Free float is the remainder: 100 - 49.75 gives "%50.25"; it goes negative if the
        // percents sum above 100.
        binding.txtSharesFree.text = "%" + String.format("%.2f", 100 - allPercent)
        // sortedWith returns a new list, so globalShareholders keeps its original order; [12.5,
        // 30, 7.25] becomes [30, 12.5, 7.25].
        val sortedShareholders = globalShareholders!!.sortedWith(
            SharesDescendingComparator()
        )
        // The adapter gets the nav controller so that rows can navigate from the list.
        viewAdapter =
            ShareholderAdapter(
                sortedShareholders,
                findNavController(),
            )
        recyclerView.adapter = viewAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareholdersBinding.inflate(inflater, container, false)
        val view = binding.root
        instrumentId = arguments?.getString("id", "")
        setHasOptionsMenu(true)
        // The layout manager is attached before loadShareholders, so a cached list can be shown
        // immediately.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerShareholders
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager

        // icons
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )

        // retry on error
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        // Load shareholders
        loadShareholders()

        // Apply font to views
        Helpers.applyFontToViewGroup(view, false)

        // These run after the general font pass so the bold font overrides it on the two totals.
        Helpers.applyBoldFontToView(binding.txtSharesAll, false)
        Helpers.applyBoldFontToView(binding.txtSharesFree, false)
        return view
    }
}

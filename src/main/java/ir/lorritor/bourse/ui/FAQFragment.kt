/*
 * Shows a searchable list of questions and answers fetched from the server, with a loading
 * overlay, an error view with a retry button, and a way to post a new question. onCreateView sets
 * up the list and search box and starts loadFAQ. A successful response is kept in globalFAQ and
 * handed to showFAQ, which builds a new FAQAdapter each time. The search watcher filters globalFAQ
 * and goes back through showFAQ, so it does nothing until a load has succeeded. Callbacks check
 * detached and _binding because responses can arrive after the view or the fragment is gone.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.FAQAdapter
import ir.lorritor.bourse.calls.ContactApi
import ir.lorritor.bourse.calls.FaqApi
import ir.lorritor.bourse.databinding.FragmentFaqBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQFragment : Fragment() {

    private var _binding: FragmentFaqBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    /**
     * Set in onDetach. Together with the _binding null check, it stops late network callbacks from
     * touching views.
     */
    private var detached: Boolean = false
    /**
     * Becomes true once a load returns a body; onDestroy resets the FAQ menu badge to 0 only in
     * that case.
     */
    private var clear: Boolean = false
    /**
     * Full, unfiltered list from the last successful load; because search filters this list,
     * clearing the query restores it without a new request.
     */
    private var globalFAQ: ArrayList<FaqApi.FAQ>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView

    /**
     * Shows the loading overlay and hides the error view before the request, so a retry swaps the
     * error view for the spinner. A successful call with no body is handled like a failure.
     */
    private fun loadFAQ() {
        binding.loading.root.isVisible = true
        binding.error.root.isVisible = false

        RetrofitClient.factory.createService(FaqApi::class.java).getFaqs()
            .enqueue(object : Callback<ArrayList<FaqApi.FAQ>> {
                override fun onFailure(call: Call<ArrayList<FaqApi.FAQ>>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.isVisible = false
                        binding.error.root.isVisible = true
                    }
                }

                override fun onResponse(
                    call: Call<ArrayList<FaqApi.FAQ>>,
                    response: Response<ArrayList<FaqApi.FAQ>>
                ) {
                    if (!detached && _binding != null) {
                        response.body()?.let {
                            globalFAQ = it
                            showFAQ(it)
                            clear = true
                            binding.loading.root.isVisible = false

                        } ?: run {
                            binding.loading.root.isVisible = false
                            binding.error.root.isVisible = true
                        }

                    }
                }
            })
    }

    /**
     * A success snackbar appears only when the body's result is true; any other outcome, including
     * a missing body, shows the error snackbar. The overlay is hidden on every path.
     */
    private fun newFAQ(text: String) {
        binding.loading.root.isVisible = true
        RetrofitClient.factory.createService(FaqApi::class.java).postQuestion(text)
            .enqueue(object : Callback<ContactApi.ContactResult> {
                override fun onFailure(call: Call<ContactApi.ContactResult>, t: Throwable) {
                    binding.loading.root.isVisible = false
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مشکلی در ارسال سوال به وجود آمد!"
                    )

                }

                override fun onResponse(
                    call: Call<ContactApi.ContactResult>,
                    response: Response<ContactApi.ContactResult>
                ) {
                    val contactResult = response.body()

                    if (contactResult?.result == true) {
                        SnackbarHelper.messenger.showSuccess(
                            binding.root,
                            "سوال شما با موفقیت ارسال شد"
                        )
                        Helpers.logEvent("FAQ New Question")
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "مشکلی در ارسال سوال به وجود آمد!"
                        )
                    }
                    binding.loading.root.isVisible = false
                }
            })
    }

    /**
     * Replaces the adapter with a new one over the given list instead of updating the old one, so
     * every search keystroke rebuilds the rows.
     */
    private fun showFAQ(faqResult: ArrayList<FaqApi.FAQ>) {
        if (!detached && _binding != null) {
            viewAdapter = FAQAdapter(
                faqResult,
                findNavController()
            )
            recyclerView.adapter = viewAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)

        // The layout manager and list are set up once per view; setHasFixedSize tells RecyclerView
        // that item changes do not resize the list itself.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerFaq.apply {
            setHasFixedSize(true)
            layoutManager = viewManager

        }

        loadFAQ()

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 16))

        binding.editSearchFaq.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to search until the FAQ list has been loaded
                val faqs = globalFAQ ?: return
                // A query of two or more characters that is not all whitespace keeps entries whose
                // question or answer contains it, with case-sensitive matching. For example, "ab"
                // keeps only entries containing "ab", while "a" or an all-space query shows the
                // full list again.
                if (s != null && s.isNotBlank() && s.length > 1) {
                    val filteredGlobalFAQ =
                        faqs.filter { it.question.contains(s) || it.answer.contains(s) }
                    showFAQ(filteredGlobalFAQ as ArrayList<FaqApi.FAQ>)

                } else {
                    showFAQ(faqs)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Half transparency on the loading overlay leaves the content behind it visible.
        binding.loading.root.alpha = .5f
        Helpers.applyFontToViewGroup(binding.root, false)

        Helpers.logEvent("FAQ")

        return binding.root
    }


    /**
     * Resets the FAQ menu badge to zero only if a load succeeded while this fragment existed.
     */
    override fun onDestroy() {
        if (clear)
            (activity as? MainActivity)?.showMenuNotSeenCountBadge(R.id.navigation_faq, 0)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, the callbacks' _binding check fails, so they skip view updates
        // once the view is gone.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStop() {
        // onStop runs before onDestroyView, so binding is still set here.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: FAQFragment, view: View) {
            // The companion can call the private loadFAQ because it is nested inside the class.
            with(fragment) {
                loadFAQ()
            }
        }
    }
}

/*
 * Shows the FAQ list fetched through ApiService.getFaqs in a RecyclerView and switches the
 * binding's loading and error views around the request. onCreateView builds the list, starts the
 * first load and wires the retry button, whose static handler onRetryClick runs loadFAQ again.
 * Responses are dropped once the fragment is detached or its view is destroyed. Opening the screen
 * also stores true under "gold_new_faq_1" in the default shared preferences.
 */
package ir.lorritor.gold.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldFaqBinding
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.adapters.FAQAdapter
import ir.tapsell.plus.ApiService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldFAQFragment : Fragment() {

    private var _binding: FragmentGoldFaqBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only in onDetach and never reset; the separate _binding check covers a view that is gone
     * while the fragment is still attached.
     */
    private var detached = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGoldFaqBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerFaq.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }

        // Called after the binding and the recycler are ready, because loadFAQ and showFAQ use
        // both.
        loadFAQ()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 28))

        // Written on every view creation, not only the first one.
        val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        pref.edit()
                .putBoolean("gold_new_faq_1", true)
                .apply()

        Helpers.applyFontToViewGroup(root as ViewGroup, false)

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

    private fun loadFAQ() {
        // Each load, including a retry, hides any earlier error and shows the loader.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        val apiService = RetrofitClient.factory.create2(ApiService::class.java)
        apiService.getFaqs()
            .enqueue(object : Callback<ApiService.FAQListResult?> {
                override fun onResponse(
                        call: Call<ApiService.FAQListResult?>,
                        response: Response<ApiService.FAQListResult?>
                ) {
                    if (!detached && _binding != null) {
                        // A null body, which Retrofit gives for non-2xx responses, shows the error
                        // view; the loader is hidden on both paths.
                        response.body()?.let {
                            showFAQ(it)
                        } ?: run {
                            binding.error.root.visibility = View.VISIBLE
                        }
                        binding.loading.root.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<ApiService.FAQListResult?>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun showFAQ(faqListResult: ApiService.FAQListResult) {
        if (!detached && _binding != null) {
            // A new adapter replaces any earlier one on each successful load.
            viewAdapter = FAQAdapter(faqListResult.faqs).also {
                recyclerView.adapter = it
            }
            binding.recyclerFaq.visibility = View.VISIBLE
            // Null or empty faqs still leave the recycler visible and also show the empty text.
            if (!faqListResult.faqs.isNullOrEmpty()) {
                binding.txtEmpty.visibility = View.GONE
            } else {
                binding.txtEmpty.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: GoldFAQFragment, view: View) {
            with(fragment) {
                // Reaches the private loadFAQ through the instance; loadFAQ reads binding at once,
                // so the fragment's view has to exist at that moment.
                loadFAQ()
            }
        }
    }
}

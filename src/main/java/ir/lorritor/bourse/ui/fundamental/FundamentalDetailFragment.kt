/*
 * Shows one fundamental-analysis sub-page for an instrument, where the "page" argument picks which
 * FundamentalApi request load() sends and the "id" argument names the instrument. enqueue() routes
 * each response to the membership-limit panel, the empty message, the error panel or show();
 * show() hands the typed result to FundDetailPages. A successful unrestricted result is cached in
 * data, so a recreated view re-renders it without a new request. Only one request is tracked in
 * call: load() cancels the previous one, and onDestroyView() cancels the current one before the
 * binding is cleared, which is why callbacks check _binding first.
 */
package ir.lorritor.bourse.ui.fundamental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentFundamentalBinding
import ir.tapsell.plus.FundamentalApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FundamentalDetailFragment : Fragment() {
    private var _binding: FragmentFundamentalBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, so asynchronous callbacks
     * test _binding instead of using this.
     */
    private val binding get() = _binding!!

    /**
     * Star-projected so it can hold whichever typed request enqueue() started; it is only
     * cancelled through this field.
     */
    private var call: Call<*>? = null
    /**
     * Kept while the fragment instance lives, even after its view is destroyed, so coming back to
     * this page skips the network.
     */
    private var data: FundamentalApi.PageResult? = null

    private var instrumentId = ""
    private var page = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFundamentalBinding.inflate(inflater, container, false)

        // Variable
        instrumentId = arguments?.getString("id") ?: ""
        // A missing "page" reaches the else branch in load(), which shows the empty message
        // without any request.
        page = arguments?.getString("page") ?: ""

        // View
        binding.apply {
            // Info
            linearInfo.visibility = View.GONE
            // Nothing in this fragment fills the info row, so it stays hidden for every page.
            viewInfoDivider.visibility = View.GONE

            // Empty
            txtEmpty.text = "این صفحه برای این نماد آماده نشده است"

            // Error
            Helpers.Factory.setButtonIcon(requireContext(), error.btnRetry, R.drawable.ic_refresh_black_24dp)
            // Listener
            error.btnRetry.setOnClickListener { _ ->
                load()
            }

            // Font
            Helpers.Factory.applyBoldFontToViewGroup(root, false)

            // Membership
            limit.btnPurchase.setOnClickListener { _ ->
                val user = AppState.currentUser
                // A user with no phone number is sent to registration instead of membership.
                if (user != null && user.phoneNumber.isNullOrBlank().not()) {
                    findNavController().navigate(
                        R.id.navigation_membership, bundleOf("source" to "Fundamental Page Limit")
                    )
                } else {
                    findNavController().navigate(
                        R.id.navigation_register
                    )
                }

                // Logged after navigation whichever branch was taken.
                Helpers.Factory.logEvent("Fundamental Page Limit Purchase")
            }
        }

        // Render
        data?.let { show(it) } ?: run { load() }

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling first makes a pending onFailure see isCanceled and return; clearing _binding
        // last makes a late onResponse return too.
        call?.cancel()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newArguments(instrumentId: String, page: String, symbol: String): Bundle {
            return Bundle().apply {
                putString("id", instrumentId)
                putString("page", page)
                putString("title", buildTitle(page, symbol))
            }
        }

        fun buildTitle(page: String, symbol: String): String {
            val base = when (page) {
                "statements" -> "صورت\u200cهای مالی"
                "ratios" -> "نسبت\u200cهای مالی"
                "eps_history" -> "سابقه EPS و سود نقدی"
                "products" -> "تولید و فروش"
                "operating_income" -> "درآمدهای عملیاتی"
                else -> "تحلیل بنیادی"
            }
            return "$base $symbol"
        }
    }

    private fun load() {
        binding.apply {
            // Every other panel is hidden first, so a retry after an error or limit starts from a
            // clean loading state.
            error.root.visibility = View.GONE
            txtEmpty.visibility = View.GONE
            limit.root.visibility = View.GONE
            linearContent.visibility = View.GONE
            loading.root.visibility = View.VISIBLE
        }

        call?.cancel()
        val service = RetrofitClient.factory.createService(FundamentalApi::class.java)
        // "products" and "operating_income" share fetchSales; the page string is passed along so
        // the server can tell them apart.
        when (page) {
            "statements" -> enqueue(service.fetchMetrics(instrumentId, page))
            "ratios" -> enqueue(service.fetchRatios(instrumentId, page))
            "products", "operating_income" -> enqueue(service.fetchSales(instrumentId, page))
            "eps_history" -> enqueue(service.fetchDividends(instrumentId, page))
            else -> {
                // No request is made here, and call still holds the previous, now cancelled,
                // request.
                binding.loading.root.visibility = View.GONE
                binding.txtEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The bound on T lets the body be stored in data and passed to show().
     */
    private fun <T : FundamentalApi.PageResult> enqueue(request: Call<T>) {
        // Stored before enqueueing so the next load() or onDestroyView() can cancel it.
        call = request
        request.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (_binding == null) return
                binding.loading.root.visibility = View.GONE
                val body = response.body()
                when {
                    response.isSuccessful && body != null -> {
                        // The explicit comparisons treat a null result or isMembership as not limited, so such
                        // a body falls through to the content branch.
                        if (body.result == false && body.isMembership == true) {
                            // A null or blank message falls back to the default limit text.
                            binding.limit.txtLimit.text = body.message.orEmpty().ifBlank {
                                "این گزینه فقط برای اعضای دارای اشتراک قابل دسترس است"
                            }
                            // Only an explicit true picks the upgrade label; null or false picks
                            // the purchase label.
                            binding.limit.btnPurchase.text = if (body.isUpgrade == true) {
                                "ارتقا اشتراک"
                            } else {
                                "خرید اشتراک"
                            }
                            binding.limit.root.visibility = View.VISIBLE

                            Helpers.Factory.logEvent("Fundamental Page Limit Alert")
                        } else {
                            data = body
                            show(body)
                        }
                    }
                    // A 404 means this page doesn't exist for the instrument, so the empty message
                    // shows; other failures and a successful response with a null body show the
                    // retry panel.
                    response.code() == 404 -> binding.txtEmpty.visibility = View.VISIBLE
                    else -> binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A cancel from load() or onDestroyView() also arrives here and is ignored, so it
                // never shows the error panel.
                if (_binding == null || call.isCanceled) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun show(data: FundamentalApi.PageResult) {
        binding.linearContent.visibility = View.VISIBLE
        // Cleared first so re-rendering a cached result doesn't append a second set of cards.
        binding.linearCards.removeAllViews()

        try {
            val views = FundViews(requireContext())
            val pages = FundDetailPages(views, binding.linearCards) { title, view ->
                showSheet(title, view)
            }
            // Dispatch is by the body's runtime type: RatiosPage goes to renderGrowth and
            // Statement to renderSales; any other subtype leaves the content area visible but
            // empty.
            when (data) {
                is FundamentalApi.MetricsPage -> pages.renderMetrics(data)
                is FundamentalApi.RatiosPage -> pages.renderGrowth(data)
                is FundamentalApi.Statement -> pages.renderSales(data)
                is FundamentalApi.DividendPage -> pages.renderDividends(data)
                else -> Unit
            }
        } catch (error: Exception) {
            // Any rendering exception swaps the content for the error panel, whose retry calls
            // load() and fetches again.
            error.printStackTrace()
            binding.linearContent.visibility = View.GONE
            binding.error.root.visibility = View.VISIBLE
        }
    }

    /**
     * Passed to FundDetailPages as its sheet callback; returns the function that
     * showQuestionsSheet returns, or a no-op when the fragment has no context.
     */
    fun showSheet(title: String, content: View): () -> Unit {
        val context = context ?: return {}
        return FundViews(context).showQuestionsSheet(title, content)
    }
}

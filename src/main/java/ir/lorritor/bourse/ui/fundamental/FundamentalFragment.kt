/*
 * Shows the fundamental overview for the instrument named by the "id" argument. load() fetches a
 * FundamentalApi.Overview, and its callback chooses between the membership-limit panel, the empty
 * message, the error panel or show(). show() writes the fiscal-year and last-report lines, then
 * hands the overview to FundamentalCards together with a FundamentalPageNavigator built from this
 * fragment. data caches the last unrestricted response across view recreation. call holds the
 * single in-flight request, which is cancelled on reload and in onDestroyView() before the binding
 * is cleared, so callbacks first check _binding.
 */
package ir.lorritor.bourse.ui.fundamental

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentFundamentalBinding
import ir.tapsell.plus.FundamentalApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FundamentalFragment : Fragment() {
    private var _binding: FragmentFundamentalBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView; callbacks test _binding
     * instead.
     */
    private val binding get() = _binding!!

    private var call: Call<FundamentalApi.Overview>? = null
    private var data: FundamentalApi.Overview? = null

    /**
     * Readable from outside, but set only from the arguments in onCreateView.
     */
    var instrumentId = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFundamentalBinding.inflate(inflater, container, false)

        // Variable
        instrumentId = arguments?.getString("id") ?: ""

        // View
        binding.apply {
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
                        R.id.navigation_membership, bundleOf("source" to "Fundamental Limit")
                    )
                } else {
                    findNavController().navigate(
                        R.id.navigation_register
                    )
                }

                Helpers.Factory.logEvent("Fundamental Limit Purchase")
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

    private fun load() {
        binding.apply {
            error.root.visibility = View.GONE
            txtEmpty.visibility = View.GONE
            linearContent.visibility = View.GONE
            loading.root.visibility = View.VISIBLE
        }

        // Cancelling the earlier request keeps a stale response from replacing this one's outcome.
        call?.cancel()
        call = RetrofitClient.factory.createService(FundamentalApi::class.java)
            .fetchOverview(instrumentId)
        call?.enqueue(object : Callback<FundamentalApi.Overview> {
            override fun onResponse(
                call: Call<FundamentalApi.Overview>, response: Response<FundamentalApi.Overview>

            ) {
                if (_binding == null) return
                binding.loading.root.visibility = View.GONE
                val body = response.body()
                when {
                    response.isSuccessful && body != null -> {
                        // These fields are plain Booleans here, so the limit panel shows only when
                        // result is false and isMembership is true.
                        if (body.result.not() && body.isMembership) {
                            binding.limit.txtLimit.text = "این گزینه فقط برای اعضای دارای اشتراک قابل دسترس است"
                            // The default text stays unless the message is non-blank.
                            if (body.message.isNullOrBlank().not()) {
                                binding.limit.txtLimit.text = body.message
                            }
                            // The upgrade label is used when isUpgrade is true, otherwise the
                            // purchase label.
                            binding.limit.btnPurchase.text = if (body.isUpgrade) {
                                "ارتقا اشتراک"
                            } else {
                                "خرید اشتراک"
                            }
                            binding.limit.root.visibility = View.VISIBLE

                            Helpers.Factory.logEvent("Fundamental Limit Alert")
                        } else {
                            data = body
                            show(body)
                        }
                    }
                    // A 404 shows the empty message; other failures and a successful response with
                    // a null body show the retry panel.
                    response.code() == 404 -> binding.txtEmpty.visibility = View.VISIBLE
                    else -> binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<FundamentalApi.Overview>, t: Throwable) {
                // Cancellation from load() or onDestroyView() arrives here and is ignored, so it
                // never shows the error panel.
                if (_binding == null || call.isCanceled) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun show(d: FundamentalApi.Overview) {
        binding.linearContent.visibility = View.VISIBLE
        // Missing info or a blank value renders as a dash after the label.
        binding.txtFiscalYear.text = infoText("سال مالی: ", d.info?.fiscalYear)
        binding.txtLastReport.text = infoText("آخرین گزارش کدال: ", d.info?.lastReport)

        try {
            val views = FundViews(requireContext())
            // Any exception thrown while building the cards swaps the content for the error panel,
            // whose retry fetches again.
            FundamentalCards(views, binding.linearCards, d, FundamentalPageNavigator(this, d)).renderCards()
        } catch (error: Exception) {
            error.printStackTrace()
            binding.linearContent.visibility = View.GONE
            binding.error.root.visibility = View.VISIBLE
        }
    }

    /**
     * The label keeps the default colour and only the appended value is tinted. For example, a
     * 10-character label with value "abc" gets a span from 10 to 13. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge of the span untinted.
     */
    private fun infoText(label: String, value: String?): CharSequence {
        return SpannableStringBuilder(label).also { text ->
            val start = text.length
            text.append(value?.takeIf { it.isNotBlank() } ?: "—")
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)),
                start,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

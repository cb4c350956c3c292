/*
 * Shows the signed-in user's capital and profit/loss figures for gold. loadAsset first checks for
 * a stored token: without one, a login prompt replaces the cards; with one, it requests the
 * capital detail and switches the loading, error and scroll panels while it waits. showAsset fills
 * the profit/loss figures, coloring each by sign, and derives the cash and gold lines from the
 * capital fields. Network callbacks return early once the fragment is detached or its view is
 * destroyed. The static companion methods let outside code, such as the click listener, rerun the
 * load or open the profile screen.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldAssetBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.tapsell.plus.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.GoldAssetClickListener

class GoldAssetFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentGoldAssetBinding? = null

    private val binding get() = _binding!!

    /**
     * Set in onDetach; callbacks that arrive later return before touching views.
     */
    private var detached = false

    /**
     * Touches binding immediately, so it must be called only while the view exists; it is called
     * from onCreateView and from retryLoad.
     */
    private fun loadAsset() {
        val token = TokenStore.accessor.getToken()
        // A null, empty or whitespace-only token shows the login text and skips the request
        // entirely.
        if (token.isNullOrBlank()) {
            binding.txtEmpty.text = "وارد شوید >"
            binding.txtEmpty.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUILabelBlue
                )
            )
            // The listener receives this fragment and code 1; the Retry button uses code 0.
            binding.txtEmpty.setOnClickListener(GoldAssetClickListener(this, 1))
            binding.txtEmpty.visibility = View.VISIBLE
            binding.scrollAsset.visibility = View.GONE
            return
        }
        // These three are set before each request, so a retry clears an earlier error panel and
        // shows the cards again.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.scrollAsset.visibility = View.VISIBLE
        RetrofitClient.factory.create2(ApiService::class.java).getUserCapitalDetail().enqueue(
            object : Callback<ApiService.UserCapitalDetailResult> {
                override fun onResponse(
                    call: Call<ApiService.UserCapitalDetailResult>,
                    response: Response<ApiService.UserCapitalDetailResult>,
                ) {
                    // Same guard as onFailure: a late reply after onDestroyView would otherwise
                    // hit a null binding.
                    if (detached || _binding == null) return
                    val body = response.body()
                    if (body != null) {
                        showAsset(body)
                    } else {
                        // A non-2xx status or an empty body gives a null body and shows the error
                        // panel with Retry in the cards' place.
                        binding.error.root.visibility = View.VISIBLE
                        binding.scrollAsset.visibility = View.GONE
                    }
                    // Loading is hidden after either branch.
                    binding.loading.root.visibility = View.GONE

                }

                override fun onFailure(call: Call<ApiService.UserCapitalDetailResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    binding.scrollAsset.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Returns on null data too, although onResponse passes only a non-null body.
     */
    private fun showAsset(data: ApiService.UserCapitalDetailResult?) {

        if (detached || _binding == null || data == null) return

        binding.txtAsset.text = Helpers.formatNumber(data.efficiency.totalCapital)
        binding.txtCurrentEfficiency.text = Helpers.formatNumber(data.efficiency.currentProfitLoss)
        // Two decimals inside a parenthesised "(%" prefix; for example 12.345 gives "(%12.35)", if
        // formatVolume rounds.
        binding.txtCurrentEfficiencyPercent.text = "(%" + ApiUtils.accessor.formatVolume(
            data.efficiency.currentProfitLossPercent, 2
        ) + ")"
        // At exactly zero neither branch runs, so the text keeps the color it already had,
        // including one set by an earlier load on the same view.
        if (data.efficiency.currentProfitLoss > 0) {
            binding.txtCurrentEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIGreen
                )
            )
            binding.txtCurrentEfficiencyPercent.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIGreen
                )
            )
        } else if (data.efficiency.currentProfitLoss < 0) {
            binding.txtCurrentEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIRed
                )
            )
            binding.txtCurrentEfficiencyPercent.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIRed
                )
            )
        }
        binding.txtPastEfficiency.text = Helpers.formatNumber(data.efficiency.pastProfitLoss)
        // Same sign rule as the current figure: green above zero, red below, unchanged at zero.
        if (data.efficiency.pastProfitLoss > 0) {
            binding.txtPastEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIGreen
                )
            )
        } else if (data.efficiency.pastProfitLoss < 0) {
            binding.txtPastEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIRed
                )
            )
        }

        binding.txtTotalEfficiency.text = Helpers.formatNumber(data.efficiency.totalProfitLoss)
        // Same sign-based coloring, applied to the total.
        if (data.efficiency.totalProfitLoss > 0) {
            binding.txtTotalEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIGreen
                )
            )
        } else if (data.efficiency.totalProfitLoss < 0) {
            binding.txtTotalEfficiency.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.newUIRed
                )
            )
        }

        // Shown as buy power: balance minus blocked balance, e.g. 1000 − 200 = 800.
        val sellableBalance = data.capital.balance - data.capital.blockedBalance

        // gold minus blocked gold, formatted with 7 decimals in txtSellGold.
        val sellableGold = data.capital.gold - data.capital.blockedGold

        // Unlike buy power, this subtracts the credit balance, not the blocked balance: 1000 − 50 = 950.
        binding.txtBalance.text = Helpers.formatNumber(data.capital.balance - data.capital.creditBalance)

        // Buy power is the sellable balance, meaning balance minus blocked balance.
        binding.txtBuyPower.text = Helpers.formatNumber(sellableBalance)

        // Blocked and credit cash are shown as raw values, without subtraction.
        binding.txtBalanceBlocked.text = Helpers.formatNumber(data.capital.blockedBalance)

        binding.txtBalanceCredit.text = Helpers.formatNumber(data.capital.creditBalance)

        // Held gold minus credit gold, with 7 decimals; this mirrors the cash line that subtracts
        // credit balance, e.g. 2.5 − 0.5 = 2.0.
        binding.txtGold.text = ApiUtils.accessor.formatVolume(data.capital.gold - data.capital.creditGold, 7)

        binding.txtSellGold.text = ApiUtils.accessor.formatVolume(sellableGold, 7)

        // Blocked and credit gold are shown raw, with the same 7 decimals as the other gold
        // values.
        binding.txtGoldBlocked.text = ApiUtils.accessor.formatVolume(data.capital.blockedGold, 7)

        binding.txtGoldCredit.text = ApiUtils.accessor.formatVolume(data.capital.creditGold, 7)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated before loadAsset, which reads binding at once.
        _binding = FragmentGoldAssetBinding.inflate(inflater, container, false)
        val root: View = binding.root

        loadAsset()

        Helpers.setButtonIcon(
            requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )
        // Retry passes code 0 to the shared listener type, unlike the login text's 1.
        binding.error.btnRetry.setOnClickListener(GoldAssetClickListener(this, 0))

        Helpers.applyFontToViewGroup(binding.root as ViewGroup, false)
        Helpers.applyLightFontToView(binding.txtAsset, false)
        Helpers.applyBoldFontToView(binding.txtCurrentEfficiency, false)
        Helpers.applyBoldFontToView(binding.txtCurrentEfficiencyPercent, false)
        Helpers.applyBoldFontToView(binding.txtPastEfficiency, false)
        Helpers.applyBoldFontToView(binding.txtTotalEfficiency, false)
        Helpers.applyLightFontToView(binding.txtBalance, false)
        Helpers.applyBoldFontToView(binding.txtBuyPower, false)
        Helpers.applyBoldFontToView(binding.txtBalanceBlocked, false)
        Helpers.applyBoldFontToView(binding.txtBalanceCredit, false)
        Helpers.applyLightFontToView(binding.txtGold, false)
        Helpers.applyBoldFontToView(binding.txtSellGold, false)
        Helpers.applyBoldFontToView(binding.txtGoldBlocked, false)
        Helpers.applyBoldFontToView(binding.txtGoldCredit, false)


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The flag is set before super.onDetach, so callbacks that run afterwards already see it.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun retryLoad(fragment: GoldAssetFragment, view: View) {
            fragment.loadAsset()
        }

        @JvmStatic
        fun navigateToProfile(fragment: GoldAssetFragment, view: View) {
            // findNavController throws if the fragment is not hosted in a navigation host.
            fragment.findNavController().navigate(R.id.navigation_profile)
        }
    }
}

/*
 * Lists the simple options strategies as tiles. Each tile navigates to the same option-strategy
 * destination with a title and a strategy key in its argument bundle, and logs an analytics event.
 * The oscillation tile is the only one given a different listener, and it is left out of the
 * marquee calls. The binding lives from onCreateView to onDestroyView. The detached flag is set in
 * onDetach but is not read in this class.
 */
package ir.lorritor.bourse.ui.option

import ir.tapsell.plus.OnClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentOptionSimpleBinding

class OptionSimpleFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: FragmentOptionSimpleBinding? = null
    private val binding: FragmentOptionSimpleBinding get() = _binding!!
    private var detached = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOptionSimpleBinding.inflate(inflater, container, false)
        val root = binding.root

        // Every tile listener below follows one pattern: a bundle with title and strategy,
        // navigation to navigation_option_strategy, and a logged event. Only the two strings and
        // the event name differ, so a new tile copies this shape with its own strategy key.
        binding.moreComponentOptionInsurance.setOnClickListener {
            val b = Bundle()
            b.putString("title", "بیمه سهام")
            // The strategy string is the value that sets one tile's destination apart from the
            // others. The title is a display string passed alongside it.
            b.putString("strategy", "insurance")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Insurance")
        }
        binding.moreComponentOptionBearish.setOnClickListener {
            val b = Bundle()
            b.putString("title", "کسب سود در بازار نزولی")
            b.putString("strategy", "buy_put_leverage")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Buy Put")
        }
        binding.moreComponentOptionBullish.setOnClickListener {
            val b = Bundle()
            b.putString("title", "خرید نسیه سهام")
            b.putString("strategy", "deferred_call")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Deferred Call")
        }
        binding.moreComponentOptionBullishLast.setOnClickListener {
            val b = Bundle()
            b.putString("title", "کسب سود لحظه آخری")
            b.putString("strategy", "last_day")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Last Day")
        }
        binding.moreComponentOptionLeverageRisk.setOnClickListener {
            val b = Bundle()
            b.putString("title", "کسب سود اهرمی و پر ریسک")
            b.putString("strategy", "leverage")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Leverage")
        }
        binding.moreComponentOptionDoubleProfit.setOnClickListener {
            val b = Bundle()
            b.putString("title", "سود مضاعف از سهامداری")
            b.putString("strategy", "double_profit")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Double Profit")
        }
        // Clicks on this item intentionally do nothing
        binding.moreComponentOptionOscillation.setOnClickListener(OnClickDispatcher(8))
        binding.moreComponentOptionLeverageVolatile.setOnClickListener {
            val b = Bundle()
            b.putString("title", "کسب سود اهرمی در بازار پر نوسان")
            b.putString("strategy", "long_straddle")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Simple Long Straddle")
        }

        // Fonts are applied to the inflated tree before marquees start. Seven tiles get a marquee,
        // and the oscillation tile is not among them.
        Helpers.applyFontToViewGroup(root as ViewGroup)
        binding.moreComponentOptionInsurance.startTitleMarquee()
        binding.moreComponentOptionBearish.startTitleMarquee()
        binding.moreComponentOptionBullish.startTitleMarquee()
        binding.moreComponentOptionBullishLast.startTitleMarquee()
        binding.moreComponentOptionLeverageRisk.startTitleMarquee()
        binding.moreComponentOptionDoubleProfit.startTitleMarquee()
        binding.moreComponentOptionLeverageVolatile.startTitleMarquee()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding after the view is destroyed, so no view reference outlives it.
        _binding = null
    }

    override fun onDetach() {
        // Records detachment. Nothing in this class reads the flag.
        detached = true
        super.onDetach()
    }

    companion object {
        // The oscillation strategy has no screen yet: its tap does nothing (OnClickDispatcher 8).
        @JvmStatic
        fun onOscillationClick(view: View) {
        }
    }
}

/*
 * Hosts the strategy tabs. It passes the instrument_name argument to StrategyPagerAdapter through
 * a fresh bundle, links the ViewPager to the tab layout and opens on index 2.
 */
package ir.lorritor.bourse.ui.strategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

class StrategyTabsFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!


    /**
     * The suppression covers the deprecated setHasOptionsMenu call below.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root


        setHasOptionsMenu(true)

        val bundle = Bundle()
        // Only instrument_name is forwarded; each page builds its own arguments from this bundle
        // in StrategyPagerAdapter.
        bundle.putString("instrument_name", requireArguments().getString("instrument_name"))
        val pagerAdapter = StrategyPagerAdapter(requireContext(), childFragmentManager)
        pagerAdapter.bundle = bundle
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        // The tab indicator and the pager's current item are both set to index 2 so that they
        // start in agreement.
        binding.tabs.setScrollPosition(2,0f,true)

        PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.viewPager.currentItem = 2
        Helpers.Factory.applyBoldFontToView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the binding does not outlive the view.
        _binding = null
    }

}

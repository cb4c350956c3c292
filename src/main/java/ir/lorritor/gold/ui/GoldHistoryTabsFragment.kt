/*
 * Hosts the gold history pager inside the home layout binding. It builds a GoldHistoryPagerAdapter
 * on the child fragment manager, links the tab strip to the pager, and clears the binding when the
 * view is destroyed.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

class GoldHistoryTabsFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val bundle = Bundle()

        // childFragmentManager ties the page fragments to this fragment's lifecycle instead of the
        // activity's.
        binding.viewPager.adapter = GoldHistoryPagerAdapter(
            requireContext(),
            childFragmentManager
        ).apply {
            setBundle(bundle)
        }

        // setupWithViewPager creates one tab per adapter page and labels each tab with
        // getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.setScrollPosition(2, 0f, true)
        binding.viewPager.currentItem = 2
        Helpers.applyBoldFontToView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

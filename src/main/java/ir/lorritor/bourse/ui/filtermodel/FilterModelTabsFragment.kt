/*
 * Hosts the filter-model tabs. A FilterModelPagerAdapter on the child fragment manager feeds the
 * view pager, the tab layout is tied to that pager, and the tab at index 2 is selected when the
 * view is created.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

class FilterModelTabsFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)

        val sectionsPagerAdapter = FilterModelPagerAdapter(requireContext(), childFragmentManager)
        val bundle = Bundle()
        // An empty bundle is handed to the pager adapter before the adapter is attached to the
        // pager.
        sectionsPagerAdapter.bundle = bundle
        binding.viewPager.adapter = sectionsPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)

        // The tab strip and the pager are both moved to index 2, so the highlighted tab and the
        // shown page agree from the start.
        binding.tabs.setScrollPosition(2, 0f, true)

        PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.viewPager.currentItem = 2

        Helpers.applyBoldFontToView(root)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

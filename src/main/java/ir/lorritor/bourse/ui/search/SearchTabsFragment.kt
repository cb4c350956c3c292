/*
 * Hosts a tab pager whose pages come from SearchPagerAdapter, and reopens the tab the user last
 * selected. The selected index is read from the default shared preferences when the view is
 * created, and each later page selection is written back under the same key. The view binding is
 * only valid between onCreateView and onDestroyView.
 */
package ir.lorritor.bourse.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentTabsCollapsingBinding

class SearchTabsFragment : Fragment() {

    private var _binding: FragmentTabsCollapsingBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabsCollapsingBinding.inflate(inflater, container, false)

        val root = binding.root
        setHasOptionsMenu(true)
        // childFragmentManager makes the page fragments children of this fragment rather than of
        // the activity.
        binding.viewPager.adapter = SearchPagerAdapter(requireContext(), childFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.setScrollPosition(2, 0f, true)
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The default of 2 matches the scroll position set just above, so on first launch the
        // pager and the tab indicator agree.
        val selectedTab = preferences.getInt("search_selected_tab", 2)
        binding.viewPager.currentItem = selectedTab

        // Remember the last selected tab
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // apply() saves in the background; the value is read back the next time
                // onCreateView runs.
                preferences.edit().putInt("search_selected_tab", position).apply()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive after its view
        // is gone.
        _binding = null
    }
}

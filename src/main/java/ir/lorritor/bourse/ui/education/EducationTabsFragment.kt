/*
 * Hosts the education pages as tabs in a ViewPager, reusing the home screen's layout binding for
 * the pager and the tab strip, and opens on the third page.
 */
package ir.lorritor.bourse.ui.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

class EducationTabsFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true)

        // Pages are created with the child fragment manager, so they follow this fragment's
        // lifecycle.
        val adapter = EducationPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = adapter

        binding.tabs.setupWithViewPager(binding.viewPager)
        val pager = binding.viewPager
        val tabs = binding.tabs
        // Index 2 is the third tab; the strip position and the pager item are both set so they
        // agree at start.
        tabs.setScrollPosition(2, 0f, true)
        pager.currentItem = 2

        Helpers.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view's binding is not kept.
        _binding = null
    }
}

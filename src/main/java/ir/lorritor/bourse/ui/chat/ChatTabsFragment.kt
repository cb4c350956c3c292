/*
 * Hosts the three-tab chat pager. It copies six keys from this fragment's arguments into a Bundle
 * and passes it to ChatPagerAdapter before the adapter is set on the view pager. It then links the
 * tabs and opens on the last tab, index 2.
 */
package ir.lorritor.bourse.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

class ChatTabsFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        // requireArguments throws when no arguments were set, and absent keys become null, or
        // false for the boolean.
        val bundle = Bundle()
        bundle.putString("id", requireArguments().getString("id"))
        bundle.putString("title", requireArguments().getString("title"))
        bundle.putString("users_education", requireArguments().getString("users_education"))
        bundle.putString("users_education_tag", requireArguments().getString("users_education_tag"))
        bundle.putString("users_education_message", requireArguments().getString("users_education_message"))
        bundle.putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))
        // A limit of 2 with three pages keeps every page alive whichever tab is shown.
        binding.viewPager.offscreenPageLimit = 2
        val pagerAdapter = ChatPagerAdapter(
                requireContext(),
                childFragmentManager
        )
        pagerAdapter.setBundle(bundle)
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Index 2 is the page that gets neither the show_analysis nor the show_selected flag.
        binding.tabs.setScrollPosition(2, 0f, true)
        binding.viewPager.currentItem = 2

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }
}

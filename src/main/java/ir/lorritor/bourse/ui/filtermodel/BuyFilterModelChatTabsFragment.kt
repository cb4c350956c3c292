package ir.lorritor.bourse.ui.filtermodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentHomeBinding

/**
 * Hosts the two buy-filter chat tabs in a ViewPager and opens on the second tab.
 */
class BuyFilterModelChatTabsFragment : Fragment() {

    private lateinit var root:View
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

        // create a bundle and pass all the arguments that you passed to this fragment into bundles
        val bundle = Bundle().apply {
            // requireArguments throws if the fragment was started without arguments. A missing key
            // is passed on as null, and a missing users_education_open is passed on as false.
            putString("id", requireArguments().getString("id"))
            putString("title", requireArguments().getString("title"))
            putString("users_education", requireArguments().getString("users_education"))
            putString("users_education_tag", requireArguments().getString("users_education_tag"))
            putString("users_education_message", requireArguments().getString("users_education_message"))
            putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))
        }

        // set offscreen page limit to 1
        binding.viewPager.offscreenPageLimit = 1

        // create an ADAPTER and PASS the bundle to it
        binding.viewPager.adapter = BuyFilterModelChatPagerAdapter(requireContext(), childFragmentManager).apply {
            this.bundle = bundle
        }

        // connect the tabs to view pager
        binding.tabs.setupWithViewPager(binding.viewPager)

        // move to the second tab
        binding.tabs.setScrollPosition(1, 0F, true)
        // Both the tab indicator and the page are moved. Moving only one would leave them out of
        // step until the user swipes.
        binding.viewPager.currentItem = 1

        Helpers.applyFontToViewGroup(root as ViewGroup)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}

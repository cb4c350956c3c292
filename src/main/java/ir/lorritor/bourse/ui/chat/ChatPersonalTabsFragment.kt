/*
 * Hosts a two-tab chat pager in the FragmentHomeBinding layout, forwarding its own arguments to
 * ChatPersonalPagerAdapter and opening on the second tab. onCreateView copies eight keys into a
 * new Bundle and hands it to the adapter before the adapter is attached to the view pager. It then
 * links the tabs and selects index 1. The binding is held only between onCreateView and
 * onDestroyView.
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

class ChatPersonalTabsFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read outside that window, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        val bundle = Bundle()
        // requireArguments throws if the fragment was created without arguments, and any missing
        // key comes through as null, or false for the boolean.
        bundle.putString("id", requireArguments().getString("id"))
        bundle.putString("title", requireArguments().getString("title"))
        bundle.putString("users_education", requireArguments().getString("users_education"))
        bundle.putString("users_education_tag", requireArguments().getString("users_education_tag"))
        bundle.putString("users_education_message", requireArguments().getString("users_education_message"))
        bundle.putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))
        bundle.putString("show_user_id", requireArguments().getString("show_user_id"))
        bundle.putString("show_user_personal_id", requireArguments().getString("show_user_personal_id"))
        // Keeps one page alive on each side of the current one, which with two pages keeps both
        // alive.
        binding.viewPager.offscreenPageLimit = 1
        val pagerAdapter = ChatPersonalPagerAdapter(
                requireContext(),
                childFragmentManager
        )
        pagerAdapter.setBundle(bundle)
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.setScrollPosition(1, 0f, true)
        // Index 1 is the page that receives show_user_personal_id.
        binding.viewPager.currentItem = 1

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

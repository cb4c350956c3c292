/*
 * Hosts the two follower lists of one profile in tabs. It reads the profile id, which tab to open,
 * both counts and the username from its arguments. Only the id goes on to a
 * SocialFollowersPagerAdapter, and each tab is labeled with its count. The action bar title is set
 * a moment later on the main thread.
 */
package ir.lorritor.bourse.ui.social

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.databinding.FragmentSocialTabsBinding
import ir.lorritor.bourse.ui.InstrumentActivity

class SocialFollowersTabsFragment : Fragment() {

    private var _binding: FragmentSocialTabsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentSocialTabsBinding.inflate(inflater, container, false)

        val root: View = binding.root
        binding.toVisitAppBar.visibility = View.GONE

        // Only the id is forwarded; the adapter adds the following flag for each page.
        val bundle = Bundle()
        bundle.putString("id", requireArguments().getString("id"))
        val showFollowings = requireArguments().getBoolean("show_followings")
        // A missing count defaults to 0, so its tab then shows 0.
        val countFollowers = requireArguments().getInt("count_followers", 0)
        val countFollowings = requireArguments().getInt("count_followings", 0)
        val username = requireArguments().getString("username")
        // Runs 50 ms later on the main looper. activity is checked at that time, so if the
        // fragment has left its activity by then, neither branch sets the title.
        Handler(Looper.getMainLooper()).postDelayed({
            // show the profile's user name as the action bar title
            if (activity is MainActivity)
                (activity as AppCompatActivity?)?.supportActionBar?.title = "پروفایل $username"
            if (activity is InstrumentActivity)
                (activity as AppCompatActivity?)?.supportActionBar?.title = "پروفایل $username"
        }, 50)

        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = SocialFollowersPagerAdapter(requireContext(), childFragmentManager)
            .apply {
                this.setBundle(bundle)
            }
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Tab 0 holds the followed accounts and tab 1 the followers, matching the adapter
        // positions.
        binding.tabs.setScrollPosition(if (showFollowings) 0 else 1, 0f, true)
        binding.viewPager.currentItem = if (showFollowings) 0 else 1
        binding.tabs.tabMode = TabLayout.MODE_FIXED
        binding.tabs.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabs.elevation = 0f

        // add tabs
        binding.tabs.getTabAt(1)?.setText("$countFollowers دنبال کننده")
        // These labels are set after setupWithViewPager has filled the tabs from the adapter
        // titles, so they replace those titles: tab 1 shows the follower count and tab 0 the
        // following count.
        binding.tabs.getTabAt(0)?.setText("$countFollowings دنبال کرده")

        Helpers.applyBoldFontToView(root)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

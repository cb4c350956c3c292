/*
 * Shows a tabbed chat screen. The layout's view pager gets a ChatTabsAdapter built on this
 * fragment's child fragment manager, the tab strip is linked to it, and the second page opens
 * first.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.common.ViewHelper
import app.core.common.ui.tabs.ChatTabsAdapter
import ir.lorritor.bourse.R
import kotlinx.android.synthetic.main.fragment_home.view.*

class FilterModelChatTabsFragment() : Fragment() {

    // Set only in onCreateView, so reading it before then throws.
    lateinit var root: View

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_home, container, false)
        val bundle = Bundle()
        // requireArguments throws if the fragment was created without arguments.
        bundle.putString("id", requireArguments().getString("id"))
        bundle.putString("title", requireArguments().getString("title"))
        bundle.putString("users_education", requireArguments().getString("users_education"))
        bundle.putString("users_education_tag", requireArguments().getString("users_education_tag"))
        bundle.putString("users_education_message", requireArguments().getString("users_education_message"))
        bundle.putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))

        // Keeps one page on each side of the current page alive.
        root.view_pager.offscreenPageLimit = 1
        root.view_pager.adapter = ChatTabsAdapter(this.requireContext(), childFragmentManager)
        // Must come after the adapter is set, since the tabs take their titles from it.
        root.tabs.setupWithViewPager(root.view_pager)

        // Select the second tab and page
        root.tabs.setScrollPosition(1, 0f, true, true)
        // The call above only moves the tab indicator, and this line switches the page itself.
        root.view_pager.currentItem = 1
        ViewHelper.attach(root as ViewGroup, false)
        return root
    }
}

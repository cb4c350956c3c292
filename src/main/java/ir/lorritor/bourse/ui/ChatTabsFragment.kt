/*
 * Builds a tabbed chat screen: it inflates the layout, copies six argument entries from its own
 * arguments into a fresh bundle for a ChatPagerAdapter, ties the pager to the tab strip and opens
 * on the tab at index 2 before styling the views.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ViewStyler
import ir.lorritor.bourse.adapter.chat.ChatPagerAdapter

class ChatTabsFragment : Fragment() {
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        val bundle: Bundle = Bundle()
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key copies a null string, or false for the boolean.
        bundle.putString("id", requireArguments().getString("id"))
        bundle.putString("title", requireArguments().getString("title"))
        bundle.putString("users_education", requireArguments().getString("users_education"))
        bundle.putString("users_education_tag", requireArguments().getString("users_education_tag"))
        bundle.putString("users_education_message", requireArguments().getString("users_education_message"))
        bundle.putBoolean("users_education_open", requireArguments().getBoolean("users_education_open"))
        val fragmentPagerAdapter: ChatPagerAdapter = ChatPagerAdapter(requireContext(), childFragmentManager)
        fragmentPagerAdapter.arguments = bundle
        rootView.findViewById<ViewPager>(R.id.view_pager).adapter = fragmentPagerAdapter
        // setupWithViewPager creates the tabs from the adapter's pages, so the adapter must be set
        // first.
        rootView.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(rootView.findViewById<ViewPager>(R.id.view_pager))
        // The tab strip and the pager are both moved to index 2, so the third tab is highlighted
        // and shown when the screen opens.
        rootView.findViewById<TabLayout>(R.id.tabs).setScrollPosition(2, 0.0f, true, true)
        rootView.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(2)
        // Styling runs last, over the whole inflated tree.
        ViewStyler.applyStyle(rootView as ViewGroup, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

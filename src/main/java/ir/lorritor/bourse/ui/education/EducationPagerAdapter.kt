package ir.lorritor.bourse.ui.education

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The tabs of EducationTabsFragment: 0 the option articles, 1 the latest articles, 2 the root
 * categories (the default tab).
 */
class EducationPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    private val titles = arrayOf("آپشن", "جدیدترین", "دسته‌بندی‌ها")

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> EducationArticlesFragment().apply {
            arguments = Bundle().apply {
                putString("category_id", "")
                putBoolean("option", true)
            }
        }
        1 -> EducationLatestArticlesFragment()
        else -> EducationCategoriesFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = titles.size
}

package ir.lorritor.bourse.ui.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.lorritor.bourse.ui.IndustriesInfoFragment
import ir.lorritor.bourse.ui.InfoFragment

/**
 * The market home tabs of HomeFragment, laid out right to left: the last page (the total index of
 * the bourse) is the one HomeFragment opens on. Each index page is an InfoFragment that asks the
 * server for the summary of its bazar.
 */
class SectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    private val bazars = arrayOf("شاخص قيمت (هم وزن)", "شاخص كل (هم وزن)", "شاخص كل فرابورس", "شاخص كل")
    private val titles = arrayOf("صنایع", "قیمت هم وزن", "هم وزن", "فرابورس", "بورس")

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return IndustriesInfoFragment()
        }
        val fragment = InfoFragment()
        val bundle = Bundle()
        bundle.putString("bazar", bazars[position - 1])
        bundle.putInt("index", 4 - position)
        bundle.putBoolean("has_title", true)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = titles.size
}

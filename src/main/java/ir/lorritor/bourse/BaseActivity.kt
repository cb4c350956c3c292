/*
 * Base for activities that share toolbar setup and font styling. Call initToolbar once the content
 * view containing include_toolbar is set: it installs the toolbar as the action bar and makes its
 * title scroll as an endless marquee.
 */
package ir.lorritor.bourse

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class BaseActivity : AppCompatActivity() {

    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.include_toolbar)
        setSupportActionBar(toolbar)

        // Reaches Toolbar's private title field by reflection. If the field is missing or
        // inaccessible, the title keeps its default look.
        try {
            val titleView = toolbar.javaClass.getDeclaredField("mTitleTextView")
            titleView.isAccessible = true
            val mTitleTextView = titleView[toolbar] as TextView
            mTitleTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
            mTitleTextView.isFocusable = true
            mTitleTextView.isFocusableInTouchMode = true
            mTitleTextView.requestFocus()
            mTitleTextView.setSingleLine(true)
            mTitleTextView.isSelected = true
            mTitleTextView.marqueeRepeatLimit = -1
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
    }

    /**
     * Get a view group and set font face type for all children view of it
     *
     * @param viewGroup the view group
     */
    fun setFont(viewGroup: ViewGroup) {
        Helpers.Factory.applyFontToViewGroup(viewGroup)
    }
}

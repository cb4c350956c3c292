package ir.tapsell.plus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import ir.lorritor.bourse.adapters.SocialCategoryDropdownAdapter
import ir.lorritor.bourse.databinding.PopupSocialBinding

/**
 * Popup menu of PopupMenuItem entries shown under anchor as soon as it is built; width, height and yOffset
 * are in dp. setOnItemSelectedListener sets the listener that receives the chosen entry.
 */
class PopupMenuWindow(
    context: Context,
    anchor: View,
    width: Int,
    height: Int,
    items: List<PopupMenuItem>,
    yOffset: Int = 0
) : PopupWindow(context) {
    private val adapter = SocialCategoryDropdownAdapter(items)

    init {
        val density = context.resources.displayMetrics.density
        val binding = PopupSocialBinding.inflate(LayoutInflater.from(context))
        binding.rvCategory.layoutManager = LinearLayoutManager(context)
        binding.rvCategory.adapter = adapter
        contentView = binding.root
        this.width = (width * density).toInt()
        this.height = (height * density).toInt()
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAsDropDown(anchor, 0, (yOffset * density).toInt())
    }

    fun setOnItemSelectedListener(listener: SocialCategoryDropdownAdapter.OnCategorySelectedListener) {
        adapter.setCategorySelectedListener(listener)
    }
}

/*
 * Shows a fixed list of PopupMenuItem entries as rows with an icon and a title, and reports a
 * tapped row to at most one listener. Rows are inflated from social_popup_row and filled in
 * onBindViewHolder. The listener field is read when a click happens, so a listener set after
 * binding still gets clicks, and a null listener makes clicks do nothing.
 */
package ir.lorritor.bourse.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.tapsell.plus.PopupMenuItem

class SocialCategoryDropdownAdapter(private val categories: List<PopupMenuItem>) :
    RecyclerView.Adapter<SocialCategoryDropdownAdapter.CategoryViewHolder>() {
    private var categorySelectedListener: OnCategorySelectedListener? = null

    interface OnCategorySelectedListener {
        fun onCategorySelected(position: Int, category: PopupMenuItem?)
    }

    fun setCategorySelectedListener(listener: OnCategorySelectedListener?) {
        this.categorySelectedListener = listener
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per inflated row. Both ids must exist in social_popup_row, because a
         * missing view fails when this non-null field is assigned.
         */
        var tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        var ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_popup_row, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]

        holder.ivIcon.setImageResource(category.icon)
        holder.tvCategory.setText(category.title)

        // The position and item reported are the ones captured when this row was last bound.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
            if (this.categorySelectedListener != null) {
                categorySelectedListener!!.onCategorySelected(
                    position,
                    category
                )
            }
        })

        // Selected category is highlighted in red
        if (category.isDestructive) {
            holder.tvCategory.setTextColor(Color.parseColor("#F23C31"))
        } else {
            // Both branches set a colour because recycled rows keep the last colour given. Without
            // this branch, a reused row that had category.isDestructive set would stay red.
            holder.tvCategory.setTextColor(
                ContextCompat.getColor(
                    holder.tvCategory.getContext(),
                    R.color.colorTextBlack
                )
            )
        }

        Helpers.Factory.applyFontToView(holder.tvCategory)
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return categories.size
    }
}

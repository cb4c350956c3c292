/*
 * Fills a grid with one cell per EducationCategory in the given list and turns a tap on a cell
 * into a navigation. onCreateViewHolder inflates the education_category_grid layout and caches its
 * views in a view holder. onBindViewHolder copies a row's title, image and unseen count into those
 * views and attaches a listener that carries the row and this adapter. The companion's onRowClick
 * then uses the adapter's NavController to open a chat, a sub-category list or an article list,
 * depending on the row.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.EducationApi.EducationCategory

import java.util.ArrayList

/**
 * The list is held by reference and read by position on each bind, so changes to it reach the
 * screen only after the adapter is notified; the NavController is kept for onRowClick.
 */
@Suppress("SameParameterValue")
class EducationCategoriesAdapter(
    private val myDataset: ArrayList<EducationCategory>,
    private val navController: NavController
) :
    RecyclerView.Adapter<EducationCategoriesAdapter.GeneralSignalCategoryViewHolder>() {

    /**
     * Assigned from the parent on every onCreateViewHolder call; because it is lateinit, reading
     * it before the first holder is created throws.
     */
    private lateinit var context: Context

    /**
     * Looks up the four views once per inflated cell, so binding a recycled cell does not repeat
     * findViewById.
     */
    inner class GeneralSignalCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        var img: ImageView = itemView.findViewById(R.id.img)
        var txtUnseenCount: TextView = itemView.findViewById(R.id.txt_unseen_count)
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: GeneralSignalCategoryViewHolder, position: Int) {
        val row = myDataset[position]
        holder.txtTitle.text = row.title
        // Holders are recycled, so the blank-URL branch cancels any pending Picasso load for this
        // ImageView and clears it; otherwise an earlier row's image could still arrive and show
        // here.
        if (row.image_url.isNotBlank())
            Picasso.get().load(row.image_url).into(holder.img)
        else {
            Picasso.get().cancelRequest(holder.img)
            holder.img.setImageDrawable(null)
        }

        // A count of 0 or less hides the badge with INVISIBLE rather than GONE, so it keeps its
        // space and every cell lays out the same; a count of 3 shows "3" followed by the fixed
        // text.
        if (row.unseen_count > 0) {
            holder.txtUnseenCount.text = "${row.unseen_count} آموزش جدید"
            holder.txtUnseenCount.visibility = View.VISIBLE
        } else
            holder.txtUnseenCount.visibility = View.INVISIBLE

        // A new listener is set on every bind and replaces the one from the holder's previous row,
        // so a tap always refers to the row now shown.
        holder.container.setOnClickListener(ClickDispatcher7(18, row, this))

        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
        Helpers.applyFontToView(holder.txtTitle)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneralSignalCategoryViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.education_category_grid, parent, false)
        return GeneralSignalCategoryViewHolder(view)
    }

    companion object {
        // A row's tap (ClickDispatcher7 case 18).
        @JvmStatic
        fun onRowClick(row: EducationCategory, adapter: EducationCategoriesAdapter, view: View) {
            // The checks run in order: a non-null users wins even when is_parent is true, then
            // is_parent opens sub-categories, and anything else opens articles.
            if (row.users != null) {
                val bundle = Bundle()
                bundle.putString("id", row.users!!.tag)
                bundle.putString("title", row.users!!.title)
                bundle.putBoolean("users_education", true)
                bundle.putString("users_education_tag", row.users!!.tag)
                bundle.putString("users_education_message", row.users!!.message)
                bundle.putBoolean("users_education_open", row.users!!.open)
                adapter.navController.navigate(R.id.navigation_chat, bundle)
            } else if (row.is_parent) {
                val bundle = Bundle()
                // The id goes in with putSerializable under parent_id here and under category_id
                // below, so the two destinations read different keys.
                bundle.putSerializable("parent_id", row._id)
                bundle.putString("title", row.title)
                adapter.navController.navigate(R.id.navigation_education_categories, bundle)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("category_id", row._id)
                bundle.putString("title", row.title)
                adapter.navController.navigate(R.id.navigation_education_articles, bundle)
            }
            // Runs after whichever of the three navigations was taken, logging the row's title.
            Helpers.logEvent("Education Categories", "Category", row.title)
        }
    }
}

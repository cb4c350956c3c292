/*
 * Lists education articles from the given ArrayList, showing per row a title, a truncated
 * description, a date, an optional author, an image, and unseen and membership markers. Each row
 * tap goes to onArticleClick. For a membership article, a user without an active membership is
 * sent to the membership screen with a source argument and shown a snackbar. Every other tap opens
 * the article web view with its title, URL, id and seen flag. The dataset is read directly, so
 * whoever changes it must notify the adapter.
 */
package ir.lorritor.bourse.adapters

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
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.EducationApi

class EducationArticlesAdapter(
    private val myDataset: ArrayList<EducationApi.EducationArticle>,
    private val navController: NavController
) : RecyclerView.Adapter<EducationArticlesAdapter.GeneralSignalCategoryViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    private var context: Context? = null
    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GeneralSignalCategoryViewHolder, position: Int) {
        val item = myDataset[position]
        holder.txtTitle.text = item.title
        // The ellipsis is appended whatever the length of desc.
        holder.txtDesc.text = item.desc + "..."
        holder.txtDate.text = item.getFormattedCreatedDate()
        // Shown only for a non-null, non-blank author; otherwise it is GONE, so a recycled row
        // drops the previous article's author.
        if (item.author != null && !item.author.isBlank()) {
            holder.txtAuthor.text = "نویسنده: ${item.author}"
            holder.txtAuthor.visibility = View.VISIBLE
        }
        else
            holder.txtAuthor.visibility = View.GONE

        // A blank URL first cancels any pending Picasso load for this reused ImageView, so an
        // earlier article's image can't arrive late. It then clears the image.
        if(!item.image_url.isBlank())
            Picasso.get().load(item.image_url).into(holder.img)
        else {
            Picasso.get().cancelRequest(holder.img)
            holder.img.setImageDrawable(null)
        }

        // Each marker's visibility is set in both branches because holders are reused across
        // articles.
        if (!item.seen)
            holder.txtNotSeen.visibility = View.VISIBLE
        else
            holder.txtNotSeen.visibility = View.GONE

        if(item.membership)
            holder.txtMembership.visibility = View.VISIBLE
        else
            holder.txtMembership.visibility = View.GONE

        // A fresh listener on each bind captures the current item and holder, so a tap acts on the
        // article now shown.
        holder.container.setOnClickListener { onArticleClick(item, this, holder, it) }

        // Runs on every bind; the title gets its own applyFontToView call after the group pass.
        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup)
        Helpers.Factory.applyFontToView(holder.txtTitle)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GeneralSignalCategoryViewHolder {
        this.context = parent.context
        // Create a new view.
        return GeneralSignalCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.education_article_row, parent, false)
        )
    }

    /**
     * Looks up every row view once per holder, so binding does no findViewById calls.
     */
    inner class GeneralSignalCategoryViewHolder : RecyclerView.ViewHolder {

        var container: ConstraintLayout

        var txtTitle: TextView

        var txtDesc: TextView

        var txtDate: TextView

        var txtAuthor: TextView

        var img: ImageView

        var txtNotSeen: TextView

        var txtMembership: TextView

        constructor(itemView: View) : super(itemView) {
            container = itemView.findViewById<ConstraintLayout>(R.id.container)
            txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
            txtDesc = itemView.findViewById<TextView>(R.id.txt_desc)
            txtDate = itemView.findViewById<TextView>(R.id.txt_date)
            txtAuthor = itemView.findViewById<TextView>(R.id.txt_author)
            img = itemView.findViewById<ImageView>(R.id.img)
            txtNotSeen = itemView.findViewById<TextView>(R.id.txt_not_seen)
            txtMembership = itemView.findViewById<TextView>(R.id.txt_membership)
        }
    }

    companion object {
        // An article's tap (also run by ClickHandler2 mode 5).
        fun onArticleClick(item: EducationApi.EducationArticle, adapter: EducationArticlesAdapter, holder: GeneralSignalCategoryViewHolder, view: View) {
            // with(adapter) gives this static method access to the adapter's private
            // navController.
            with(adapter) {
                // Non-membership articles skip the gate. For membership ones, AppState.currentUser
                // must be set, since !! throws on null.
                if(item.membership) {
                    val currentUser = AppState.currentUser!!
                    if (!currentUser.hasActiveMembership()) {
                        val bundle = Bundle()
                        bundle.putString("source", "Education Article")

                        // Navigates with source "Education Article", then shows the snackbar on
                        // the row, logs the event and returns without opening the article.
                        navController.navigate(R.id.navigation_membership, bundle)

                        SnackbarHelper.showMessage(
                            holder.container,
                            "برای مشاهده این آموزش باید اشتراک خریداری نمایید"
                        )

                        Helpers.Factory.logEvent("Education Article Membership Alert")

                        return
                    }
                }

                // Web view arguments: title, page_url under "url", _id under "article_id" stored
                // as Serializable, and seen.
                val bundle = Bundle().apply {
                    putString("title", item.title)
                    putString("url", item.page_url)
                    putSerializable("article_id", item._id)
                    putBoolean("seen", item.seen)
                }

                navController.navigate(R.id.navigation_education_webview, bundle)

                // Logged only on the path that opens the article, with "Article" and the title as
                // extra arguments.
                Helpers.Factory.logEvent("Education Article", "Article", item.title)
            }
        }
    }
}

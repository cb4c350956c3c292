/*
 * Binds a list of LetterApi.Letter items into RecyclerView rows showing title, publish date,
 * symbol and company name. onCreateViewHolder stores the parent's context in a shared field, and
 * onBindViewHolder then uses it for date formatting, colors, toasts and launching browsers.
 * isCaptial picks one of two row layouts for the whole list. Tapping the symbol or company name
 * navigates through navController, and tapping the title opens the letter's page on codal.ir.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.CodalRowBinding
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.LetterApi

class CodalAdapter(
    private val myDataset: ArrayList<LetterApi.Letter>,
    private val navController: NavController,
    private val isCaptial: Boolean
) : RecyclerView.Adapter<CodalAdapter.CodalViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so reading it before any holder has been created throws
     * UninitializedPropertyAccessException; it holds the last parent's context.
     */
    private lateinit var context: Context

    class CodalViewHolder(val binding: CodalRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: CodalViewHolder, position: Int) {
        val b = myDataset[position]

        holder.binding.txtTitle.text = b.Title


        // When getPublishDate() is null, PublishDateTime is shown as-is in both date views.
        if (b.getPublishDate() != null) {
            // The non-null check above is what lets the !! pass; the date is fetched and formatted
            // again for each of the two views.
            holder.binding.txtDate.text = Helpers.Factory.formatDateTimeSpannable(this.context, b.getPublishDate()!!)
            holder.binding.txtDateTop.text = Helpers.Factory.formatDateTimeSpannable(this.context, b.getPublishDate()!!)
        } else {
            holder.binding.txtDate.text = b.PublishDateTime
            holder.binding.txtDateTop.text = b.PublishDateTime
        }

        holder.binding.txtName.text = b.Symbol
        holder.binding.txtFname.text = "(${b.CompanyName})"
        // Asks both name views to be measured again after their text has changed.
        holder.binding.txtName.requestLayout()
        holder.binding.txtFname.requestLayout()

        // With isCaptial true, the date sits at the top beside the symbol and company name;
        // otherwise only the lower date and the title show.
        if (isCaptial) {
            holder.binding.txtDate.visibility = View.GONE
            holder.binding.txtDateTop.visibility = View.VISIBLE
            holder.binding.txtName.visibility = View.VISIBLE
            holder.binding.txtFname.visibility = View.VISIBLE
        }
        else
        {
            holder.binding.txtDate.visibility = View.VISIBLE
            holder.binding.txtDateTop.visibility = View.GONE
            holder.binding.txtName.visibility = View.GONE
            holder.binding.txtFname.visibility = View.GONE
            // Copies the container's current constraints, sets the title's top margin to zero and
            // writes them back, so the title moves up into the space left by the hidden top row.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.binding.container)
            constraintSet.setMargin(R.id.txt_title, ConstraintSet.TOP, 0)
            constraintSet.applyTo(holder.binding.container)
        }

        // Symbol and company name share identical navigation, so a tap on either gives the same
        // destination.
        holder.binding.txtName.setOnClickListener {
            val bundle = Bundle()
            // Both name views open the same screen with an empty id, and b.Symbol as the title.
            bundle.putString("id", "")
            bundle.putString("title", b.Symbol)

            navController.navigate(R.id.navigation_instrument, bundle)
        }

        holder.binding.txtFname.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", "")
            bundle.putString("title", b.Symbol)

            navController.navigate(R.id.navigation_instrument, bundle)
        }

        // The link is the host string with b.Url appended directly, so b.Url must start with a
        // slash or the host and path run together.
        holder.binding.txtTitle.setOnClickListener {
            val builder = CustomTabsIntent.Builder()

            builder.setToolbarColor(ContextCompat.getColor(this.context, R.color.colorWhite))
            builder.setSecondaryToolbarColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.colorWhite
                )
            )
            builder.setNavigationBarColor(ContextCompat.getColor(this.context, R.color.colorWhite))
            builder.enableUrlBarHiding()
            builder.setShowTitle(true)

            val customTabsIntent = builder.build()
            // Prefer Chrome, then any custom tabs browser, then a plain view intent
            try {
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(this.context, Uri.parse("https://www.codal.ir" + b.Url))
            } catch (e: Exception) {
                try {
                    // Clearing the package removes the Chrome restriction, so the custom tab may
                    // open in any browser that supports it.
                    customTabsIntent.intent.setPackage(null)
                    customTabsIntent.launchUrl(this.context, Uri.parse("https://www.codal.ir" + b.Url))
                } catch (e1: Exception) {
                    try {
                        val url = "https://www.codal.ir" + b.Url
                        // The last attempt is a plain view intent started from the adapter's
                        // stored context.
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        this.context.startActivity(i)
                    } catch (e2: Exception) {
                        // Reached only when all three launch attempts have thrown.
                        Helpers.Factory.showToast(
                            this.context,
                            "مرورگری برای نمایش کدال نصب نیست!"
                        )
                    }
                }
            }
        }

        // Fonts are applied on every bind, and the bold font for txtName is set after the whole
        // row has been given its font.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodalViewHolder {
        this.context = parent.context
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = CodalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CodalViewHolder(binding)
    }
}

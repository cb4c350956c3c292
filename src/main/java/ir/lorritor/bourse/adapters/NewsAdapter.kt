/*
 * Binds a list of news items to RecyclerView rows and opens a tapped item's link in a browser.
 * onCreateViewHolder inflates each row and stores the parent's context. onBindViewHolder and
 * openNewsLink both read that context later, so no row may be bound or tapped before a holder has
 * been created. Every row shows an item's text and date, except position 3, which becomes a native
 * ad slot when AdsHub allows one. Taps go to openNewsLink, which tries a Chrome custom tab, then
 * any custom tab handler, then a plain view intent, and finally shows a toast.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.NewsApi
import ir.lorritor.bourse.databinding.NewsRowBinding

/**
 * showDesc defaults to true. When it is false, every bound news row hides its description view.
 */
class NewsAdapter(private val myDataset: ArrayList<NewsApi.News>, private val navController: NavController, private val showDesc:Boolean = true) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {
    /**
     * This is overwritten on each onCreateViewHolder call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class NewsViewHolder(val binding: NewsRowBinding) : RecyclerView.ViewHolder(binding.root){
    }

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news=myDataset[position]
        // Fonts are applied on each bind rather than once at inflation.
        Helpers.Factory.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtTitle,false)
            // Only the fourth row (index 3) can become an ad slot, so a list with fewer than four
            // items never requests an ad.
            if(position==3){
                if (AdsHub.canShowNewsAd()) {

                    // Once the ad loads, the callback shows the card. On error, the card stays
                    // hidden.
                    AdsHub.loadNativeBanner(context,holder.binding.adTapsell, holder.binding.adiveryWrapper,object: AdsHub.AdCallback{
                        override fun onAdLoaded() {
                            holder.binding.card.visibility = View.VISIBLE
                        }
                        override fun onError(message: String) {
                            holder.binding.card.visibility = View.GONE
                        }
                    })

                    // The card stays hidden until the ad reports that it has loaded
                    holder.binding.card.visibility = View.GONE
                    // While the slot holds an ad, the container is hidden, so the news item at
                    // index 3 is not shown at all.
                    holder.binding.container.visibility = View.GONE
                    holder.binding.adTapsell.visibility = View.GONE
                    holder.binding.adiveryWrapper.visibility = View.GONE
                    // Returning here skips the description toggle and the click listener that are
                    // set further down for this row.
                    return
                }
                else{
                    // When no ad may be shown, index 3 is bound like any other row. This includes
                    // setting the ad views back to GONE, because this holder may have served as
                    // the ad slot earlier.
                    holder.binding.card.visibility = View.VISIBLE
                    holder.binding.container.visibility = View.VISIBLE
                    holder.binding.adTapsell.visibility = View.GONE
                    holder.binding.adiveryWrapper.visibility = View.GONE
                    holder.binding.txtTitle.text = news.title
                    holder.binding.txtDescription.text = news.description
                    holder.binding.txtSource.text = news.source_title
                    holder.binding.txtDate.text =  Helpers.Factory.formatDateTimeSpannable(context,news.pub_date)
                    holder.binding.txtTitle.requestLayout()
                    holder.binding.txtDescription.requestLayout()
                    holder.binding.txtSource.requestLayout()
                    holder.binding.txtDate.requestLayout()
                }


            }else {
                // Every visibility is set explicitly because a recycled holder may still carry the
                // hidden state left by the ad branch.
                holder.binding.card.visibility = View.VISIBLE
                holder.binding.container.visibility = View.VISIBLE
                holder.binding.adTapsell.visibility = View.GONE
                holder.binding.adiveryWrapper.visibility = View.GONE
                holder.binding.txtTitle.text = news.title
                holder.binding.txtDescription.text = news.description
                holder.binding.txtSource.text = news.source_title
                holder.binding.txtDate.text = Helpers.Factory.formatDateTimeSpannable(context, news.pub_date)
                holder.binding.txtTitle.requestLayout()
                holder.binding.txtDescription.requestLayout()
                holder.binding.txtSource.requestLayout()
                holder.binding.txtDate.requestLayout()
            }

        if(showDesc)
            holder.binding.txtDescription.visibility = View.VISIBLE
        else
            holder.binding.txtDescription.visibility = View.GONE

        // The lambda captures the item bound at this moment, so a tap opens that row's current
        // news link.
        holder.binding.container.setOnClickListener { openNewsLink(this, news, it) }
    }

        override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder {
            // Every later bind and every link opening uses the context stored by the most recently
            // created holder.
            context = parent.context
        val binding = NewsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    companion object {
        // A row's tap (also run by IndexedClickListener selector 19): opens the news link.
        fun openNewsLink(adapter: NewsAdapter, news: NewsApi.News, view: View) {
            // with(adapter) gives this companion function access to the adapter's private context,
            // which onCreateViewHolder sets.
            with(adapter) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorWhite))
                builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorWhite))
                builder.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorWhite))
                builder.enableUrlBarHiding()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()

                try {
                    // Pinning the package to Chrome makes launchUrl throw when Chrome cannot
                    // handle the intent, which moves control to the next fallback.
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    customTabsIntent.launchUrl(context, Uri.parse(news.link))

                } catch (e: Exception) {
                    try {
                        // در صورت خطا، سعی می‌کنیم با مرورگر پیش‌فرض باز کنیم
                        customTabsIntent.intent.setPackage(null) // حذف محدودیت مرورگر
                        // With the package cleared, the system chooses any app that can handle the
                        // custom tab intent.
                        customTabsIntent.launchUrl(context, Uri.parse(news.link))
                    } catch (e: Exception) {
                        try {
                            // شروع اینتنت برای باز کردن URL
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(news.link)
                            // A plain ACTION_VIEW intent is the last attempt. If it also fails,
                            // the user sees a toast and nothing opens.
                            context.startActivity(intent)
                        }catch (e: Exception) {
                            // در صورت عدم موفقیت، یک پیام به کاربر نمایش دهید.
                                    Helpers.Factory.showToast(context,"مرورگری برای نمایش خبر نصب نیست!")
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows search results and saved search history in a RecyclerView, giving each row a market label
 * and sending taps to the symbol screen. onCreateViewHolder stores the parent's Context, which
 * openSymbol later casts to an Activity to hide the keyboard, so a row must be created before any
 * tap is handled. A tap records the item through BrokerPrefs.addSearchHistory and then navigates.
 * The delete icon is shown only on history rows and removes the item both from BrokerPrefs and
 * from the mutable list the caller passed in.
 */
package ir.lorritor.broker.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BrokerSearchRowBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.broker.BrokerPrefs
import ir.tapsell.plus.BrokerSymbolSearchResult

class SearchAdapter(
    private val myDataset: MutableList<BrokerSymbolSearchResult>,
    private val navController: NavController
) : RecyclerView.Adapter<SearchAdapter.SearchResultViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent view; reading it before any view holder has
     * been created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class SearchResultViewHolder(val binding: BrokerSearchRowBinding) : RecyclerView.ViewHolder(binding.root)

    // Maps a market code to its Persian display name
    private fun getMarketName(marketName: String?): String {
        if (marketName.isNullOrBlank()) return ""
        /**
         * Codes missing from the table fall back to the raw code through the elvis operator, so a
         * code such as ETFBond still reaches the prefix checks below.
         */
        val name = when (marketName) {
            "Exchange" -> "بورس"
            "FaraBourse" -> "فرابورس"
            "ETFStock" -> "صندوق سهامی"
            "ETFFix" -> "صندوق ثابت"
            "BourseKala" -> "بورس کالا"
            "BourseKalaGovahi" -> "گواهی بورس کالا"
            "TSEFuture" -> "آتی"
            "BuyOption" -> "اختیار خرید"
            "SellOption" -> "اختیار فروش"
            "Bond" -> "مرابحه"
            "FaraPaye" -> "فرابورس پایه"
            else -> null
        } ?: marketName
        /**
         * A code that only starts with BourseKalaGovahi, such as BourseKalaGovahiX, still gets the
         * certificate label through this prefix test.
         */
        val based = if (name.startsWith("BourseKalaGovahi")) "گواهی بورس کالا" else name
        /**
         * Any remaining ETF-prefixed code, such as ETFMixed, collapses to the generic fund label;
         * exact matches like ETFStock were already translated above and no longer start with ETF.
         */
        return if (based.startsWith("ETF")) "صندوق" else based
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = myDataset[position]
        holder.binding.txtName.text = item.a
        holder.binding.txtFname.text = getMarketName(item.e)
        holder.binding.constraintName.setOnClickListener { openSymbol(this, holder, item, it) }
        holder.binding.imgDelete.setOnClickListener {
            // position is captured when the row is bound, so the removal is skipped if that index
            // now lies past the end of the list.
            if (myDataset.size > position) {
                BrokerPrefs.removeSearchHistory(item)
                myDataset.removeAt(position)
                notifyItemRemoved(position)
                // Rebinding every row from position onward replaces the delete listeners, so each
                // row that moved up by one captures its new index.
                notifyItemRangeChanged(position, myDataset.size)
            }
        }
        // Only items whose d equals "history" show the history and delete icons; every other row
        // hides both, which also clears icons left over from a recycled history row.
        if (item.d == "history") {
            holder.binding.imgHistory.visibility = View.VISIBLE
            holder.binding.imgDelete.visibility = View.VISIBLE
        } else {
            holder.binding.imgHistory.visibility = View.GONE
            holder.binding.imgDelete.visibility = View.GONE
        }

        Helpers.applyFontToViewGroup(holder.binding.root)
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        context = parent.getContext()
        val binding = BrokerSearchRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchResultViewHolder(binding)
    }

    companion object {
        // The row's tap (also run by SharedClickListener kind 5).
        @JvmStatic
        fun openSymbol(adapter: SearchAdapter, holder: SearchResultViewHolder, item: BrokerSymbolSearchResult, view: View) {
            with(adapter) {
                // context is the one captured in onCreateViewHolder; if the RecyclerView was not
                // inflated with an Activity context, this cast throws ClassCastException.
                Helpers.hideKeyboard(context as Activity, holder.binding.root)
                BrokerPrefs.addSearchHistory(item)
                val bundle = Bundle()
                bundle.putString("id", item.c)
                bundle.putString("title", item.a)
                navController.navigate(R.id.navigation_symbol, bundle)
            }
        }
    }
}

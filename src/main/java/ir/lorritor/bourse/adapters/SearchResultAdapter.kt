/*
 * Shows instrument search results in a RecyclerView, each row holding a display name and fname,
 * with the history icon and delete button shown only on rows marked as history. Tapping a row
 * records it through PrefsStore.addSearchResult, then either starts XChartActivity or navigates
 * with the NavController to the instrument destination. Deleting a history row removes it from
 * PrefsStore and from the list passed in, which this adapter changes in place and which
 * getItemCount reads. The context field is set in onCreateViewHolder, so a row must be created
 * before onRowClick can run.
 */
package ir.lorritor.bourse.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.SearchResultRowBinding
import ir.lorritor.bourse.ui.XChartActivity
import ir.tapsell.plus.InstrumentSearchApi

class SearchResultAdapter( private val myDataset: ArrayList<InstrumentSearchApi.Result>, private val navController: NavController) :
    RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder; onRowClick casts it to Activity, so a parent
     * whose context is not an Activity fails there with a ClassCastException.
     */
    private lateinit var context: Context
    class SearchResultViewHolder(val binding: SearchResultRowBinding) : RecyclerView.ViewHolder(binding.root)




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = SearchResultRowBinding.inflate(inflater, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = myDataset[position]
        holder.binding.txtName.text = item.displayName
        holder.binding.txtFname.text = item.fname
        // The adapter itself is passed so the static onRowClick can reach its context and
        // navController.
        holder.binding.constraintName.setOnClickListener { onRowClick(this, holder, item, it) }

        holder.binding.imgDelete.setOnClickListener {
            // The index is read at tap time; the check skips removal when the row has already
            // left the adapter or the index is past the end of the list.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && myDataset.size > pos){
                PrefsStore.removeSearchResult(myDataset[pos])
                myDataset.removeAt(pos)
                notifyItemRemoved(pos)
                // Rows after the removed one shift up by one index, so they are rebound from pos
                // onward.
                notifyItemRangeChanged(pos, myDataset.size)
            }

        }


        // Both branches set visibility because holders are recycled, and a reused row would
        // otherwise keep the icons of an earlier history item.
        if (item.isHistory){
            holder.binding.imgHistory.visibility = View.VISIBLE
            holder.binding.imgDelete.visibility = View.VISIBLE
        }else{
            holder.binding.imgHistory.visibility = View.GONE
            holder.binding.imgDelete.visibility = View.GONE

        }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtName,false)
    }

    companion object {
        // The row's tap (also run by SharedClickListener kind 8).
        @JvmStatic
        fun onRowClick(adapter: SearchResultAdapter, holder: SearchResultViewHolder, item: InstrumentSearchApi.Result, view: View) {
            with(adapter) {
                Helpers.hideKeyboard(context as Activity,holder.binding.root)
                // History is updated before either branch, so every row tap is recorded, including
                // taps on rows that are already history.
                PrefsStore.addSearchResult(item)

                // Index and fund rows open the chart; other rows open the instrument page
                if (item.isCurrency || item.isIndex){
                    val intent = Intent(context, XChartActivity::class.java)
                    intent.putExtra("id", item.id)
                    // If isCurrency is false, only isIndex can be true here, so that case takes its title from fname.
                    // All others use displayName.
                    intent.putExtra("title", if (!item.isCurrency) item.fname else item.displayName)
                    intent.putExtra("hide_vol", true)
                    context.startActivity(intent)
                }else{
                    // The instrument destination receives the same id as the chart path, but its
                    // title is always displayName.
                    val bundle = Bundle().apply {
                        putString("id", item.id)
                        putString("title", item.displayName)
                    }

                    navController.navigate(R.id.navigation_instrument, bundle)
                }
            }
        }
    }
}

/*
 * Shows a list of assembly instruments as table rows and, on a tap, opens the instrument screen
 * for that instrument. onCreateViewHolder inflates each row and stores the parent's context, which
 * onBindViewHolder later uses for the row colors. Rows alternate between two background colors by
 * whether their position is even or odd. A tap goes through a ClickDispatcher7 built with case 1,
 * the item and this adapter, and ends in onRowClick.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.AssemblyService.AssemblyInstrument
import ir.lorritor.bourse.databinding.AssemblyRowBinding
import kotlin.math.roundToLong

class AssemblyAdapter(
    private val myDataset: List<AssemblyInstrument>,
    private val navController: NavController
) : RecyclerView.Adapter<AssemblyAdapter.AssemblyViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before it binds a new holder, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context

    class AssemblyViewHolder(val binding: AssemblyRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssemblyViewHolder {
        context = parent.context
        val binding = AssemblyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The list lies in a sideways scroll view, which bounds no row: each row is the screen's width, so a long
        // agenda wraps within it.
        binding.root.layoutParams.width = parent.resources.displayMetrics.widthPixels
        return AssemblyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssemblyViewHolder, position: Int) {
        val item = myDataset[position]

        holder.binding.txtInstrumentName.text = item.name
        holder.binding.txtInstrumentBazar.text = "(${item.marketName})"

        holder.binding.imgStatus.setImageResource(
            Helpers.statusIconRes(
                item.state,
                item.stateCode
            )
        )

        // With enlarged fonts only the tail of the date is shown
        holder.binding.txtAssemblyDate.text =
            if (App.fontScale > 1 && item.fDate.length >= 2) item.fDate.takeLast(
                2
            ) else item.fDate
        holder.binding.txtAssemblyType.text = item.type
        holder.binding.txtAssemblyAgenda.text = item.agenda
        // P/E is shown to two decimals: 12.346 becomes 1234.6, rounds to 1235 and shows as 12.35.
        // The values -99999 and 0 show a dash instead.
        holder.binding.txtAssemblyPe.text =
            if (item.pe == -99999f || item.pe == 0f) "-" else ((item.pe * 100).roundToLong() / 100f).toString()
        // EPS shows as a whole number, and -99999 shows a dash.
        holder.binding.txtAssemblyEps.text =
            if (item.eps == -99999f) "-" else (item.eps.roundToLong()).toString()

        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (position % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2
            )
        )

        holder.binding.root.setOnClickListener(ClickDispatcher7(1, item, this))


        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
    }

    override fun getItemCount() = myDataset.size

    companion object {
        // A row's tap (ClickDispatcher7 case 1).
        @JvmStatic
        fun onRowClick(item: AssemblyInstrument, adapter: AssemblyAdapter, view: View) {
            val bundle = Bundle()
            // The instrument id and display name go to navigation_instrument under the keys "id"
            // and "title".
            bundle.putString("id", item.instrument_id)
            bundle.putString("title", item.name)

            // Uses the NavController passed to the constructor, which is why this static handler
            // takes the adapter.
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}

/*
 * Fills a RecyclerView with recent trade rows, showing the price, volume and time of each trade.
 * Data goes straight from the list item to the row views in onBindViewHolder, with formatting done
 * by Helpers.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.databinding.GoldLastTradeRowBinding
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.ExchangeApi

import java.util.Date

class LastTradeAdapter(private val myDataset: ArrayList<ExchangeApi.LastTrade>) :
    RecyclerView.Adapter<LastTradeAdapter.LastTradeViewHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class LastTradeViewHolder(val binding: GoldLastTradeRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
    }

    override fun onBindViewHolder(holder: LastTradeViewHolder, position: Int) {
        val row = myDataset[position]

        // The font is applied on every bind, not once when the holder is created.
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)

        holder.binding.txtPrice.text = Helpers.formatNumber(row.price)
        holder.binding.txtVolume.text = row.volume.toString()
        // row.time is multiplied by 1000 because Date takes milliseconds, so the value is treated
        // as seconds; for example, a time of 90 becomes Date(90000).
        holder.binding.txtDatetime.text = Helpers.formatDate(Date(row.time * 1000), "H:i:s")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastTradeViewHolder {
        context = parent.context
        val binding = GoldLastTradeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LastTradeViewHolder(binding)
    }
}

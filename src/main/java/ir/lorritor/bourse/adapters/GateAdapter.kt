/*
 * Shows each PurchaseApi.Gate in a RecyclerView row with its gateName and an image that Picasso
 * loads from imageSource. onCreateViewHolder inflates gate_row into a GateViewHolder.
 * onBindViewHolder fills that holder from the item at its position. A tap on a row sends the view,
 * its position and that item's gateUrl to the LinkClickListener given to the constructor.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.PurchaseApi
import ir.tapsell.plus.LinkClickListener

class GateAdapter(
    private val myDataset: ArrayList<PurchaseApi.Gate>,
    private val mListener: LinkClickListener
) :
    RecyclerView.Adapter<GateAdapter.GateViewHolder>() {

    private lateinit var context: Context

    /**
     * Inner so that onClick can read the adapter's myDataset. The whole row view is the click
     * target.
     */
    inner class GateViewHolder(itemView: View, private val mListener: LinkClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Runs before the view fields below are assigned, which is harmless because onClick reads
         * only the dataset and never those fields.
         */
        init {
            itemView.setOnClickListener(this)
        }

        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var imgGate: ImageView = itemView.findViewById(R.id.img_gate)

        /**
         * adapterPosition can be -1 once the holder is no longer tied to an item, so indexing may
         * throw; any exception here is caught and the tap is ignored.
         */
        override fun onClick(view: View?) {
            try {
                mListener.onLinkClick(view!!, adapterPosition, myDataset[adapterPosition].gateUrl)
            } catch (e: Exception) {

            }
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GateViewHolder, position: Int) {
        val f = myDataset[position]
        holder.txtName.text = f.gateName
        // Picasso rejects an empty or whitespace-only path, so blank sources skip loading and the
        // view is cleared.
        if (!f.imageSource.isNullOrBlank()) {
            Picasso.get().load(f.imageSource).into(holder.imgGate)
        } else {
            Picasso.get().cancelRequest(holder.imgGate)
            holder.imgGate.setImageDrawable(null)
        }
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
        Helpers.applyFontToView(holder.txtName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GateViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.gate_row, parent, false)
        return GateViewHolder(v!!, mListener)
    }

}

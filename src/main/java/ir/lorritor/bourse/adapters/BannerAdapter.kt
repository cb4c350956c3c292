/*
 * Shows a row of banner images that Picasso loads from the path strings in arrayList. A tap on any
 * banner is reported to a single listener, with that banner's image view, path and position.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.R

class BannerAdapter(var context: Context, var arrayList: ArrayList<String>) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    /**
     * Must be set, directly or through setOnItemClickListener, before any banner is tapped,
     * because a tap while it is null throws a NullPointerException.
     */
    var onBannerClickListener : OnBannerClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.banner_row,parent, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Picasso.get().load(arrayList[position]).into(holder.imageView)
        holder.itemView.setOnClickListener{
            // The position is the one captured at bind time, so the path and index match the row
            // as it was bound.
            onBannerClickListener!!.onBannerClick(holder.imageView, arrayList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.list_item_image)
    }

    fun setOnItemClickListener(onBannerClickListener: OnBannerClickListener?) {
        this.onBannerClickListener = onBannerClickListener
    }

    interface OnBannerClickListener {
        fun onBannerClick(imageView: ImageView?, path: String?, position: Int?)
    }
}

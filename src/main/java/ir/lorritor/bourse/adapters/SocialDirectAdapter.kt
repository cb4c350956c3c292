package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.SocialApi
import java.util.ArrayList

/**
 * seen and deliver are fixed for this adapter's lifetime and compared against h.time. The delivered
 * check is inclusive and the new check is strict: with deliver = 100 and seen = 100, an own
 * message with time = 100 shows as seen, but an incoming one with time = 100 is not new.
 */
class SocialDirectAdapter(

    private val myDataset: ArrayList<SocialApi.SocialDirect>,
    private val seen: Long,
    private val deliver: Long
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private var mRecyclerView: RecyclerView? = null
    private var postEditListener: SocialActions2.PostAddedListener? = null

    fun setPostEditListener(postEditListener: SocialActions2.PostAddedListener?) {
        this.postEditListener = postEditListener
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Only is_me == 1 picks the right layout; every other value, including 0 or negatives, picks the
     * left one.
     */
    override fun getItemViewType(position: Int): Int {
        val event: SocialApi.SocialDirect = myDataset.get(position)
        if (event.is_me == 1) return ViewType.VIEW_TYPE_RIGHT.ordinal
        else return ViewType.VIEW_TYPE_LEFT.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(mainHolder: RecyclerView.ViewHolder, position: Int) {
        val h: SocialApi.SocialDirect = myDataset.get(position)
        // This cast always holds because onCreateViewHolder returns a ChatViewHolder for both view
        // types.
        mainHolder as ChatViewHolder
        mainHolder.txtDate.setText(Helpers.Factory.formatDateShort(h.timeAsDate))
        mainHolder.txtMessage.setText(h.text)
        // Holders are recycled, so the status icon and new marker are reset before the conditions
        // below may override them.
        mainHolder.imgStatus.setImageResource(R.drawable.social_direct_sent)
        // Own messages already delivered are shown as seen
        if (h.is_me == 1 && h.time <= deliver) mainHolder.imgStatus.setImageResource(
            R.drawable.social_direct_seen
        )
        mainHolder.imgNew.setVisibility(View.GONE)
        // Incoming messages newer than the last seen time are marked as new
        if (h.is_me != 1 && h.time > seen) mainHolder.imgNew.setVisibility(View.VISIBLE)
        Helpers.Factory.applyFontToViewGroup(mainHolder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.getContext()
        if (viewType == ViewType.VIEW_TYPE_RIGHT.ordinal) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.social_direct_right_row, parent, false)
            return ChatViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.social_direct_left_row, parent, false)
            return ChatViewHolder(v)
        }
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout
        var txtMessage: TextView
        var imgStatus: ImageView
        var txtDate: TextView
        var imgNew: ImageView

        init {
            container = itemView.findViewById(R.id.container)
            txtMessage = itemView.findViewById(R.id.txt_message)
            imgStatus = itemView.findViewById(R.id.img_status)
            txtDate = itemView.findViewById(R.id.txt_date)
            imgNew = itemView.findViewById(R.id.img_new)
        }
    }

    enum class ViewType {
        VIEW_TYPE_RIGHT,
        VIEW_TYPE_LEFT
    }
}

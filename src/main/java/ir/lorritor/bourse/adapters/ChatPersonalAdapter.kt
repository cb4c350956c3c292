/*
 * Binds Chat items to grid cells that show either the item's image, loaded with Picasso, or its
 * text when the image is null or blank. A tap passes the bound position to showListView. A long
 * press reaches handleLongClick, which calls showPreview and sets a BooleanHolder made for that
 * bind. The touch listener reads the same holder, so the release or cancel that follows calls
 * hidePreview. The context is captured in onCreateViewHolder and used later in onBindViewHolder.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi.Chat
import ir.lorritor.bourse.databinding.ChatPersonalGridBinding
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.AdapterLongClickListener
import ir.tapsell.plus.SerializableHolders

class ChatPersonalAdapter(
        private val myDataset: ArrayList<Chat>,
        private val navController: NavController,
        private val showListView: ((Int) -> Unit)? = null,
        private val showPreview: ((Int) -> Unit)? = null,
        private val hidePreview: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<ChatPersonalAdapter.ChatViewHolder>() {
    class ChatViewHolder(val binding: ChatPersonalGridBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Lateinit and set from the parent in onCreateViewHolder; RecyclerView creates a holder before
     * binding it, so the placeholder set-up can read it.
     */
    private lateinit var context: Context
    override fun getItemCount(): Int = myDataset.size
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = myDataset[position]
        if (!item.image.isNullOrBlank()) {
            holder.binding.img.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden view's space in the cell.
            holder.binding.txtText.visibility = View.INVISIBLE
            var creator = Picasso.get()
                    .load(item.image)
            // The placeholder goes onto the request builder before into() starts the load; the
            // returned builder replaces creator.
            creator = ScreenHelpers.setPlaceholderFromResource(
                    context,
                    R.drawable.placeholder,
                    creator
            )
            creator.into(holder.binding.img)
        } else {
            holder.binding.img.visibility = View.INVISIBLE
            holder.binding.txtText.visibility = View.VISIBLE
            holder.binding.txtText.text = item.text
        }
        holder.binding.root.setOnClickListener {
            showListView?.invoke(position)
        }
        // Set while a long-press preview is shown, so the release can hide it
        val isShowingPreview = SerializableHolders.BooleanHolder()
        // Listeners are replaced on every bind, so position is always the item now shown, and a
        // recycled view gets a fresh holder instead of another item's preview state.
        holder.binding.root.setOnLongClickListener(AdapterLongClickListener(this, position, isShowingPreview, 0))
        // Returning false lets taps and long presses reach the normal handlers; only the release
        // or cancel that ends a shown preview is consumed with true.
        holder.binding.root.setOnTouchListener { _, motionEvent ->
            if (isShowingPreview.value) {
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        isShowingPreview.value = false
                        hidePreview?.invoke(position)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        context = parent.context
        return ChatViewHolder(
                ChatPersonalGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    companion object {
        @JvmStatic
        fun handleLongClick(adapter: ChatPersonalAdapter, position: Int, isShowingPreview: SerializableHolders.BooleanHolder, view: View): Boolean {
            // with(adapter) reaches the private showPreview; returning true marks the long click
            // as handled.
            return with(adapter) {
                showPreview?.invoke(position)
                isShowingPreview.value = true
                true
            }
        }
    }
}

/*
 * Backs a RecyclerView that edits a story poll's options, where myDataset holds the option entries
 * followed by one trailing entry that is drawn as the add-option row instead of being edited.
 * onBindViewHolder sets each row's background, visible controls and click handlers from its
 * position. Each holder's TextWatcher writes typed text straight into the shared myDataset entry
 * at the position it tracks. Adding inserts before the trailing entry, removing deletes by bound
 * position, and selecting marks one entry, each followed by the notify call that makes rows
 * rebind. The companion functions are the static entry points that the click dispatchers route
 * taps to.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.ui.social.StoryRepository.RefreshListener
import ir.tapsell.plus.SocialApi

class SocialStoryCreatePollOptionAdapter(
    private val myDataset: ArrayList<SocialApi.StoryPollOption>,
    private val root: View,
    private val navController: NavController,
    private val isQuestionMode: Boolean = false,
) :
    RecyclerView.Adapter<SocialStoryCreatePollOptionAdapter.BuySignalViewHolder>() {
    private var optionChangedListener: RefreshListener? = null
    /**
     * Public flag that selectRow raises and a main-looper callback lowers 1000 ms later.
     */
    var checking = false

    fun setOptionChangedListenerListener(optionChangedListener: RefreshListener?) {
        this.optionChangedListener = optionChangedListener
    }

    /**
     * One watcher per holder, reused whenever the holder is rebound. Its position must be
     * retargeted on every bind, because onTextChanged writes into myDataset[position] on each
     * keystroke and also when setText runs.
     */
    class MyCustomEditTextListener(var myDataset: ArrayList<SocialApi.StoryPollOption>) : TextWatcher {
        var position = 0
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            myDataset[position].text = charSequence.toString()
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int,
        ) {
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    inner class BuySignalViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout
        var imgCheck: ImageView
        var editOption: EditText
        var imgDelete: ImageView
        var txtNewOption: TextView
        var myCustomEditTextListener: MyCustomEditTextListener

        init {
            myCustomEditTextListener = MyCustomEditTextListener(myDataset)
            container = itemView.findViewById(R.id.container)
            imgCheck = itemView.findViewById(R.id.img_check)
            editOption = itemView.findViewById(R.id.edit_option)
            imgDelete = itemView.findViewById(R.id.img_delete)
            txtNewOption = itemView.findViewById(R.id.txt_new_option)
            editOption.addTextChangedListener(myCustomEditTextListener)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val dataSet = myDataset[position]

        // Picks the rounded background by place in the list. when takes the first matching branch,
        // so with a single entry row 0 gets the top shape.
        when (position) {
            0 -> holder.container.setBackgroundResource(R.drawable.social_bg_story_poll_option_top)
            (myDataset.size - 1) -> holder.container.setBackgroundResource(R.drawable.social_bg_story_poll_option_bottom)
            else -> holder.container.setBackgroundResource(R.drawable.social_bg_story_poll_option_middle)
        }

        // The last row is the "add option" button
        if (position == (myDataset.size - 1)) {
            holder.txtNewOption.visibility = View.VISIBLE
            holder.editOption.visibility = View.GONE
            holder.imgCheck.visibility = View.GONE
            holder.imgDelete.visibility = View.GONE

            holder.txtNewOption.setOnClickListener(ClickDispatcher5(this, 5))
        } else {
            holder.txtNewOption.visibility = View.GONE
            holder.editOption.visibility = View.VISIBLE
            holder.imgCheck.visibility = View.VISIBLE
            holder.imgDelete.visibility = View.VISIBLE
        }

        // Overrides the imgCheck visibility set above: check icons show only in question mode and
        // never on the trailing row.
        holder.imgCheck.visibility =
            if (isQuestionMode && position < myDataset.size - 1) View.VISIBLE else View.GONE
        // Rows 0 and 1 and the trailing row get no delete icon, so the first two options can't be
        // removed here. With four entries, only row 2 shows one.
        holder.imgDelete.visibility =
            if (position <= 1 || position >= myDataset.size - 1) View.GONE else View.VISIBLE
        val drawableOption = if (dataSet.selected) {
            R.drawable.story_poll_option_checked
        } else {
            R.drawable.story_poll_option_unchecked
        }
        holder.imgCheck.setImageResource(drawableOption)

        // Position is set before setText on purpose. setText fires onTextChanged, which would
        // otherwise copy this row's text into the entry the holder was last bound to.
        holder.myCustomEditTextListener.position = holder.adapterPosition
        holder.editOption.setText(myDataset[holder.adapterPosition].text)

        holder.imgCheck.setOnClickListener(ClickDispatcher3(25, this, dataSet))
        // Captures the bind-time position. The notifyItemRangeChanged call in removeOption rebinds
        // the later rows, so their captured positions shift down with the list.
        holder.imgDelete.setOnClickListener {
            removeOption(position)
        }

        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }

    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_story_create_poll_option_row, parent, false)

        return BuySignalViewHolder(v)
    }

    // Insert a new item just before the "add option" row
    private fun addOption() {
        // The count includes the trailing add row, so at six entries (five options) further adds
        // are refused with a snackbar message.
        if (myDataset.size > 5) {
            SnackbarHelper.messenger.showMessage(
                root,
                "\u062d\u062f\u0627\u06a9\u062b\u0631 5 \u06af\u0632\u06cc\u0646\u0647 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f!",
            )
            return
        }
        // Inserting at size - 1 keeps the add row last. For example, with five entries the new
        // option lands at index 4, and after the add, size - 2 is also 4.
        myDataset.add(
            myDataset.size - 1,
            SocialApi.StoryPollOption(
                0,
                "",
                0,
            ),
        )
        notifyItemInserted(myDataset.size - 2)
    }

    // Remove the item at the given position
    private fun removeOption(position: Int) {
        myDataset.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds rows from position onward so their backgrounds, delete icons and listener
        // positions match the shifted list.
        notifyItemRangeChanged(position, myDataset.size)
    }

    private fun selectRow(row: SocialApi.StoryPollOption) {
        myDataset.forEach { it.selected = false }
        // Every entry was just cleared, so this toggle always leaves row selected. At most one
        // option is selected, and tapping the selected one keeps it selected.
        row.selected = !row.selected
        checking = true
        // Full rebind so every row's check icon is redrawn from its selected flag.
        notifyDataSetChanged()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                checking = false
            },
            1000,
        )
    }

    /**
     * Static wrappers that let outside dispatcher classes reach the private selectRow and
     * addOption through an adapter instance.
     */
    companion object {
        // The check icon's tap (also run by ClickDispatcher3 kind 25).
        fun selectRow(adapter: SocialStoryCreatePollOptionAdapter, row: SocialApi.StoryPollOption, view: View) {
            adapter.selectRow(row)
        }

        // The new-option row's tap (also run by ClickDispatcher5 kind 5).
        fun onAddOptionClick(adapter: SocialStoryCreatePollOptionAdapter, view: View) {
            adapter.addOption()
        }
    }
}

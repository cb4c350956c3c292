/*
 * Binds a RecyclerView list of instruments matched by several filters. Each row shows a name, a
 * status icon, a match count and, only when both prices are positive, the percentage change from
 * the first price to the last. Tapping the row navigates to the instrument screen with its id and
 * title and then calls setHidden. Tapping the report button opens a dialog whose table lists each
 * filter of the row, with an icon showing whether the instrument passed it; the filter names come
 * from filterModels, looked up by _id. The view builders read context, which is only assigned in
 * onCreateViewHolder, so they must run after a holder has been created.
 */
package ir.lorritor.bourse.adapters

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.SearchFiltermodelMultipleRowBinding
import ir.tapsell.plus.TextHelpers
import kotlin.math.floor
import kotlin.math.roundToInt

class MultipleSearchFilterModelAdapter(
    private val myDataset: MutableList<CallFilterModel.FilterModelInstrumentMultiple>,
    private val filterModels: ArrayList<CallFilterModel.FilterModels>,
    private val navController: NavController,
    private val root: View,
    private val setHidden: () -> Unit,
) :
    RecyclerView.Adapter<MultipleSearchFilterModelAdapter.SignalHistoryViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and read by every view builder, color lookup and
     * the dialog, so none of them may run before the first holder is created.
     */
    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: SearchFiltermodelMultipleRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Column weights as inflated, restored whenever the profit column is shown.
        val defaultWeights = listOf(binding.linear1, binding.linear3, binding.linear4)
            .map { (it.layoutParams as LinearLayout.LayoutParams).weight }
    }

    /**
     * Builds a 16dp square icon for one filter row: the exist drawable when the instrument passed
     * the filter, the not-exist drawable otherwise.
     */
    private fun createImageView(includes: Boolean): ImageView {
        val imageView = ImageView(context)
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = Helpers.Factory.dpToPx(16)
        layoutParams.height = Helpers.Factory.dpToPx(16)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(if (includes) R.drawable.newic_signal_exist else R.drawable.newic_signal_not_exist)
        return imageView
    }

    /**
     * Builds a centered cell colored with defaultTextColor; the size returned by TextHelpers is
     * floored and applied in pixels, so a computed 31.7 becomes 31px.
     */
    private fun createTextView(text: String, defaultTextColor: Int = R.color.newUILabelPrimary): TextView {
        val textView = TextView(context)
        val lp = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = lp
        textView.gravity = Gravity.CENTER
        val calculatedTextSize = TextHelpers.setTextColorAndGetSize(context, defaultTextColor, textView, 1, 12f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(calculatedTextSize).toFloat())
        textView.text = text
        return textView
    }
    private fun createTextViewProfit(textView: TextView, lastPrice: Float, firstPrice: Float) {
        var efficiency = 0f
        if (firstPrice > 0f) {
            // Percent change rounded to two decimals: first 300 and last 301 give 1/300*10000 =
            // 33.3, which rounds to 33 and divides to 0.33. A non-positive firstPrice leaves the
            // value at 0 and avoids dividing by zero.
            efficiency = ((lastPrice - firstPrice) / firstPrice * 10000).roundToInt().toFloat() / 100
        }

        TextHelpers.setPrefixedValue("%", efficiency, textView)

        // Green for a rise, red for a fall, and the primary label color for exactly zero,
        // including the zero left by a non-positive firstPrice.
        var color = 0
        if (efficiency > 0f) {
            color = ContextCompat.getColor(context, R.color.newUIGreen)

        } else if (efficiency < 0f) {
            color = ContextCompat.getColor(context, R.color.newUIRed)
        } else {

            color = ContextCompat.getColor(context, R.color.newUILabelPrimary)
        }
        textView.setTextColor(color)
    }

    /**
     * Appends one row to the dialog table, with the pass icon first and the filter title second.
     */
    private fun populateMultipleFilterModelTable(

        tableLayout: TableLayout,
        title: String,
        includes: Boolean

    ) {
        val tableRowHeader = TableRow(context)
        tableRowHeader.setPadding(0, Helpers.Factory.dpToPx(8), 0, Helpers.Factory.dpToPx(8))
        // Rows already in the table are counted before this one is added, which makes the shading
        // alternate: the first row added to an empty table gets newUITableRow and the next gets
        // newUITableRow2.
        val timeOfRow = tableLayout.childCount

        tableRowHeader.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (timeOfRow % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2,
            ),
        )


        tableRowHeader.addView(
            this.createImageView(
                includes
            )
        )
        tableRowHeader.addView(
            this.createTextView(
                title
            )
        )

        tableLayout.addView(tableRowHeader)
        // The font is reapplied to the whole table after each row, so the cells just added pick it
        // up as well.
        Helpers.Factory.applyFontToViewGroup(tableLayout as ViewGroup)

    }

    /**
     * Builds a fresh dialog on every tap and adds filter rows in the iteration order of
     * filterIncludes.
     */
    private fun showMultipleFilterModelDialog(row: CallFilterModel.FilterModelInstrumentMultiple) {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_multiple_filtermodel)
        Helpers.Factory.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        val constraintLayout = dialog.findViewById<ViewGroup>(R.id.constraint_layout)

        Helpers.Factory.applyFontToViewGroup(constraintLayout, false)
        val txtReportMultipleFilterModelTitle = dialog.findViewById<TextView>(R.id.txt_title)
        txtReportMultipleFilterModelTitle.text = "جزئیات نماد ${row.name}"
        val tableReportMultipleFilterModelFilterModels =
            dialog.findViewById<TableLayout>(R.id.table_report_filtermodel)


        // Every key in filterIncludes must match an _id in filterModels; an unknown key
        // makes the first `!!` throw and the dialog is never shown.
        row.filterIncludes.keys.forEach { key -> val filterModel =
            filterModels.find { it._id == key }!!.name
            // A null value stored under an existing key makes the !! below throw.
            val included =  row.filterIncludes[key]
            populateMultipleFilterModelTable(
                tableReportMultipleFilterModelFilterModels,
                filterModel,
                included!!,
            )

        }
        val btnConfirmFilterModelResult = dialog.findViewById<Button>(R.id.btn_confirm)
        // The confirm button only closes the dialog, and the isShowing check skips dismissing one
        // that is already closed.
        btnConfirmFilterModelResult.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): SignalHistoryViewHolder {
        // Stored here for every later bind and builder; all holders share the parent's context.
        context = parent.context
        val binding = SearchFiltermodelMultipleRowBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ), parent, false,
        )
        return SignalHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SignalHistoryViewHolder, position: Int,
    ) {
        val multipleFilterModelInstrument = myDataset[position]

        holder.binding.txtInstrumentName.text = multipleFilterModelInstrument.name
        holder.binding.imgStatus.setImageResource(Helpers.Factory.statusIconRes(multipleFilterModelInstrument.state ,multipleFilterModelInstrument.stateCode))
        holder.binding.txtCount.text = multipleFilterModelInstrument.count.toString()
        // The profit column is shown only when both prices are positive; otherwise it is hidden.
        if (multipleFilterModelInstrument.lastPrice > 0 && multipleFilterModelInstrument.firstPrice > 0) {
            createTextViewProfit(
                holder.binding.txtEfficiency,
                multipleFilterModelInstrument.lastPrice.toFloat(),
                multipleFilterModelInstrument.firstPrice.toFloat()
            )
            // Holders are recycled, so a holder whose weights were set to 0.33 in the else branch
            // must get its inflated weights back before the column is shown again.
            listOf(holder.binding.linear1, holder.binding.linear3, holder.binding.linear4)
                .forEachIndexed { i, v -> (v.layoutParams as LinearLayout.LayoutParams).weight = holder.defaultWeights[i] }
            holder.binding.linear2.visibility = View.VISIBLE
        } else {
            // GONE frees the profit column's space, and the three remaining columns get equal
            // weight.
            holder.binding.linear2.visibility = View.GONE
            val lp1 = holder.binding.linear1.layoutParams as LinearLayout.LayoutParams
            lp1.weight = 0.33f
            val lp2 = holder.binding.linear3.layoutParams as LinearLayout.LayoutParams
            lp2.weight = 0.33f
            val lp3 = holder.binding.linear4.layoutParams as LinearLayout.LayoutParams
            lp3.weight = 0.33f
        }

        // Listeners are replaced on every bind so they capture the instrument now at this
        // position, not one from an earlier binding of the recycled holder.
        holder.binding.btnReport.setOnClickListener {
            showMultipleFilterModelDialog(multipleFilterModelInstrument)
        }
        // Even positions use newUITableRow and odd ones newUITableRow2, the same striping as the
        // dialog table.
        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (position % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2,
            ),
        )
        holder.binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", multipleFilterModelInstrument.id)
            bundle.putString("title", multipleFilterModelInstrument.name)
            navController.navigate(R.id.navigation_instrument, bundle)
            // Runs after navigate has been called for the instrument screen.
            setHidden.invoke()
        }

        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup, false)



    }

    override fun getItemCount() = myDataset.size
}

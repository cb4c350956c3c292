/*
 * Fills RecyclerView rows with one instrument each: its name, a status icon and three percentage
 * changes (last, max and min measured against the period's first price). Tapping a row opens the
 * instrument screen. Tapping its report button opens a bottom sheet that fetches a multi-period
 * report through Retrofit and adds one table row per period. The shared `context` is set in
 * `onCreateViewHolder` and read by every view-building helper, so those helpers only work once a
 * view holder exists. The sheet opens in a loading state, and the network callback switches it to
 * the table, a limit message or an error view.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.SearchFiltermodelTimeRowBinding

import kotlin.math.floor
import kotlin.math.roundToInt

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.ScreenHelpers

/**
 * `time` comes from the constructor and is sent unchanged with every report request, whichever row
 * asks. `myDataset` is indexed directly by adapter position.
 */
class SearchFilterModelTimeAdapter(
    private val myDataset: List<CallFilterModel.FilterModelInstrument>,
    private val navController: NavController,
    private val root: View,
    private val time: Long,
    private val layoutInflater: LayoutInflater
) :
    RecyclerView.Adapter<SearchFilterModelTimeAdapter.SearchFiltermodelTimeViewHolder>() {


    /**
     * Assigned in `onCreateViewHolder`; reading it earlier throws
     * `UninitializedPropertyAccessException`. The sheet dialog and all colour lookups use it.
     */
    private lateinit var context: Context
    /**
     * Builds a centred label sized at 12sp. The second `setTextSize` reads back the pixel size and
     * floors it to a whole pixel, e.g. 12sp at a scale of 2.625 gives 31.5px, which becomes 31px.
     */
    private fun createTextView(s: String, color: Int): TextView {
        val textView = TextView(context)
        textView.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            floor(textView.textSize)
        )
        textView.text = s
        return textView
    }

    /**
     * Writes the change from `priceYesterday` to `price` into an existing view, rounded to two
     * decimals by scaling by 10000, rounding, then dividing by 100. For example, 100.123 against
     * 100 gives 12.3, which rounds to 12 and shows "0.12%". A baseline of zero or below leaves 0
     * and shows "0.0%".
     */
    private fun createTextViewProfit(
        textView: TextView,
        price: Float,
        priceYesterday: Float
    ) {
        var percent = 0f

        if (priceYesterday > 0) {
            percent = (((price - priceYesterday) / priceYesterday) * 10000).roundToInt() / 100f
        }
        textView.text = "$percent%"
        // Only the sign picks the colour: above zero is green, below zero is red, and exactly zero
        // uses the primary label colour.
        val color = when {
            percent > 0 -> ContextCompat.getColor(context, R.color.newUIGreen)
            percent < 0 -> ContextCompat.getColor(context, R.color.newUIRed)
            else -> ContextCompat.getColor(context, R.color.newUILabelPrimary)
        }
        textView.setTextColor(color)
    }


    /**
     * Computes the same rounded percentage and colour as `createTextViewProfit`, but on a new
     * TextView. That view sits in a horizontal, centred LinearLayout that fills the table cell's
     * width. It also gets the floored 12sp sizing used by `createTextView`.
     */
    private fun createTextViewProfit1(
        price: Float,
        priceYesterday: Float
    ): LinearLayout {

        val textView1 = LinearLayout(context)
        textView1.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView1.orientation = LinearLayout.HORIZONTAL
        textView1.gravity = Gravity.CENTER

        val textView = TextView(context)
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        // The 8 passed to `setMargins` is raw pixels, not dp.
        layoutParams.setMargins(8, 0, 0, 0)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER

        var percent = 0f

        if (priceYesterday > 0) {
            percent = (((price - priceYesterday) / priceYesterday) * 10000).roundToInt() / 100f
        }
        textView.text = "$percent%"
        val color = when {
            percent > 0 -> ContextCompat.getColor(context, R.color.newUIGreen)
            percent < 0 -> ContextCompat.getColor(context, R.color.newUIRed)
            else -> ContextCompat.getColor(context, R.color.newUILabelPrimary)
        }
        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            floor(textView.textSize).toFloat() // Calculate the adjusted font size
        )
        textView1.addView(textView)
        return textView1
    }

    /**
     * Appends one row for a period to the sheet's table. The cells are three coloured percentages
     * plus the period name.
     */
    private fun populateReportFilterModelTable(
        tableLayout: TableLayout,
        title: String,
        report: CallFilterModel.FilterModelInstrumentR
    ) {
        val row = TableRow(context)
        row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))

        // The child count before this row is added decides the stripe. An empty table gives 0, so
        // its first row gets `newUITableRow`, the next `newUITableRow2`, and so on.
        val number = tableLayout.childCount
        val backColor = ContextCompat.getColor(
            context, if (number % 2 == 0) {
                R.color.newUITableRow
            } else {
                R.color.newUITableRow2
            }
        )
        row.setBackgroundColor(backColor)
        // Columns run min, max, last and then the period title; each percentage is measured
        // against the period's first price.
        row.addView(createTextViewProfit1(report.min.toFloat(), report.first.toFloat()))
        row.addView(createTextViewProfit1(report.max.toFloat(), report.first.toFloat()))
        row.addView(createTextViewProfit1(report.last.toFloat(), report.first.toFloat()))
        row.addView(createTextView(title, R.color.newUILabelPrimary))
        tableLayout.addView(row)
        // Runs on the whole table each time, so earlier rows get the font again on every later
        // call.
        Helpers.applyFontToViewGroup(tableLayout as ViewGroup)
    }

    /**
     * Inflates a new sheet and shows it expanded before any data arrives. The loading view is
     * shown, error and retry are hidden, and the table is set INVISIBLE. Views are then switched
     * in the Retrofit callback, which runs asynchronously.
     */
    private fun showReportFilterModelDialog(id: String, title: String, time: Long) {

        val sheetView: View =
            layoutInflater.inflate(R.layout.sheet_report_filtermodel, null)

        val dialog = BottomSheetDialog(
            context,
            R.style.AppBottomSheetDialogTheme
        )

        dialog.setContentView(sheetView)

        ScreenHelpers.showSheet(Helpers, dialog, true, BottomSheetBehavior.STATE_EXPANDED)

        val containerLayout = sheetView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(containerLayout, false)

        val sheetTextTitle = sheetView.findViewById<TextView>(R.id.txt_title)
        Helpers.applyLightFontToView(sheetTextTitle, false)

        val sheetTextClose = sheetView.findViewById<TextView>(R.id.txt_cancel)
        Helpers.applyFontToView(sheetTextClose, false)

        sheetTextTitle.text = "بازده مقطعی $title"

        val viewLoading =
            sheetView.findViewById<View>(R.id.loading)
        viewLoading.visibility = View.VISIBLE

        val viewError =
            sheetView.findViewById<View>(R.id.error)
        viewError.visibility = View.GONE


        val viewRetryBtn =
            sheetView.findViewById<View>(R.id.btn_retry)
        viewRetryBtn.visibility = View.GONE

        val tableLayout =
            sheetView.findViewById<TableLayout>(R.id.table_report_filtermodel)
        tableLayout.visibility = View.INVISIBLE

        // The request carries the instrument id and the adapter-wide `time`.
        val call =
            RetrofitClient.createService(CallFilterModel::class.java).reportFilterModel(id, time)

        call.enqueue(object : Callback<CallFilterModel.FilterModelReportResult> {
            // Network or conversion failure: loading is hidden and the error view shown. The table
            // stays INVISIBLE. The `catch` in `onResponse` also routes here.
            override fun onFailure(
                call: Call<CallFilterModel.FilterModelReportResult>,
                t: Throwable
            ) {

                val viewLoading =
                    sheetView.findViewById<View>(R.id.loading)
                viewLoading.visibility = View.GONE

                val viewError =
                    sheetView.findViewById<View>(R.id.error)
                viewError.visibility = View.VISIBLE

            }

            // Three outcomes. If `result` is true, six rows are added in a fixed order: week,
            // month, three months, six months, year, up to today. If `result` is false with a
            // non-blank message, the limit panel shows that message and the purchase button is
            // hidden. Anything else shows the error view.
            override fun onResponse(
                call: Call<CallFilterModel.FilterModelReportResult>,
                response: Response<CallFilterModel.FilterModelReportResult>
            ) {
                // Any exception while filling the sheet skips the final visibility step, so a
                // partly filled table stays INVISIBLE while the error view appears.
                try {
                    // Retrofit returns a null body for non-2xx responses, which leads to the error
                    // branch.
                    val data = response.body()
                    var isLimited = false

                    if (data != null) {

                        if (data.result) {

                            populateReportFilterModelTable(
                                tableLayout,
                                "یک هفته",
                                data.week
                            )

                            populateReportFilterModelTable(
                                tableLayout,
                                "یک ماه",
                                data.month
                            )

                            populateReportFilterModelTable(
                                tableLayout,
                                "سه ماه",
                                data.treeMonth
                            )

                            populateReportFilterModelTable(
                                tableLayout,
                                "شش ماه",
                                data.sixMonth
                            )

                            populateReportFilterModelTable(
                                tableLayout,
                                "یک سال",
                                data.year
                            )

                            populateReportFilterModelTable(
                                tableLayout,
                                "تا امروز",
                                data.current
                            )
                        } else {
                            val message = data.message
                            if (message != null && !message.isBlank()) {
                                val textLimit =
                                    sheetView.findViewById<TextView>(R.id.txt_limit)
                                textLimit.text = data.message

                                val viewBtnLimit =
                                    sheetView.findViewById<View>(R.id.limit)
                                viewBtnLimit.visibility = View.VISIBLE

                                val viewBtnPurchase =
                                    sheetView.findViewById<View>(R.id.btn_purchase)
                                viewBtnPurchase.visibility = View.GONE

                                // Only this path keeps the table hidden. In both error branches
                                // the table is still made visible, though it has no rows.
                                isLimited = true
                            } else {
                                val viewError =
                                    sheetView.findViewById<View>(R.id.error)
                                viewError.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        val viewError =
                            sheetView.findViewById<View>(R.id.error)
                        viewError.visibility = View.VISIBLE
                    }

                    // Loading is hidden on every path that ends normally, whichever branch ran
                    // above.
                    val viewLoading =
                        sheetView.findViewById<View>(R.id.loading)
                    viewLoading.visibility = View.GONE

                    if (!isLimited) {
                        tableLayout.visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                    // the error view is shown if the response can't be shown
                    onFailure(call, e)
                }
            }
        })


        // The close label only dismisses the dialog; the request, once enqueued, is not cancelled.
        sheetTextClose.setOnClickListener { onSheetCloseClick(dialog, it) }

    }

    /**
     * Only holds the generated binding; all filling is done in `onBindViewHolder`.
     */
    class SearchFiltermodelTimeViewHolder(
        val binding: SearchFiltermodelTimeRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        } // ViewHolder Class

    /**
     * Each call overwrites the shared `context` with the parent's context before inflating.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchFiltermodelTimeViewHolder {

        // inflates the row view
        // that is used to hold list item
        context = parent.context
        val binding = SearchFiltermodelTimeRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SearchFiltermodelTimeViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(
        holder: SearchFiltermodelTimeViewHolder,
        position: Int
    ) {
        val c = myDataset[position]

        holder.binding.txtInstrumentName.text =
            c.sf

        holder.binding.imgStatus.setImageResource(
            Helpers
                .statusIconRes(
                    c.state,
                    c.stateCode
                )
        )


        // Rows are recycled, so both branches set all three profit views and the report button's
        // visibility, replacing values from the previous item. With no period data, the row shows
        // dashes and the report button is INVISIBLE, which keeps its space. The `!!` assertions
        // require `last`, `max`, `min` and `first` of `r` to be non-null.
        if (c.r != null) {
            createTextViewProfit(
                holder.binding.txtProfitLast,
                c.r?.last?.toFloat()!!,
                c.r?.first?.toFloat()!!
            )
            createTextViewProfit(
                holder.binding.txtProfitMax,
                c.r?.max?.toFloat()!!,
                c.r?.first?.toFloat()!!
            )
            createTextViewProfit(
                holder.binding.txtProfitMin,
                c.r?.min?.toFloat()!!,
                c.r?.first?.toFloat()!!
            )
            holder.binding.btnReport.visibility = View.VISIBLE
        } else {

            holder.binding.txtProfitLast.text = "-"
            holder.binding.txtProfitMax.text = "-"
            holder.binding.txtProfitMin.text = "-"
            holder.binding.btnReport.visibility = View.INVISIBLE

        }


        // Set on every bind and captures this item, so a recycled holder always reports the
        // instrument it currently shows.
        holder.binding.btnReport.setOnClickListener {
            showReportFilterModelDialog(c.nc, c.sf, time)
        }

        // Alternates the same two row colours as the sheet's table, chosen by adapter position.
        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context, if (position % 2 == 0) {
                    R.color.newUITableRow
                } else {
                    R.color.newUITableRow2
                }
            )
        )

        // Passes `nc` under the key "id" and `sf` under the key "title" to the instrument
        // destination.
        holder.binding.root.setOnClickListener {
            val navDir = Bundle().apply {
                putString("id", c.nc)
                putString("title", c.sf)
            }
            navController.navigate(
                R.id.navigation_instrument,
                navDir
            )
        }

        // Fonts are reapplied on every bind because recycled rows may be reused for any item.
        Helpers
            .applyFontToViewGroup(
                holder.binding.root,
                false
            )

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return myDataset.size
    }

    companion object {
        // The sheet's close (also run by DialogClickListener).
        @JvmStatic
        fun onSheetCloseClick(dialog: BottomSheetDialog, view: View) {
            // The `isShowing` check makes repeated calls harmless once the sheet has closed.
            if (dialog.isShowing)
                dialog.dismiss()
        }
    }
}

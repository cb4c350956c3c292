/*
 * Shows a RecyclerView list of FilterModel conditions, one row per model plus a trailing footer,
 * and lets the user edit a condition's values, edit its day shift, or delete it through dialogs.
 * onBindViewHolder builds each row's styled text by matching the model's numeric type and
 * condition codes against several enum tables, then composing colored spans through
 * buildConditionString, which clears the TextView before each write. Edits parse the dialog fields
 * back into the shared myDataset list and call notifyItemChanged. Deletion removes the row from
 * that list and reports to the delete callback. The context every dialog uses is captured in
 * onCreateViewHolder.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickHandler
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallFilterModel.FilterModel
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.ConditionKind
import ir.tapsell.plus.IndicatorType
import ir.tapsell.plus.CalcType
import ir.tapsell.plus.TradeFilter
import ir.tapsell.plus.StockFilter
import ir.tapsell.plus.PriceTypeFilter
import ir.tapsell.plus.PriceSourceFilter
import ir.tapsell.plus.ValueKind
import ir.tapsell.plus.PriceSource
import ir.tapsell.plus.ProductGroup
import ir.tapsell.plus.Market
import ir.tapsell.plus.Status
import ir.tapsell.plus.DialogClickListener3

/**
 * myDataset is read and changed in place by the edit and delete handlers. delete is called after a
 * row is removed, with true when that row was the last one. disableEdit hides the edit and delete
 * buttons and disables the shift label. When onNew is null the footer is hidden, and onAddClick in
 * the companion invokes onNew with a non-null assertion.
 */
class FilterModelConditionAdapter
(
    private val myDataset: ArrayList<FilterModel>,
    private val delete: (isLastRow: Boolean) -> Unit,
    private val disableEdit: Boolean = false,
    private val onNew: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holder for a condition row: txtCondition shows the built condition text, txtOrder the
    // r-numbered position, txtShift the day shift, and btnEdit and btnDelete open the value dialog
    // and the delete confirmation.
    inner class FilterModelConditionHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtCondition: TextView = itemView.findViewById(R.id.txt_condition)
        var btnEdit: ImageButton = itemView.findViewById(R.id.btn_edit)
        var btnDelete: ImageButton = itemView.findViewById(R.id.btn_delete)
        var txtOrder: TextView = itemView.findViewById(R.id.txt_order)
        var txtShift: TextView = itemView.findViewById(R.id.txt_shift)
    }

    // Holder for the footer shown after the last condition; its container receives the click
    // listener and is hidden when onNew is null.
    inner class FilterModelConditionFooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
    }

    // The ordinal of each entry is the Int view type passed between getItemViewType,
    // onCreateViewHolder and onBindViewHolder, so all three must use the same enum.
    enum class ViewType {
        VIEW_TYPE_FOOTER,
        VIEW_TYPE_ROW,

    }

    // Set from parent.context in onCreateViewHolder; the dialog and keyboard code reads it, so it
    // is only initialized once a holder has been created, which happens before any row can be
    // clicked.
    private lateinit var context: Context

    // Appends the label with the tertiary color without clearing the view, so it adds to whatever
    // text the buildConditionString calls left there.
    private fun addSpan(txtCondition: TextView, label: String) {
        val spanText = SpannableString("$label")
        spanText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    txtCondition.context,
                    R.color.newUILabelTertiary
                )
            ),
            0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txtCondition.append(spanText)
    }

    // Looks up the PriceSource whose sourceValue equals the code and returns its name, or an empty
    // string when no entry matches.
    private fun getCalcSourceName(selectedPriceType: Int) : String {
        return PriceSource.values().firstOrNull {
            it.sourceValue == selectedPriceType
        }?.sourceName ?: ""
    }
    // Several buildConditionString calls below can run for one row, and each clears the view
    // first, so the last branch that applies decides the final text. addSpan is the exception: it
    // appends. Any failed non-null assertion or lookup throws out of this method, and
    // onBindViewHolder catches that.
    private fun getConditionString(row: FilterModel, txtCondition: TextView) {
        var filterName = getFilterName(row)
        val hideValues = getHideValues(row)

        // Parameters are shown only when the row type is an indicator. paramsLen is the last index
        // of paramValues, not the count.
        val indicator = IndicatorType.values().firstOrNull { it.filterValue == row.type!!.type }
        if (indicator != null) {
            //if filter has parameters
            var params = ""
            val paramsLen = indicator.params.paramValues.size - 1
            // When the last parameter title contains "Source", that slot is the price source. Only
            // the slots before it come from p1..p4, followed by the price type name. Example:
            // three values, last titled with "Source", p1=14.0, p2=3.0, priceType 50 gives
            // "14,3,close". With one value it gives just "close".
            if (indicator.params.paramTitles[paramsLen].contains("Source")  ) {
                if (paramsLen > 0)
                    params += row.type!!.p1.removeZeros()
                if (paramsLen > 1)
                    params += ",${row.type!!.p2.removeZeros()}"
                if (paramsLen > 2)
                    params += ",${row.type!!.p3.removeZeros()}"
                if (paramsLen > 3)
                    params += ",${row.type!!.p4.removeZeros()}"
                if (params.isNotEmpty())
                    params += ","
                params += row.type!!.priceType.getPriceTypeName()
            } else {
                // With no source slot, every index from 0 to paramsLen maps to p1..p4. Example:
                // two values with p1=14.0 and p2=3.0 give "14,3".
                if (paramsLen >= 0)
                    params += row.type!!.p1.removeZeros()
                if (paramsLen >= 1)
                    params += ",${row.type!!.p2.removeZeros()}"
                if (paramsLen >= 2)
                    params += ",${row.type!!.p3.removeZeros()}"
                if (paramsLen >= 3)
                    params += ",${row.type!!.p4.removeZeros()}"
            }
            filterName += " ($params)"
        }


        // Calc types with a params object get a bracket too. p1 is included when there is more
        // than one value or the type is CALC_PAST_GAIN. CALC_FIB_RET then adds p2, and every other
        // type except CALC_PAST_GAIN adds the calc source name. Example: CALC_PAST_GAIN with
        // p1=20.0 gives " (20)".
        val calcType = CalcType.values().firstOrNull { it.filterValue == row.type!!.type }
        if (calcType?.params != null) {
            //if filter has parameters
            var params = ""
            val lastParamIndex = calcType.params.paramValues.size - 1
            if (lastParamIndex > 0 || calcType == CalcType.CALC_PAST_GAIN  )
                params += row.type!!.p1.removeZeros()

            if (calcType == CalcType.CALC_FIB_RET  ) {
                params += ",${row.type!!.p2.removeZeros()}"
            } else if (calcType != CalcType.CALC_PAST_GAIN) {
                params += "," + getCalcSourceName(row.type!!.priceType)
            }
            filterName += " ($params)"
        }

        val condition = ConditionKind.values().firstOrNull { it.conditionValue == row.condition!!.type }
        // The lookup is the same as condition's; only the name is kept here for the text builders.
        val conditionName = ConditionKind.values().firstOrNull { it.conditionValue == row.condition!!.type }?.conditionName
        val (value1, value2) = getValue1AndValue2(row)

        // A hidden-values filter, or an unknown condition code, shows only the filter name.
        // Otherwise the value part depends on which of the two values the condition uses; two
        // values are joined with the literal separator.
        if (hideValues || condition == null) {
            txtCondition.text = filterName
        } else {
            if (condition.hasValue1 && !condition.hasValue2) {
                buildConditionString(txtCondition, filterName, conditionName, value1)
            } else if (condition.hasValue1 && condition.hasValue2) {
                buildConditionString(txtCondition, filterName, conditionName, "$value1 و $value2")
            } else if (!condition.hasValue1 && !condition.hasValue2) {
                buildConditionString(txtCondition, filterName, conditionName, "")
            }
        }

        // indicator condition
        val indicatorType = row.condition!!.indi_type
        // valueKind stays Value unless the comparison target below is an indicator or a trade
        // price source. compairName is a val assigned exactly once in each branch.
        var valueKind = ValueKind.Value
        val compairName: String
        var filterTypeName: String?
        if (indicatorType != null) {
            // get typeName from hidden filter type
            filterTypeName = IndicatorType.values().firstOrNull { it.filterValue == indicatorType.type }?.filterName
            if (filterTypeName.isNullOrBlank()) {
                filterTypeName = StockFilter.values().firstOrNull { it.filterValue == indicatorType.type }?.filterName
            }
            if (filterTypeName.isNullOrBlank()) {
                filterTypeName = CalcType.values().firstOrNull { it.filterValue == indicatorType.type }?.filterName
            }
            if (filterTypeName.isNullOrBlank()) {
                filterTypeName =
                    PriceSourceFilter.values()
                        .firstOrNull { it.filterValue == indicatorType.priceType }
                        ?.filterName
            }
            if (filterTypeName.isNullOrBlank()) {
                filterTypeName =
                    PriceTypeFilter.values()
                        .firstOrNull { it.filterValue == indicatorType.priceType }
                        ?.filterName
            }
            // The parameter bracket for the target uses the same Source rule as the row's own
            // indicator, read from the target's p1..p4 and priceType.
            val typeIndicator = IndicatorType.values().firstOrNull { it.filterValue == indicatorType.type }
            if (typeIndicator != null) {
                //if filter has parameters
                var params = ""
                val lastParamIndex = typeIndicator.params.paramValues.size - 1
                if (typeIndicator.params.paramTitles[lastParamIndex].contains("Source")  ) {
                    if (lastParamIndex > 0)
                        params += indicatorType.p1.removeZeros()
                    if (lastParamIndex > 1)
                        params += ",${indicatorType.p2.removeZeros()}"
                    if (lastParamIndex > 2)
                        params += ",${indicatorType.p3.removeZeros()}"
                    if (lastParamIndex > 3)
                        params += ",${indicatorType.p4.removeZeros()}"
                    if (params.isNotEmpty())
                        params += ","
                    params += indicatorType.priceType.getPriceTypeName()
                } else {
                    if (lastParamIndex >= 0)
                        params += indicatorType.p1.removeZeros()
                    if (lastParamIndex >= 1)
                        params += ",${indicatorType.p2.removeZeros()}"
                    if (lastParamIndex >= 2)
                        params += ",${indicatorType.p3.removeZeros()}"
                    if (lastParamIndex >= 3)
                        params += ",${indicatorType.p4.removeZeros()}"
                }
                filterTypeName += " ($params)"
            }
            // The calc bracket for the target follows the same rule as the row's own calc type,
            // read from the target's fields.
            val typeCalc = CalcType.values().firstOrNull { it.filterValue == indicatorType.type }
            if (typeCalc?.params != null) {
                //if filter has parameters
                var params = ""
                val lastParamIndex = typeCalc.params.paramValues.size - 1
                if (lastParamIndex > 0 || typeCalc == CalcType.CALC_PAST_GAIN  )
                    params += indicatorType.p1.removeZeros()
                if (typeCalc == CalcType.CALC_FIB_RET  ) {
                    params += ",${indicatorType.p2.removeZeros()}"
                } else if (typeCalc != CalcType.CALC_PAST_GAIN) {
                    params += "," + getCalcSourceName(indicatorType.priceType)
                }
                filterTypeName += " ($params)"
            }
            // This replaces the text built above with the filter name, condition name and target
            // name. The non-null assertion throws if no table named the target, and
            // onBindViewHolder's catch turns that into the fallback label.
            buildConditionString(txtCondition, filterName, conditionName, filterTypeName!!)
            // The value kind changes the relative-condition layout below: indicator targets put
            // the percentage on its own line. Price-source targets get an empty comparison label.
            if (IndicatorType.values().firstOrNull { it.filterValue == indicatorType.type } != null) {
                valueKind = ValueKind.Indicators
                compairName = "اندیکاتور"
            } else if (PriceSourceFilter.values().firstOrNull { it.filterValue == indicatorType.priceType } != null) {
                valueKind = ValueKind.Trades
                compairName = ""
            } else {
                compairName = "مقدار"
            }
        } else {
            filterTypeName = ""
            compairName = "مقدار"
        }


        // build cross condition
        if (condition == ConditionKind.CROSS_UP || condition == ConditionKind.CROSS_DOWN) {
            // For cross conditions the compared item is the target's name when one is set,
            // otherwise the first value, placed on a new line before the condition's afterString.
            val val1 = if (indicatorType == null) value1 else filterTypeName!!
            buildConditionString(txtCondition, filterName, "\n${compairName}", val1, condition!!.afterString)
        }

        // build relative (near / far) condition
        if (condition == ConditionKind.REALATIVE || condition == ConditionKind.REALATIVE_FAR) {
            // REALATIVE and REALATIVE_FAR differ only in the leading preposition and the closing
            // phrase. value2 is shown as a percentage, after a separator on the same line unless
            // the target is an indicator, in which case it starts a new line.
            val val1 = if (indicatorType == null) value1 else filterTypeName!!
            buildConditionString(
                txtCondition, filterName,
                "\n${if (condition == ConditionKind.REALATIVE) "به " else "از "}${compairName}", val1,
                if (valueKind != ValueKind.Indicators) " ، " else "", if (valueKind != ValueKind.Indicators) "%${value2}" else "\n%${value2}",
                if (condition == ConditionKind.REALATIVE) "نزدیک باشد" else "فاصله داشته باشد"
            )
        }


        // build compair condition
        if (condition == ConditionKind.COMPAIR) {
            // COMPAIR passes a prefix, which buildConditionString writes before the filter name,
            // then the range from both values.
            val val1 = if (indicatorType == null) value1 else filterTypeName!!
            buildConditionString(txtCondition, filterName, "\nبه", val1, "بین ", "$value1 و $value2", "باشد", "نسبت")
        }

        if (condition == ConditionKind.RISING || condition == ConditionKind.FALLING || condition == ConditionKind.FLAT ) {
            // For RISING, FALLING and FLAT, both the day count and the precision percentage fall
            // back to the target name when a target is set.
            val val1 = if (indicatorType == null) value1 else filterTypeName!!
            val val2 = if (indicatorType == null) value2 else filterTypeName
            buildConditionString(txtCondition, filterName, "\nبه مدت", "$val1 روز", "با میزان دقت ", "%$val2", condition!!.afterString)
        }

        // For the three bitmask stock filters, value1 is truncated to Int and the names of every
        // matching flag are appended on new lines after the existing text. Example: value1 = 5.0
        // lists the entries whose bits overlap 5.
        when (StockFilter.values().firstOrNull { it.filterValue == row.type!!.type }) {
            StockFilter.FANDA_MARKET_TYPE -> addSpan(txtCondition, row.condition!!.value1.toInt().getMarkets())
            StockFilter.FANDA_GROUP -> addSpan(txtCondition, row.condition!!.value1.toInt().getGroups())
            StockFilter.FANDA_STATUS -> addSpan(txtCondition, row.condition!!.value1.toInt().getStatuses())
            else -> {}
        }

        // These calc types replace the whole text again, so they override any condition-based text
        // built above.
        when (CalcType.values().firstOrNull { it.filterValue == row.type!!.type }) {
            CalcType.CALC_TRADABLE -> buildConditionString(txtCondition, filterName, "به مدت", "$value1 روز", "با میزان پوشش ", "%$value2")
            CalcType.CALC_GAINN, CalcType.CALC_GAINP -> buildConditionString(txtCondition, filterName, "", "%$value1")
            else -> {}
        }
    }

    // Collects the name of every ProductGroup whose groupValue shares at least one bit with the
    // receiver, each preceded by a newline. Example: groupValues 1, 2 and 4 with receiver 5 yield
    // the names for 1 and 4.
    private fun Int.getGroups() : String {
        var groups = ""
        ProductGroup.values().forEach {
            if ((it.groupValue and this) != 0) {
                groups = "$groups\n${it.groupName}"
            }
        }
        return groups
    }

    // Same bitmask scan over Market, but a flag counts only when the AND result is greater than
    // zero.
    private fun Int.getMarkets() : String {
        var markets = ""
        Market.values().forEach {
            if ((it.marketValue and this) > 0) {
                markets = "$markets\n${it.marketName}"
            }
        }
        return markets
    }

    // Maps a price-type code to a short label. Example: 1053 gives "hlc3". Any code not listed,
    // including 0, gives "vol".
    private fun Int.getPriceTypeName() : String {
        return when (this) {
            50 ->       "close"
            51 ->       "open"
            52 ->       "high"
            53 ->       "low"
            54 ->       "final"
            1052 ->     "hl2"
            1053 ->     "hlc3"
            1054 ->     "ohlc4"
            else ->     "vol"
        }
    }
    // Same bitmask scan over Status as getGroups, keeping each status whose bits overlap the
    // receiver.
    private fun Int.getStatuses() : String {
        var statuses = ""
        Status.values().forEach {
            if ((it.statusValue and this) != 0) {
                statuses = "$statuses\n${it.statusName}"
            }
        }
        return statuses
    }

    // Users without an active membership, or with bronze, get a warning and an early return. The
    // dialog stays open and the row is left unchanged.
    private fun onShiftConfirmClick(
        dialog: Dialog,
        row: FilterModel,
        editValue1: EditText,
        i: Int,
    ) {
        if (AppState.currentUser?.hasActiveMembership() != true || AppState.currentUser?.hasBronze() == true) {
            Bundle().apply {
                putString(
                    "source",
                    "FilterModel Shift Days Limit"
                )
            }

            SnackbarHelper.messenger.showWarningShort(
                dialog.findViewById(R.id.constraint_layout),
                "برای تغییر شیفت روز باید اشتراک نقره\u200cای یا طلایی خریداری نمایید"
            )
            Helpers.Factory.logEvent("FilterModel Shift Days Membership Alert")
            return
        }
        // The field is parsed after stripping commas, so "1,250" becomes 1250. Text that is empty
        // or not an integer shows an error and keeps the dialog open. The row is refreshed before
        // the dialog is dismissed.
        try {
            Helpers.Factory.hideKeyboard(context as Activity, dialog.findViewById(R.id.constraint_layout))
            row.shift = Regex(",").replace(editValue1.text, "").toInt()
            notifyItemChanged(i)
        } catch (e: Exception) {
            SnackbarHelper.messenger.showErrorLong(
                dialog.findViewById(R.id.constraint_layout),
                "مقدار وارد شده صحیح نیست!"
            )
            return
        }
        dialog.dismiss()
    }

    private fun dismissShiftDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    // Opens the value dialog for one row. value1 and value2 arrive already formatted by
    // getValue1AndValue2. The non-null assertion on condition holds because onBindViewHolder hides
    // the edit button when condition is null.
    private fun onConditionEditClick(
        condition: ConditionKind?,
        value1: String,
        value2: String,
        hideValue1: Boolean,
        row: FilterModel,
        i: Int
    ) {

        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_edit_filtermodel)
        Helpers.Factory.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        Helpers.Factory.applyBoldFontToViewGroup(dialog.findViewById(R.id.constraint_layout), false)

        val txtValue1 = dialog.findViewById<TextView>(R.id.txt_value1_header)
        val txtValue2 = dialog.findViewById<TextView>(R.id.txt_value2_header)
        val editValue1 = dialog.findViewById<EditText>(R.id.edit_value1)
        val editValue2 = dialog.findViewById<EditText>(R.id.edit_value2)

        val linearValue1 = dialog.findViewById<LinearLayout>(R.id.linear_value1)
        val linearValue2 = dialog.findViewById<LinearLayout>(R.id.linear_value2)

        // Select-all on focus plus the cursor at the end lets the user type a replacement value at
        // once; the comma watcher then formats the typed digits.
        editValue1.setSelectAllOnFocus(true)
        editValue2.setSelectAllOnFocus(true)

        txtValue1.text = "${condition?.value1Name}:"
        txtValue2.text = "${condition?.value2Name}:"
        editValue1.setText(value1)
        editValue2.setText(value2)
        editValue1.setSelection(editValue1.text.length)
        editValue2.setSelection(editValue2.text.length)

        editValue1.addTextChangedListener(CommaSeparatorTextWatcher(editValue1))
        editValue2.addTextChangedListener(CommaSeparatorTextWatcher(editValue2))

        // hideValue1 is set when the condition compares against another filter rather than a fixed
        // number, so the first field is not offered.
        if (hideValue1) {
            linearValue1.visibility = View.GONE
        }

        // The second field is hidden for one-value conditions and shown for two-value ones. For
        // any other combination the layout's own visibility is left as is.
        if (condition!!.hasValue1 && !condition.hasValue2) {
            linearValue2.visibility = View.GONE
        } else if (condition.hasValue1 && condition.hasValue2) {
            linearValue2.visibility = View.VISIBLE
        }

        val confirm = dialog.findViewById<Button>(R.id.btn_confirm)
        confirm.setOnClickListener {
            onValueEditConfirm(dialog, condition, row, editValue1, editValue2, i)
        }
        val cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        cancel.setOnClickListener {
            dismissDialog(dialog)
        }

        dialog.show()
    }

    // Each value the condition uses is parsed as a Double after stripping commas and written
    // straight into row.condition. The row is then re-bound with notifyItemChanged. A parse
    // failure shows an error and returns before dismiss, so the user can correct the field.
    private fun onValueEditConfirm(
        dialog: Dialog,
        condition: ConditionKind?,
        row: FilterModel,
        editValue1: EditText,
        editValue2: EditText,
        i: Int
    ) {
        try {
            Helpers.Factory.hideKeyboard(
                context as Activity,
                dialog.findViewById(R.id.constraint_layout)
            )

            if (condition!!.hasValue1) {
                row.condition!!.value1 =
                    Regex(",").replace(editValue1.text, "").toDouble()
            }
            if (condition.hasValue2) {
                row.condition!!.value2 =
                    Regex(",").replace(editValue2.text, "").toDouble()
            }
            notifyItemChanged(i)
        } catch (e: Exception) {
            SnackbarHelper.messenger.showErrorLong(
                dialog.findViewById(R.id.constraint_layout),
                "مقدار وارد شده صحیح نیست!"
            )
            return
        }
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    // Deletes after a confirmation dialog. The guard ignores a position that is no longer inside
    // the list.
    private fun onDeleteClick(i: Int) {
        SocialActions2.instance.showConfirmDialog(context,
            "حذف شرط",
            "آیا از حذف شرط مطمئن هستید؟",
            "حذف",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    if (myDataset.size <= i){
                        return
                    }
                    // Whether the row was last is computed before removal, because the list size
                    // changes afterwards.
                    val lastItem = (i == myDataset.size-1)
                    myDataset.removeAt(i)
                    notifyItemRemoved(i)
                    // Rows after the removed one are re-bound so their r-number labels and the
                    // positions captured in their click listeners match the shortened list.
                    notifyItemRangeChanged(i, myDataset.size)
                    delete(lastItem)
                }

                override fun onCancel() {
                }

            })
    }

    // Opens the shift dialog, prefilled with the current shift truncated to an integer. The
    // confirm listener gets the dialog, this adapter, the row, the field and the position, which
    // are the same arguments the companion's onShiftConfirmClick takes.
    private fun onShiftEditClick(row: FilterModel, i: Int) {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_edit_filtermodel_shift)
        Helpers.Factory.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        Helpers.Factory.applyBoldFontToViewGroup(dialog.findViewById(R.id.constraint_layout), false)

        val editValue1 = dialog.findViewById<EditText>(R.id.edit_value1)

        row.shift?.let {
            val intValue = it.toInt()
            editValue1.setText("$intValue")
        }
        editValue1.setSelection(editValue1.text.length)

        editValue1.addTextChangedListener(CommaSeparatorTextWatcher(editValue1))

        editValue1.setSelectAllOnFocus(true)

        val confirm = dialog.findViewById<Button>(R.id.btn_confirm)
        confirm.setOnClickListener(DialogClickListener3(dialog, this, row, editValue1, i))
        val cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        cancel.setOnClickListener {
            dismissShiftDialog(dialog)
        }

        dialog.show()
    }



    // The position just past the last model is the footer. With an empty list, lastIndex is -1, so
    // position 0 is the footer.
    override fun getItemViewType(position: Int): Int {
        return if (position == myDataset.lastIndex + 1)
            ViewType.VIEW_TYPE_FOOTER.ordinal
        else ViewType.VIEW_TYPE_ROW.ordinal
    }

    // One extra slot is always counted for the footer, so an empty list still shows one item and a
    // list of 3 shows 4.
    override fun getItemCount(): Int {
        if (myDataset == null)
            return 0
        return if (myDataset.size == 0) 1
               else myDataset.size + 1
    }

    // Removes the click listeners so a recycled holder that shows a blank or unreadable row cannot
    // open dialogs for an earlier model.
    private fun clearRowListeners(holder: FilterModelConditionHolder) {
        holder.btnEdit.setOnClickListener(null)
        holder.btnDelete.setOnClickListener(null)
        holder.txtShift.setOnClickListener(null)
    }

    fun getFilterName(row: FilterModel) : String {
        return getFilterNameAndHideValues(row).first
    }

    // Finds the display name in a fixed order: IndicatorType by type; for type 11,
    // PriceSourceFilter by priceType; then TradeFilter, StockFilter, CalcType. For type 10,
    // PriceTypeFilter by priceType overrides any earlier match.
    fun getFilterNameAndHideValues(row: FilterModel) : Pair<String, Boolean> {
        var filterName : String? = IndicatorType.values().firstOrNull { it.filterValue == row.type!!.type }?.filterName
        if (filterName.isNullOrBlank() && row.type!!.type == 11) {
            filterName = PriceSourceFilter.values().firstOrNull { it.filterValue == row.type!!.priceType }?.filterName
        }

        var hideValues: Boolean = false
        if (filterName.isNullOrBlank()) {
            filterName = TradeFilter.values()
                .firstOrNull { it.filterValue == row.type!!.type }
                ?.filterName
            // A match in TradeFilter marks the values as hidden, so only the name is displayed and
            // the edit button is hidden.
            hideValues = !filterName.isNullOrBlank()
        }
        if (filterName.isNullOrBlank()) {
            val stockFilter = StockFilter.values()
                .firstOrNull { it.filterValue == row.type!!.type }
            filterName = stockFilter?.filterName
            // Only the three bitmask stock filters hide their values; other stock filters keep
            // them visible.
            if (!filterName.isNullOrBlank() && (
                    stockFilter == StockFilter.FANDA_MARKET_TYPE ||
                    stockFilter == StockFilter.FANDA_GROUP ||
                    stockFilter == StockFilter.FANDA_STATUS))
                hideValues = true
        }

        if (filterName.isNullOrBlank()) {
            filterName =
                CalcType.values().firstOrNull { it.filterValue == row.type!!.type }?.filterName
        }

        if (row.type!!.type == 10) {
            filterName =
                PriceTypeFilter.values()
                    .firstOrNull { it.filterValue == row.type!!.priceType }
                    ?.filterName
        }
        // The non-null assertion throws when no table names the type; onBindViewHolder catches
        // this and shows the fallback label.
        return filterName!! to hideValues
    }

    fun getHideValues(row: FilterModel) : Boolean {
        return getFilterNameAndHideValues(row).second
    }

    // Both values come from Helpers.Factory.formatNumber, and a trailing ".00" is cut off, so a
    // whole number such as 12.00 displays as 12, while 12.50 keeps its decimals.
    fun getValue1AndValue2(row: FilterModel) : Pair<String, String> {
        var value1 = Helpers.Factory.formatNumber(row.condition!!.value1)
        var value2 = Helpers.Factory.formatNumber(row.condition!!.value2)
        if (value1.endsWith(".00")) {
            value1 = value1.substring(0, value1.length-3)
        }
        if (value2.endsWith(".00")) {
            value2 = value2.substring(0, value2.length-3)
        }
        return value1 to value2
    }

    // The footer gets its click handler and font and returns early. A condition row is then built,
    // and any exception while building its text replaces the text with the fallback label and
    // clears its listeners.
    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val holder = holderGeneral as FilterModelConditionFooterViewHolder
            if (onNew == null) {
                holder.container.visibility = View.GONE
            }
            holder.container.setOnClickListener(ClickHandler(this, 19))
            Helpers.Factory.applyFontToViewGroup(holder.container, true)
            return
        }
        val holder = holderGeneral as FilterModelConditionHolder

        val row = myDataset[position]

        // A row without a type is shown blank with no listeners, because every lookup below
        // asserts that type is non-null.
        if (row.type == null) {
            holder.txtCondition.text = ""
            holder.txtOrder.text = ""
            holder.txtShift.text = ""
            clearRowListeners(holder)
            return
        }

        // Order labels are 1-based. Position 0 shows "r1".
        holder.txtOrder.text = "r${position+1}"
        holder.txtOrder.requestLayout()
        holder.txtOrder.typeface = App.fontEnglish

        try {
            getConditionString(row, holder.txtCondition)
            val condition = ConditionKind.values().firstOrNull { it.conditionValue == row.condition!!.type }
            val indicatorType = row.condition!!.indi_type
            val hideValues = getHideValues(row)
            val (value1, value2) = getValue1AndValue2(row)
            holder.txtCondition.requestLayout()
            // When the condition compares against another filter, the first value is not editable,
            // except for COMPAIR, whose range still uses both values.
            var hideValue1 = false
            if (indicatorType != null) {
                hideValue1 = true
                if (condition == ConditionKind.COMPAIR)
                    hideValue1 = false
            }
            // The edit button is hidden when there is nothing to edit: an unknown condition,
            // hidden values, a condition with no values, or a one-value condition whose only value
            // is hidden. Example: hasValue1 only, with indi_type set, hides it.
            val hideEdit = condition == null || hideValues || (!condition.hasValue1 && !condition.hasValue2) || (condition.hasValue1 && !condition.hasValue2 && hideValue1)
            holder.btnEdit.visibility = if (hideEdit) View.GONE else View.VISIBLE
            // value1, value2 and position are captured at bind time. This is why deletions re-bind
            // the rows that follow.
            holder.btnEdit.setOnClickListener {
                onConditionEditClick(condition, value1, value2, hideValue1, row, position)
            }

        } catch (e: Exception) {
            holder.txtCondition.text = "شرط نامشخص"
            clearRowListeners(holder)
            return
        }

        holder.btnDelete.setOnClickListener {
            onDeleteClick(position)
        }

        // This runs after the buttons' visibility is set above, so disableEdit always wins over
        // the edit-button rule.
        if (disableEdit) {
            holder.btnEdit.visibility = View.GONE
            holder.btnDelete.visibility = View.GONE
            holder.txtShift.isEnabled = false
        }

        // A null shift leaves the label's current text unchanged. A value is shown truncated to an
        // integer.
        row.shift?.let {
            val intValue = it.toInt()
            holder.txtShift.text = "$intValue"
        }
        holder.txtShift.setOnClickListener {
            onShiftEditClick(row, position)
        }
        holder.txtShift.requestLayout()
        holder.txtShift.typeface = App.fontPersian
        Helpers.Factory.setRtlLayoutRecursively(holder.container)
    }

    // Clears the view, then appends, each followed by a space where the code adds one: an optional
    // prefix in the tertiary color, the filter name in primary, the condition name in tertiary,
    // value1 in primary, then an optional suffix (no trailing space), an optional value2 and a
    // second suffix. Blank optional parts are skipped. A null filterName or conditionName is
    // written by the string template as the text "null".
    fun buildConditionString(txtCondition: TextView, filterName: String?, conditionName: String?,
                             value1: String,
                             conditionSuffix: String? = null,
                             value2: String? = null,
                             suffix2: String? = null,
                             filterNamePrefix: String? = null
                            ) {
        txtCondition.text = ""
        if (!filterNamePrefix.isNullOrBlank()) {
            val prefixText = SpannableString("$filterNamePrefix ")
            prefixText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        txtCondition.context,
                        R.color.newUILabelTertiary
                    )
                ),
                0, prefixText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            txtCondition.append(prefixText)
        }
        val spanFilterText = SpannableString("$filterName ")
        spanFilterText.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
            txtCondition.context, R.color.newUILabelPrimary)),
            0, spanFilterText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtCondition.append(spanFilterText)
        val spanConditionText = SpannableString("$conditionName ")
        spanConditionText.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                txtCondition.context,
                R.color.newUILabelTertiary
            )),
            0, spanConditionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtCondition.append(spanConditionText)
        val spanValue1Text = SpannableString("$value1 ")
        spanValue1Text.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                txtCondition.context,
                R.color.newUILabelPrimary
            )),
            0, spanValue1Text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtCondition.append(spanValue1Text)
        if (!conditionSuffix.isNullOrBlank()) {
            val conditionSuffixText = SpannableString(conditionSuffix)
            conditionSuffixText.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(
                    txtCondition.context,
                    R.color.newUILabelTertiary
                )),
                0, conditionSuffixText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtCondition.append(conditionSuffixText)
        }
        if (!value2.isNullOrBlank()) {
            val spanValue2Text = SpannableString("$value2 ")
            spanValue2Text.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(
                    txtCondition.context,
                    R.color.newUILabelPrimary
                )),
                0, spanValue2Text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtCondition.append(spanValue2Text)
        }
        if (!suffix2.isNullOrBlank()) {
            val suffix2Text = SpannableString(suffix2)
            suffix2Text.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(
                    txtCondition.context,
                    R.color.newUILabelTertiary
                )),
                0, suffix2Text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtCondition.append(suffix2Text)
        }

    }

    // The layout is chosen by the view type from getItemViewType, and the parent's context is
    // stored for the dialogs opened later.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //inflate your layout and pass it to view holder
        context = parent.context
        if (viewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.filtermodel_condition_footer_row,
                    parent, false
                )
            return FilterModelConditionFooterViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.filtermodel_condition_row,
                    parent, false
                )
            return FilterModelConditionHolder(v)
        }
    }

    // Drops a trailing ".0" from the Float's string form, so 14.0 gives "14" and 2.5 stays "2.5".
    private fun Float.removeZeros() : String {
        var str = this.toString()
        if (str.endsWith(".0")) {
            str = str.substring(0, str.length-2)
        }
        return str
    }

    companion object {
        @JvmStatic
        fun onShiftConfirmClick(dialog: Dialog, adapter: FilterModelConditionAdapter, row: FilterModel, editValue1: EditText, i: Int, view: View) {
            adapter.onShiftConfirmClick(dialog, row, editValue1, i)
        }

        // The footer's tap (also run by ClickHandler 19).
        @JvmStatic
        fun onAddClick(adapter: FilterModelConditionAdapter, view: View) {
            adapter.onNew!!.invoke()
        }
    }
}

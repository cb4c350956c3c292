/*
 * A RecyclerView adapter that shows the user's signal alarms, one alarm_row per
 * CallMySignals.MySignal. Binding looks up the subtype's display name in the AppState list for the
 * signal's type, shows one of the min, exact or max values, and wires the row's edit and delete
 * buttons. A delete goes through a confirm dialog whose DeleteConfirmation calls deleteAlarm,
 * removes the row and passes the new count to deleteListener. The companion's edit handler opens
 * the new-signal screen with the row's signal and then calls editAlarm with its record id.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.social.SocialActions2

class AlarmAdapter(
    internal val myDataset: ArrayList<CallMySignals.MySignal>,
    private val navController: NavController, private val editAlarm: (id: String) -> Unit,
    internal val deleteListener: InstrumentFragment.CountListener
) : RecyclerView.Adapter<AlarmAdapter.AlarmHolder>() {

    /**
     * Set in onCreateViewHolder from the parent, and used later when binding and when showing the
     * delete dialog.
     */
    private lateinit var context: Context

    inner class AlarmHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtSubtype: TextView = itemView.findViewById(R.id.txt_subtype)
        var txtValueType: TextView = itemView.findViewById(R.id.txt_value_type)
        var txtValue: TextView = itemView.findViewById(R.id.txt_value)
        var btnEdit: ImageButton = itemView.findViewById(R.id.btn_edit)
        var btnDelete: ImageButton = itemView.findViewById(R.id.btn_delete)
    }

    /**
     * A null or blank id sends nothing. The reply goes to AlarmDeleteCallback, which ignores it,
     * so removing the row never waits for the server.
     */
    internal fun deleteAlarm(recordId: String?){
        if (recordId != null && recordId.isNotBlank()){
            val service = RetrofitClient.factory.createService(CallMySignals::class.java)
            service.deleteMySignal(recordId)
                .enqueue(AlarmDeleteCallback())
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: AlarmHolder, position: Int) {
        val data = myDataset[position]
        val typeValue = data.typeValue
        val mySignalType = CallMySignals.MySignalType.fromValue(typeValue)
        val subtypeValue = data.subtypeValue

        // fetch type name
        val relevantSubtypeList = when(mySignalType){
            CallMySignals.MySignalType.INDICATOR -> AppState.indicatorSignals
            CallMySignals.MySignalType.PARAMETER -> AppState.parameterSignals
            CallMySignals.MySignalType.GENERAL -> AppState.generalSignals
        }
        // Both the AppState list and an entry whose typeIdValue equals the subtype are required;
        // if either is missing, binding throws.
        holder.txtSubtype.text = relevantSubtypeList!!.find { it.typeIdValue == subtypeValue }!!.typeNameValue
        holder.txtSubtype.requestLayout()
        holder.txtValueType.requestLayout()
        holder.txtValue.requestLayout()

        // Reset to visible because a recycled holder may have been hidden by the else branch of an
        // earlier bind.
        holder.txtValueType.visibility = View.VISIBLE
        holder.txtValue.visibility = View.VISIBLE
        val valueTypeNames = context.resources.getStringArray(R.array.value_types)
        // Only one value is shown, checked in the order min, exact, max, with labels taken from
        // value_types indexes 0, 1 and 2.
        when {
            data.valueMin != null -> {
                holder.txtValueType.text = valueTypeNames[0]
                holder.txtValue.text = Helpers.formatNumber(data.valueMin!!)
            }
            data.value != null -> {
                holder.txtValueType.text = valueTypeNames[1]
                holder.txtValue.text = Helpers.formatNumber(data.value!!)
            }
            data.valueMax != null -> {
                holder.txtValueType.text = valueTypeNames[2]
                holder.txtValue.text = Helpers.formatNumber(data.valueMax!!)
            }
            else -> {
                holder.txtValueType.visibility = View.GONE
                holder.txtValue.visibility = View.GONE
            }
        }
        val value = holder.txtValue.text
        // When the text contains .00, the last three characters are dropped, so 12.00 is shown as
        // 12.
        if (value.contains(".00"))
            holder.txtValue.text = value.substring(0, value.length - 3)
        holder.btnEdit.setOnClickListener(ClickDispatcher7(0, data, this))
        // The position is captured at bind time; DeleteConfirmation checks it against the list
        // size before removing.
        holder.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(
                context,
                "حذف هشدار",
                "آیا از حذف هشدار مطمئن هستید؟",
                "حذف", "انصراف",
                DeleteConfirmation(this, position, data)
            )
        }
        // The font is applied again on every bind, so recycled rows get it too.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alarm_row, parent, false)
        return AlarmHolder(view)
    }


    companion object {
        // The edit button (ClickDispatcher7 case 0).
        @JvmStatic
        fun onEditClick(data: CallMySignals.MySignal, adapter: AlarmAdapter, view: View) {
            // The signal is passed as a Parcelable under mySignal, together with the screen title.
            val args = Bundle()
            args.putParcelable("mySignal", data)
            args.putString("title", "ویرایش هشدار")
            adapter.navController.navigate(R.id.navigation_new_signal, args)
            // Runs after navigating, and a null recordId throws at this point.
            adapter.editAlarm(data.recordId!!)
        }
    }
}

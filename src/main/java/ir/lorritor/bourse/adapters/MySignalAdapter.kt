/*
 * Lists the user's alerts and lets each one be edited, deleted or opened. Each row finds its type
 * and subtype in the AppState lists. It shows either an instrument or a filter phrase, one
 * threshold value, and a coloured icon. Delete asks for confirmation first. An alert with no
 * recordId is dropped at once. Any other alert is removed only after the Retrofit delete call
 * succeeds. The context used for toasts, dialogs and string arrays is captured in
 * onCreateViewHolder, so binding relies on a holder having been created first.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.databinding.MySignalRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MySignalAdapter(val myDataset: ArrayList<CallMySignals.MySignal>,
                      private val navController: NavController): RecyclerView.Adapter<MySignalAdapter.MySignalViewHolder>() {
    private lateinit var context: Context

    class MySignalViewHolder(val binding: MySignalRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Blank or null ids send no request. The row is removed locally only after the server accepts
     * the deletion; otherwise the user is told it failed.
     */
    internal fun deleteMySignal(id: String?) {
        if (id.isNullOrBlank()) return

        val service = RetrofitClient.create(CallMySignals::class.java)
        val call = service.deleteMySignal(id)
        call.enqueue(object : Callback<CallMySignals.Result> {
            override fun onResponse(call: Call<CallMySignals.Result>, response: Response<CallMySignals.Result>) {
                if (response.body()?.result == true) {
                    // The row is found by recordId rather than by bind position, because the list
                    // may have changed while the request was in flight.
                    val index = myDataset.indexOfFirst { it.recordId == id }
                    if (index >= 0) removeRow(index)
                } else {
                    // A missing or false result goes through onFailure, so every failure shows the
                    // same toast.
                    onFailure(call, Exception())
                }
            }

            override fun onFailure(call: Call<CallMySignals.Result>, t: Throwable) {
                Toast.makeText(context, "حذف هشدار انجام نشد", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun removeRow(index: Int) {
        myDataset.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, myDataset.size)
    }

    override fun getItemCount() = myDataset?.size ?: 0

    override fun onBindViewHolder(holder: MySignalViewHolder, position: Int) {
        val item = myDataset[position]

        val type = CallMySignals.MySignalType.fromValue(item.typeValue)
        holder.binding.txtType.text = "هشدار " + type.title

        // The when covers the three type constants and picks the matching AppState subtype list.
        // That list may be null, which leaves the subtype text empty.
        val subtypes = when(type) {
            CallMySignals.MySignalType.INDICATOR -> AppState.indicatorSignals
            CallMySignals.MySignalType.PARAMETER -> AppState.parameterSignals
            CallMySignals.MySignalType.GENERAL -> AppState.generalSignals
        }

        val typeRecord = subtypes?.firstOrNull { it.typeIdValue == item.subtypeValue }

        holder.binding.txtSubtype.text = typeRecord?.typeNameValue ?: ""

        val sp: String? = item.filterPhraseText

        // An alert with no filter phrase shows its instrument; otherwise the phrase replaces both
        // instrument fields.
        if(sp.isNullOrBlank()) {
            holder.binding.txtFname.visibility = View.VISIBLE
            // The name and the file name are shown only when both the name and the irid are
            // present.
            if((item.instrumentNameValue.isNullOrBlank() || item.instrumentIridValue.isNullOrBlank())) {
                holder.binding.txtName.text = "-"
                holder.binding.txtFname.text = ""

            } else {

                holder.binding.txtName.text = item.instrumentNameValue
                holder.binding.txtFname.text = "(" + item.instrumentFileNameValue + ")"

            }
        } else {

            holder.binding.txtFname.visibility = View.GONE

            // A 55-character phrase shows as its first 40 characters followed by "...", which is
            // 43 characters in all.
            if(sp.length <= 40) {
                holder.binding.txtName.text = sp
            } else {
                holder.binding.txtName.text = sp.substring(0, 40) + "..."
            }
        }

        holder.binding.txtName.requestLayout()
        holder.binding.txtFname.requestLayout()
        holder.binding.txtSubtype.requestLayout()
        holder.binding.txtValueType.requestLayout()
        holder.binding.txtValue.requestLayout()

        // Holders are recycled, and an earlier bind may have hidden these views, so visibility is
        // reset before the value branch.
        holder.binding.txtValueType.visibility = View.VISIBLE
        holder.binding.txtValue.visibility = View.VISIBLE

        // Gray is the default icon; only GENERAL subtypes 21, 22, 31 and 41 get a colour of their
        // own.
        var imgId = R.drawable.signal_right_gray
        if(type == CallMySignals.MySignalType.GENERAL) {
            imgId = when(typeRecord?.typeIdValue) {
                21 -> R.drawable.signal_right_green
                22 -> R.drawable.signal_right_red
                31 -> R.drawable.signal_right_yellow
                41 -> R.drawable.signal_right_blue
                else -> R.drawable.signal_right_gray
            }
        }

        var vMin = item.valueMin
        val v = item.value
        var vMax = item.valueMax

        // Only one threshold is shown, in the order min, then exact value, then max. Each of these
        // also overrides the icon chosen above, so a GENERAL alert with any value loses its
        // subtype colour. The value_types array is indexed 0, 1 and 2 in that same order.
        if(vMin != null) {
            holder.binding.txtValueType.text = context.resources.getStringArray(R.array.value_types)[0]
            holder.binding.txtValue.text = Helpers.formatNumber(vMin)
            imgId = R.drawable.signal_right_red
        } else if(v != null) {
            holder.binding.txtValueType.text = context.resources.getStringArray(R.array.value_types)[1]
            holder.binding.txtValue.text = Helpers.formatNumber(v)
            imgId = R.drawable.signal_right_gray
        } else if(vMax != null) {
            holder.binding.txtValueType.text = context.resources.getStringArray(R.array.value_types)[2]
            holder.binding.txtValue.text = Helpers.formatNumber(vMax)
            imgId = R.drawable.signal_right_green
        } else {
            holder.binding.txtValueType.visibility = View.GONE
            holder.binding.txtValue.visibility = View.GONE
        }

        holder.binding.imgRight.setImageResource(imgId)

        // Drops the last three characters when ".00" appears anywhere in the text; for example,
        // "1,250.00" becomes "1,250".
        if(holder.binding.txtValue.text.contains(".00")) {
            holder.binding.txtValue.text = holder.binding.txtValue.text.subSequence(0 , holder.binding.txtValue.text.length - 3).toString()
        }

        holder.binding.btnEdit.setOnClickListener {
            val bundle = Bundle()
            // The edit screen receives the whole alert as a parcelable under "mySignal", along
            // with a fixed title.
            bundle.putParcelable("mySignal", item)
            bundle.putString("title", "ویرایش هشدار")
            navController.navigate(R.id.navigation_new_signal, bundle)
        }

        holder.binding.btnDelete.setOnClickListener {

            SocialActions2.showConfirmDialog(context,
                "حذف هشدار", "آیا از حذف هشدار مطمئن هستید؟", "حذف", "انصراف",
                object: SocialActions2.ConfirmListener {
                    override fun onConfirm() {
                        // position is the value captured at bind time, and the size check keeps
                        // removeAt within the list's current bounds.
                        if(myDataset.size > position) {
                            // Send request to delete on web
                            if (item.recordId.isNullOrBlank()) {
                                removeRow(position)
                            } else {
                                deleteMySignal(item.recordId)
                            }


                            // The event is logged as soon as the user confirms, before the server
                            // result is known.
                            Helpers.logEvent("MySignal Delete")
                        }
                    }

                    override fun onCancel() {

                    }
                })



        }

        holder.binding.root.setOnClickListener {
            // The row opens the instrument screen only under the same name and irid condition that
            // decides whether the instrument is shown.
            if(!(item.instrumentNameValue.isNullOrBlank()) && !(item.instrumentIridValue.isNullOrBlank())) {
                val bundle = Bundle()
                bundle.putString("id", item.instrumentIridValue)
                bundle.putString("title", item.instrumentNameValue)
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }

        // Fonts are applied after all texts are set, and four of the text views then get the bold
        // variant.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtSubtype, false)
        Helpers.applyBoldFontToView(holder.binding.txtValueType, false)
        Helpers.applyBoldFontToView(holder.binding.txtValue, false)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySignalViewHolder {

        context = parent.context
        val binding = MySignalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySignalViewHolder(binding)
    }


}

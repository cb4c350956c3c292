package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.navigation.NavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.filtermodel.RegisterFilterModelCallback

/**
 * Confirm of the "buy/register this filter?" dialog (ClickDispatcher mode 1): closes it and sends
 * the shared filter's code for registering, as the filter info dialog's confirm button does.
 */
class FilterConfirmClickListener(
    val confirmDialog: Dialog,
    val filterModel: CallFilterModel.FilterModelsShare,
    val context: Context,
    val button: Button,
    val parentDialog: Dialog,
    val onDone: () -> Unit,
    val root: View,
    val navController: NavController
) : View.OnClickListener {
    override fun onClick(v: View) {
        confirmDialog.dismiss()
        button.isEnabled = false
        parentDialog.findViewById<View>(R.id.progress_verify).visibility = View.VISIBLE
        RetrofitClient.createService(CallFilterModel::class.java).verifyFilterModelCode(filterModel.share_code)
            .enqueue(RegisterFilterModelCallback(parentDialog, onDone, root, button, navController))
    }
}

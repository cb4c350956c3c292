/*
 * Shows the user's shared filter models in a RecyclerView and handles the actions on each row:
 * copying the share code, sharing it as text, editing its name, description, price and
 * hidden-conditions flag in a bottom sheet, and deleting it after confirmation. onBindViewHolder
 * fills a row and attaches listener objects that carry the adapter, the holder or item, and the
 * bound position. The companion's static methods take the adapter as their first argument, so they
 * can reach its context, dataset and notify calls. Edits and deletes go through the
 * CallFilterModel service with Retrofit, and they change the row data only after the server
 * reports success, then notify the adapter. context is assigned only in onCreateViewHolder, so the
 * companion methods must run after at least one row has been created, which holds for clicks on a
 * bound row.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FiltermodelshareRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.PopupMenuWindow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.FilterClickListener2
import ir.tapsell.plus.FilterClickListener3
import ir.tapsell.plus.ShareCheckChangeListener
import android.widget.CompoundButton
import ir.tapsell.plus.ShareDialogClickListener

/**
 * Holds the list it displays and changes it in place on delete and edit; root is the view used for
 * snackbars that must still be visible after the edit sheet closes, and for delete errors.
 */
class FilterModelShareAdapter(
    val myDataset: ArrayList<CallFilterModel.FilterModelsShare>,
    val root: View,
    private val navController: NavController,
    private val layoutInflater: LayoutInflater,
    private val delete: (String) -> Unit
) :
    RecyclerView.Adapter<FilterModelShareAdapter.FilterModelViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder; reading it before any row has been created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Asks the server to delete the share identified by sharecode, and removes the matching row
     * only when the response body reports result true. A null or blank code returns before any
     * request is sent.
     */
    fun deleteFilterModelShare(sharecode: String?, position: Int) {
        if (sharecode == null || sharecode.isBlank()) {
            return
        }
        val call = RetrofitClient.factory.createService(CallFilterModel::class.java)
        call.deleteShare(sharecode)
            .enqueue(object : Callback<CallFilterModel.Result?> {
                override fun onResponse(
                    call: Call<CallFilterModel.Result?>,
                    response: Response<CallFilterModel.Result?>
                ) {
                    // Retrofit gives a null body for a non-success HTTP status or an empty body;
                    // both fall to the generic error in the else branch below.
                    val result = response.body()

                    if (result != null) {
                        if (result.result) {
                            // The row is looked up by the sent value at response time, since rows
                            // may have moved since this one was bound. If it is no longer in the
                            // list, nothing is removed locally.
                            val index = myDataset.indexOfFirst { it._id == sharecode }
                            // Rebinding the rows after the removed one matters because each row's
                            // click listeners hold the position captured at bind time; without it,
                            // later rows would keep positions one too high.
                            if (index >= 0) {
                                // Remove the item from the dataset
                                myDataset.removeAt(index)

                                // Notify adapter that the item has been removed
                                notifyItemRemoved(index)

                                // Notify adapter to refresh the positions of subsequent items
                                notifyItemRangeChanged(index, myDataset.size)
                            }
                            // Logged for every true result, even when the row was no longer in the
                            // local list.
                            Helpers.logEvent("FilterModelShare Delete")
                        } else {
                            val errorMessage = result.message
                            // A false result with a null or blank message shows nothing to the
                            // user.
                            if (errorMessage != null && !errorMessage.isBlank()) {
                                SnackbarHelper.showErrorLong(
                                    root,
                                    errorMessage
                                )
                            }
                        }
                    } else {
                        // A fixed Persian error message shown when there is no body to read.
                        SnackbarHelper.showErrorLong(
                            root,
                            "مشکلی در حذف فیلتر به وجود آمد!"
                        )
                    }
                }

                // Called for network or conversion failures; the list is left unchanged.
                override fun onFailure(
                    call: Call<CallFilterModel.Result?>,
                    t: Throwable
                ) {
                    SnackbarHelper.showErrorLong(
                        root,
                        "مشکلی در حذف فیلتر به وجود آمد!"
                    )
                }
            })
    }


    override fun getItemCount() = myDataset.size

    /**
     * Restores the inflated constraints first, because a recycled holder may still carry the
     * bottom connection added for a free row. It then fills the texts and switches the layout
     * between the paid and free variants.
     */
    override fun onBindViewHolder(holder: FilterModelShareAdapter.FilterModelViewHolder, position: Int) {
        val item = myDataset[position]
        holder.defaultConstraints.applyTo(holder.binding.container)

        // Populate other TextViews
        holder.binding.txtFilterName.text = item.name.toString()
        holder.binding.txtFilterDate.text =
            Helpers.formatDate(item.created_date, "Y/m/d - H:i")
        holder.binding.txtShareCode.text = item.share_code.toString()
        holder.binding.txtFilterDef.text = item.def.toString()
        holder.binding.txtFilterTodayPurchaseCount.text =
            Helpers.formatNumber(item.todayPurchaseCount)
        holder.binding.txtFilterAllPurchaseCount.text =
            Helpers.formatNumber(item.allPurchaseCount)
        holder.binding.txtFilterAllPurchaseAmount.text =
            Helpers.formatNumber(item.allPurchaseAmount)
        holder.binding.txtFilterTodayRunCount.text =
            Helpers.formatNumber(item.todaySearchCount)

        // Handle ChangeConditionDate
        val changeConditionDate = item.change_condition_date
        // A null change date hides the label, so a recycled row does not keep an earlier item's
        // date.
        if (changeConditionDate != null) {
            holder.binding.txtConditionsDate.text = "(تغییر شروط: ${
                Helpers.formatDate(changeConditionDate, "Y/m/d - H:i")
            })"
            holder.binding.txtConditionsDate.visibility = View.VISIBLE
        } else {
            holder.binding.txtConditionsDate.visibility = View.GONE
        }

        // Any price of 0 or less counts as free. For example, price 1500 shows the formatted price
        // with its footer and the purchase wording, while price 0 shows the free label, hides the
        // amount row and switches both headers to registration wording.
        if (item.price > 0) {
            holder.binding.txtFilterPrice.text = Helpers.formatNumber(item.price)
            holder.binding.txtFilterPriceFooter.visibility = View.VISIBLE
            holder.binding.txtFilterTodayPurchaseCountHeader.text = "تعداد خرید امروز:"
            holder.binding.txtFilterAllPurchaseCountHeader.text = "تعداد خرید کل:"
            holder.binding.txtFilterAllPurchaseAmountHeader.visibility = View.VISIBLE
            holder.binding.txtFilterAllPurchaseAmount.visibility = View.VISIBLE
            holder.binding.txtFilterAllPurchaseAmountFooter.visibility = View.VISIBLE
        } else {
            holder.binding.txtFilterPrice.text = "رایگان"
            holder.binding.txtFilterPriceFooter.visibility = View.GONE
            holder.binding.txtFilterTodayPurchaseCountHeader.text = "تعداد ثبت امروز:"
            holder.binding.txtFilterAllPurchaseCountHeader.text = "تعداد ثبت کل:"
            holder.binding.txtFilterAllPurchaseAmountHeader.visibility = View.GONE
            holder.binding.txtFilterAllPurchaseAmount.visibility = View.GONE
            holder.binding.txtFilterAllPurchaseAmountFooter.visibility = View.GONE

            // With the amount views gone, the all-purchase-count header is attached to the
            // container's bottom. This change stays on the holder until the reset at the top of
            // the next bind.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.binding.container)
            constraintSet.connect(R.id.txt_filter_all_purchase_count_header, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(holder.binding.container)
        }

        // Both branches set the visibility, so a recycled row never shows a flag left from another
        // item.
        if (item.hide_conditions) {
            holder.binding.txtFilterHideConditions.visibility = View.VISIBLE
        } else holder.binding.txtFilterHideConditions.visibility = View.GONE

        // New listener objects are created on every bind and receive this adapter together with
        // the current holder, or the current item and position. A recycled row therefore never
        // acts on the item it showed before.
        holder.binding.btnCopyCode.setOnClickListener(FilterClickListener2(this, holder, 0))
        // Handle "More" button click (show custom PopupMenu)
        holder.binding.btnMore.setOnClickListener(FilterClickListener2(this, holder, 1))

        // Handle "Edit" button click
        holder.binding.btnEdit.setOnClickListener(FilterClickListener3(this, item, position, 0))

        // Handle "Share" button click
        holder.binding.btnShare.setOnClickListener(ClickDispatcher7(22, item, this))


        // Handle delete button click
        holder.binding.btnDelete.setOnClickListener(FilterClickListener3(this, item, position, 1))
        // Fonts are reapplied on each bind: first for the whole row, then bold for the name, code,
        // price and counters.
        val containerView = holder.binding.root
        Helpers.applyFontToViewGroup(containerView, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterName, false)
        Helpers.applyBoldFontToView(holder.binding.txtShareCode, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterPrice, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterTodayPurchaseCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterTodayRunCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterAllPurchaseCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterAllPurchaseAmount, false)

        // Set after the Helpers font calls, so this typeface is the one the share code keeps.
        holder.binding.txtShareCode.setTypeface(App.fontEnglish)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterModelShareAdapter.FilterModelViewHolder {
        // Stored for the companion methods, which all read adapter.context.
        this.context = parent.context
        val binding = FiltermodelshareRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterModelShareAdapter.FilterModelViewHolder(binding)
    }

    /**
     * Wraps the row binding; defaultConstraints is captured once at creation, before any bind has
     * changed the layout.
     */
    class FilterModelViewHolder(val binding: FiltermodelshareRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        // The row's constraints as inflated, restored at the start of each bind.
        val defaultConstraints = ConstraintSet().apply { clone(binding.container) }
    }

    /**
     * Static entry points for the row and sheet listeners. The adapter, or the views to act on,
     * are passed in explicitly because companion code has no adapter instance of its own.
     */
    companion object {
        // The share button (ClickDispatcher7 case 22).
        @JvmStatic
        fun onShareClick(item: CallFilterModel.FilterModelsShare, adapter: FilterModelShareAdapter, view: View) {
            // Prepare the share message
            val code = item.share_code
            // The text puts the filter name in quotes and the share code on its own line after a
            // blank line; share_code is inserted as it is.
            val shareText =
                "با وارد کردن کد زیر در قسمت فیلترهای برنامه تحلیل‌گر بورس می‌توانید از فیلتر اختصاصی من با نام \"${item.name}\" استفاده کنید. \n\nکد فیلتر: $code"
            // Create a share intent
            val sendIntent: Intent = Intent().apply {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // message. Wrapping the intent in createChooser shows the app picker every time
                // instead of using a remembered default.
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }

            // Launch the share dialog
            adapter.context.startActivity(
                Intent.createChooser(
                    sendIntent,
                    "اشتراک کد فیلتر اختصاصی من در برنامه تحلیل‌گر بورس توسط:"
                )
            )
        }

        /**
         * Validates the sheet's inputs, sends the update, and on success writes the new values
         * into item and rebinds its row. The checks run in order and stop at the first failure,
         * with a snackbar on the clicked view: a name of 1 to 50 characters, a description of 5 to
         * 1000, and, when the price box is checked, a price that parses as an Int.
         */
        @JvmStatic
        fun handleDialogClick(adapter: FilterModelShareAdapter, bottomSheetView: View, editFilterName: EditText, editFilterDef: EditText, checkSharePrice: CheckBox, editSharePrice: EditText, checkHideConditions: CheckBox, txtConfirm: TextView, progressBar: View, item: CallFilterModel.FilterModelsShare, bottomSheetDialog: BottomSheetDialog, position: Int, view: View) {
            // with(adapter) gives the body access to the adapter's context, root and
            // notifyItemChanged. context must be an Activity here, because the cast for hiding the
            // keyboard throws otherwise.
            with(adapter) {
                // Handle the update logic
                Helpers.hideKeyboard(context as Activity, view)
                val name = editFilterName.text
                // Blank means empty or only whitespace; a 51-character name is rejected by the
                // next check.
                if (name.isBlank()) {
                    SnackbarHelper.showErrorLong(view, "نام فیلتر را وارد نکرده‌اید!")
                    return
                } else if (name.length > 50) {
                    SnackbarHelper.showErrorLong(view, "نام نباید بیشتر از 50 حرف باشد!")
                    return
                }
                val def = editFilterDef.text
                // Lengths count every character, spaces included: a 4-character text fails as too
                // short, and a 5-character text that is not all whitespace passes.
                if (def.isBlank() || def.length < 5) {
                    SnackbarHelper.showErrorLong(view, "توضیح فیلتر را وارد نکرده‌اید!")
                    return
                } else if (def.length > 1000) {
                    SnackbarHelper.showErrorLong(view, "توضیح نباید بیشتر از 1000 حرف باشد!")
                    return
                }
                // Stays 0 when the price box is unchecked; the server receives that value, and
                // onBindViewHolder then shows the row as free. A checked box with "1500" gives
                // 1500, while an empty or non-numeric field, or a number outside the Int range,
                // throws and stops with an error.
                var editSharePriceValue = 0
                if (checkSharePrice.isChecked) {
                    try {
                        editSharePriceValue = editSharePrice.text.toString().toInt()
                    } catch (e: Exception) {
                        SnackbarHelper.showErrorLong(view, "قیمت را وارد نکرده‌اید!")
                        return
                    }
                }
                var editHideConditionsValue = false
                if (checkHideConditions.isChecked) {
                    editHideConditionsValue = true
                }

                // Disabled before the request, so repeated taps cannot send duplicate updates;
                // every path below that is not a success turns it back on.
                txtConfirm.isEnabled = false
                progressBar.visibility = View.VISIBLE
                // Call your API to update the filter model
                RetrofitClient.factory.createService(CallFilterModel::class.java)
                    .shareFilterModel(item._id!!, name.toString(), def.toString(), editSharePriceValue, editHideConditionsValue)
                    .enqueue(object : Callback<CallFilterModel.Result?> {
                        override fun onResponse(
                            call: Call<CallFilterModel.Result?>,
                            response: Response<CallFilterModel.Result?>
                        ) {
                            // allIsOk keeps reading the response separate from updating the UI, so
                            // a throw while reading still ends in the re-enable branch below.
                            var allIsOk = false
                            try {
                                val result = response.body()
                                if (result == null) {
                                    SnackbarHelper.showErrorLong(
                                        view,
                                        "مشکلی در ویرایش فیلتر به وجود آمد!"
                                    )
                                } else if (result.result) {
                                    // The edited values are written into item itself;
                                    // notifyItemChanged(position) then rebinds that row from
                                    // myDataset.
                                    item.name = name.toString()
                                    item.def = def.toString()
                                    item.price = editSharePriceValue
                                    item.hide_conditions = editHideConditionsValue
                                    allIsOk = true
                                } else {
                                    val errorMessage = result.message
                                    if (errorMessage != null && !errorMessage.isBlank()) {
                                        SnackbarHelper.showErrorLong(view, errorMessage)
                                    }
                                }
                            } catch (ex: Exception) {
                            }
                            try {
                                if (allIsOk) {
                                    // Checked so that a sheet the user has already closed is not
                                    // dismissed again.
                                    if (bottomSheetDialog.isShowing) {
                                        bottomSheetDialog.dismiss()
                                    }
                                    // Shown on root rather than on view, because the sheet that
                                    // contains view has just been dismissed.
                                    SnackbarHelper.showSuccess(root, "فیلتر ویرایش شد")
                                    // Notify adapter that an item has been changed
                                    notifyItemChanged(position)
                                } else {
                                    // Lets the user correct the input and confirm again while the
                                    // sheet stays open.
                                    txtConfirm.isEnabled = true
                                    progressBar.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                txtConfirm.isEnabled = true
                                progressBar.visibility = View.GONE
                            }
                        }

                        // On a network failure no message is shown; only the confirm button and
                        // the progress indicator are restored, and the sheet stays open.
                        override fun onFailure(
                            call: Call<CallFilterModel.Result?>,
                            t: Throwable
                        ) {
                            txtConfirm.isEnabled = true
                            progressBar.visibility = View.GONE
                        }
                    })
            }
        }

        @JvmStatic
        fun togglePriceField(editSharePrice: EditText, button: CompoundButton, z: Boolean) {
            run {
                editSharePrice.isEnabled = z
            }
        }

        /**
         * Copies the share code as shown in the row, not re-read from the item, to the clipboard
         * under a fixed label, then confirms with a toast.
         */
        @JvmStatic
        fun copyCodeClick(adapter: FilterModelShareAdapter, holder: FilterModelViewHolder, view: View) {
            with(adapter) {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(
                    "Tahlilgare Bourse Filter Code",
                    holder.binding.txtShareCode.text
                )
                clipboardManager.setPrimaryClip(clipData)
                Helpers.showToast(context, "کد فیلتر کپی شد")
            }
        }

        /**
         * Builds a three-entry menu anchored on the row's more button. Each entry's id maps to
         * performClick on the row's own edit, share or delete button, so the menu runs exactly the
         * listeners set in onBindViewHolder. The height argument grows with the entry count: three
         * entries give 150.
         */
        @JvmStatic
        fun onMoreClick(adapter: FilterModelShareAdapter, holder: FilterModelViewHolder, view: View) {
            with(adapter) {
                // Create list of menu items
                val menuItems = ArrayList<PopupMenuItem>()
                menuItems.add(PopupMenuItem(0, R.drawable.social_edit, "ویرایش"))
                menuItems.add(PopupMenuItem(1, R.drawable.social_share, "اشتراک"))
                // Only the delete entry gets the extra true argument.
                menuItems.add(PopupMenuItem(2, R.drawable.social_delete, "حذف", true))

                // Create popup menu
                val popup = PopupMenuWindow(
                    context,
                    holder.binding.btnMore,
                    180,
                    menuItems.size * 50,
                    menuItems,
                    -50
                )

                popup.setOnItemSelectedListener(object : SocialCategoryDropdownAdapter.OnCategorySelectedListener {
                    override fun onCategorySelected(position: Int, menuItem: PopupMenuItem?) {
                        // Dismissed before acting, so the menu is already gone when the edit sheet
                        // or the delete dialog opens.
                        popup.dismiss()
                        // An unknown id or a null menu item matches no branch and does nothing.
                        when (menuItem?.id) {
                            0 -> {
                                // Handle edit action
                                holder.binding.btnEdit.performClick()
                            }
                            1 -> {
                                // Handle share action
                                holder.binding.btnShare.performClick()
                            }

                            2 -> {
                                // Handle delete action
                                holder.binding.btnDelete.performClick()
                            }
                        }
                    }
                })
            }
        }

        /**
         * Inflates the edit sheet, shows it, and fills its fields from item: name, description,
         * the hidden-conditions box, and the price box and price field, which are checked and
         * filled only when price > 0. Confirm hands all the sheet's views to a listener object,
         * and cancel closes the sheet through dismissSheet.
         */
        @JvmStatic
        fun onEditClick(adapter: FilterModelShareAdapter, item: CallFilterModel.FilterModelsShare, position: Int, view: View) {
            with(adapter) {
                // Inflate BottomSheet layout for editing
                val bottomSheetView =
                    layoutInflater.inflate(R.layout.sheet_edit_filtermodel, null)
                val bottomSheetDialog =
                    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                bottomSheetDialog.setContentView(bottomSheetView)
                ScreenHelpers.showSheet(Helpers, bottomSheetDialog, true, 3)
                Helpers.applyFontToViewGroup(bottomSheetView.findViewById<ViewGroup>(R.id.container), false)
                Helpers.applyBoldFontToView(bottomSheetView.findViewById<TextView>(R.id.txt_title), false)
                Helpers.applyFontToView(bottomSheetView.findViewById<TextView>(R.id.txt_confirm), false)
                Helpers.applyFontToView(bottomSheetView.findViewById<TextView>(R.id.txt_cancel), false)

                // Set existing data in the EditText fields
                val editFilterName = bottomSheetView.findViewById<EditText>(R.id.edit_name)
                val editFilterDef = bottomSheetView.findViewById<EditText>(R.id.edit_def)
                editFilterName.setText(item.name)
                editFilterDef.setText(item.def)

                // Both hint icons are hidden in this edit sheet.
                bottomSheetView.findViewById<ImageView>(R.id.img_share_price_hint).visibility = View.GONE
                bottomSheetView.findViewById<ImageView>(R.id.img_hide_conditions_hint).visibility = View.GONE

                val txtConfirm = bottomSheetView.findViewById<TextView>(R.id.txt_confirm)
                val progressBar = bottomSheetView.findViewById<View>(R.id.progress_confirm)
                val txtCancel = bottomSheetView.findViewById<TextView>(R.id.txt_cancel)

                val checkSharePrice = bottomSheetView.findViewById<CheckBox>(R.id.check_share_price)
                val editSharePrice = bottomSheetView.findViewById<EditText>(R.id.edit_share_price)

                // The listener is attached before isChecked is set, so an initial state that
                // differs from the layout's also reaches it.
                checkSharePrice.setOnCheckedChangeListener(ShareCheckChangeListener(editSharePrice, 0))
                // For a price of 0 the box is left unchecked and the price field keeps its layout
                // text.
                checkSharePrice.isChecked = item.price > 0
                if (item.price > 0) {
                    editSharePrice.setText(item.price.toString())
                }

                val checkHideConditions =
                    bottomSheetView.findViewById<CheckBox>(R.id.check_hide_conditions)

                // The checkbox state is read when confirming
                checkHideConditions.setOnCheckedChangeListener { _, _ -> }
                checkHideConditions.isChecked = item.hide_conditions

                // Set up the confirm button to handle edits
                txtConfirm.setOnClickListener(ShareDialogClickListener(this, bottomSheetView, editFilterName, editFilterDef, checkSharePrice, editSharePrice, checkHideConditions, txtConfirm, progressBar, item, bottomSheetDialog, position, 0))
                // Cancel only closes the sheet; no request is sent and item is unchanged.
                txtCancel.setOnClickListener { dismissSheet(bottomSheetDialog, it) }
            }
        }

        /**
         * Asks for confirmation first. Only onConfirm issues the delete, and only while position
         * is still inside the list; for example, position 3 with two rows left does nothing. The
         * row actually removed is found by id in deleteFilterModelShare.
         */
        @JvmStatic
        fun onRemoveClick(adapter: FilterModelShareAdapter, item: CallFilterModel.FilterModelsShare, position: Int, view: View) {
            with(adapter) {
                // Show a confirmation dialog before deleting
                SocialActions2.showConfirmDialog(
                    context = context,
                    title = "حذف فیلتر",
                    message = "آیا از حذف فیلتر اشتراک گذاشته شده مطمئن هستید؟",
                    confirmText = "حذف",
                    cancelText = "انصراف",
                    listener = object : SocialActions2.ConfirmListener {
                        override fun onConfirm() {
                            if (myDataset.size > position) {
                                deleteFilterModelShare(item._id, position)
                            }
                        }

                        override fun onCancel() {
                            // No action needed
                        }
                    }
                )
            }
        }

        // The sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun dismissSheet(dialog: BottomSheetDialog, view: View) {
            // The isShowing check skips the dismiss call on a dialog that has already closed.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}

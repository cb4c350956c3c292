/*
 * Shows a RecyclerView list of strategy shares and handles each row's copy, edit, share and delete
 * actions. onCreateViewHolder stores the parent's context in the adapter, and the row listeners
 * and companion helpers later read it. onBindViewHolder fills a row from myDataset and wires its
 * buttons. The overflow popup just clicks the row's hidden edit, share and delete buttons. Edits
 * and deletes go to the server through Retrofit, and the adapter changes myDataset and notifies
 * RecyclerView only when the server reports success.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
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
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.FiltermodelshareRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.PopupMenuWindow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.ShareCheckChangeListener
import android.widget.CompoundButton
import ir.tapsell.plus.ShareDialogClickListener

class StrategyShareAdapter(
    val myDataset: ArrayList<CallStrategy.StrategyShare>,
    val root: View,
    private val navController: NavController,
    private val layoutInflater: LayoutInflater,
    private val delete: (String) -> Unit
) : RecyclerView.Adapter<StrategyShareAdapter.FilterModelViewHolder>() {
    /**
     * Set in onCreateViewHolder, so it holds a value only after the first row is created. The bind
     * listeners, handleDialogClick (which casts it to Activity) and onShareClick all read it, so
     * none of them may run before a view holder exists.
     */
    private lateinit var context: Context

    /**
     * Deletes the share on the server, then removes row pos from myDataset once the server
     * confirms. A null or blank id returns at once and sends no request. The pos argument is the
     * adapter position captured when the row was bound, not looked up again.
     */
    fun deleteStrategyShare(id: String?, pos: Int) {
        val strategyId = id?.takeIf { it.isNotBlank() } ?: return
        val callBack = RetrofitClient.factory.createService(CallStrategy::class.java).deleteStrategyShare(strategyId)
        callBack.enqueue(object : Callback<CallStrategy.Result> {
            override fun onFailure(call: Call<CallStrategy.Result>, t: Throwable) {
                SnackbarHelper.messenger.showErrorLong(root, "مشکلی در حذف استراتژی به وجود آمد!")
            }

            override fun onResponse(call: Call<CallStrategy.Result>, response: Response<CallStrategy.Result>) {
                // An empty body gets the same generic delete-error snackbar as a network failure.
                val result = response.body()
                if (result == null) {
                    SnackbarHelper.messenger.showErrorLong(root, "مشکلی در حذف استراتژی به وجود آمد!")
                    return
                }
                // When the server refuses, its message is shown only if it is non-blank; otherwise
                // the refusal is silent.
                if (!result.result) {
                    result.message?.takeIf { !it.isBlank() }?.let {
                        SnackbarHelper.messenger.showErrorLong(root, it)
                    }
                    return
                }
                // The list may have shrunk while the request was in flight, so removal is guarded
                // by the size check.
                if (myDataset.size > pos) {
                    myDataset.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Rebinding the rows from pos onward gives their click listeners fresh
                    // positions, because each listener closes over the position it was bound with.
                    // For example, after deleting row 2 of 5, the old row 3 is rebound as row 2.
                    notifyItemRangeChanged(pos, myDataset.size)
                }
                Helpers.logEvent("StrategyShare Delete")
            }
        })
    }

    override fun getItemCount() = myDataset.size

    /**
     * Rebuilds every part of the row on each bind, including visibility, texts, layout constraints
     * and listeners, because holders are reused for other items.
     */
    override fun onBindViewHolder(holder: FilterModelViewHolder, position: Int) {
        val item: CallStrategy.StrategyShare = myDataset[position]
        // A recycled row starts again from the constraints it was inflated with.
        holder.defaultConstraints.applyTo(holder.binding.container)

        holder.binding.txtFilterName.text = item.name.toString()
        holder.binding.txtFilterDate.text = Helpers.formatDate(item.created_date, "Y/m/d - H:i")
        holder.binding.txtShareCode.text = item.share_code.toString()
        holder.binding.txtFilterDef.text = item.def.toString()
        // Reuses the filter row layout and swaps the word for "filter" in its header texts for the
        // word for "strategy". If the text no longer contains that word, the replace leaves it as
        // it is.
        holder.binding.txtShareCodeHeader.text =
            holder.binding.txtShareCodeHeader.text.toString().replace("فیلتر", "استراتژی")
        holder.binding.txtFilterPriceHeader.text =
            holder.binding.txtFilterPriceHeader.text.toString().replace("فیلتر", "استراتژی")
        holder.binding.txtFilterTodayPurchaseCount.text =
            Helpers.formatNumber(item.todayPurchaseCount)
        holder.binding.txtFilterAllPurchaseCount.text = Helpers.formatNumber(item.allPurchaseCount)
        holder.binding.txtFilterAllPurchaseAmount.text =
            Helpers.formatNumber(item.allPurchaseAmount)
        holder.binding.txtFilterTodayRunCount.text = Helpers.formatNumber(item.todaySearchCount)

        // The condition-change date line appears only for items that have one. Otherwise it is set
        // to GONE, so a reused row does not show another item's date.
        if (item.change_condition_date != null) {
            holder.binding.txtConditionsDate.text =
                "(تغییر شروط: ${Helpers.formatDate(item.change_condition_date!!, "Y/m/d - H:i")})"
            holder.binding.txtConditionsDate.visibility = View.VISIBLE
        } else {
            holder.binding.txtConditionsDate.visibility = View.GONE
        }

        // A price above zero marks a paid share and shows price, purchase labels and total
        // purchase amount. Zero or less shows the free label, uses registration-count labels and
        // hides the amount block.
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

            // With the amount views GONE, the all-count header is pinned to the container's bottom
            // so the row closes under it. The defaultConstraints reapplied at the start of each
            // bind undo this pin when the holder is later bound to a paid item.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.binding.container)
            constraintSet.connect(
                R.id.txt_filter_all_purchase_count_header,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(holder.binding.container)
        }

        holder.binding.txtFilterHideConditions.visibility =
            if (item.hide_conditions) View.VISIBLE else View.GONE

        // Copies the code text currently shown in the row, not item.share_code directly. Both hold
        // the same value after this bind.
        holder.binding.btnCopyCode.setOnClickListener {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("Tahlilgare Bourse Strategy Code", holder.binding.txtShareCode.text)
            clipboard.setPrimaryClip(clip)
            Helpers.showToast(context, "کد استراتژی کپی شد")
        }

        // The popup is built fresh on every tap. Its height is the item count times 50, so three
        // items give 150, and the width is 180.
        holder.binding.btnMore.setOnClickListener {
            val modeCategories = ArrayList<PopupMenuItem>().apply {
                add(PopupMenuItem(0, R.drawable.social_edit, "ویرایش"))
                add(PopupMenuItem(1, R.drawable.social_share, "اشتراک"))
                add(PopupMenuItem(2, R.drawable.social_delete, "حذف", true))
            }
            val popupMenu = PopupMenuWindow(
                context,
                holder.binding.btnMore,
                180,
                modeCategories.size * 50, modeCategories, -50
            )
            popupMenu.setOnItemSelectedListener(object : SocialCategoryDropdownAdapter.OnCategorySelectedListener {
                // Dismisses first, then reuses the row's own button handlers, so the menu and the
                // buttons share one code path. A null or unknown id does nothing.
                override fun onCategorySelected(pos: Int, category: PopupMenuItem?) {
                    popupMenu.dismiss()
                    when (category?.id) {
                        0 -> holder.binding.btnEdit.performClick()
                        1 -> holder.binding.btnShare.performClick()
                        2 -> holder.binding.btnDelete.performClick()
                        else -> {}
                    }
                }
            })
        }

        // Inflates a new edit sheet on every tap and prefills it with the item's current name,
        // description, price and hide flag.
        holder.binding.btnEdit.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.sheet_edit_filtermodel, null)
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(view)
            ScreenHelpers.showSheet(Helpers, dialog, true, 3)

            val container = view.findViewById<ViewGroup>(R.id.container)
            Helpers.applyFontToViewGroup(container, false)

            val txtTitle = view.findViewById<TextView>(R.id.txt_title).apply {
                Helpers.applyBoldFontToView(this, false)
            }
            view.findViewById<TextView>(R.id.txt_confirm).apply {
                Helpers.applyBoldFontToView(this, false)
            }
            view.findViewById<TextView>(R.id.txt_cancel).apply {
                Helpers.applyBoldFontToView(this, false)
            }

            val editName = view.findViewById<EditText>(R.id.edit_name)
            val editDef = view.findViewById<EditText>(R.id.edit_def)
            editName.setText(item.name)
            editDef.setText(item.def)

            val imgSharePriceHint = view.findViewById<ImageView>(R.id.img_share_price_hint)
            val imgHideConditionsHint = view.findViewById<ImageView>(R.id.img_hide_conditions_hint)
            // Both hint icons are hidden in this sheet.
            imgSharePriceHint.setVisibility(View.GONE)
            imgHideConditionsHint.setVisibility(View.GONE)

            val txtConfirm = view.findViewById<TextView>(R.id.txt_confirm)
            val progressConfirm = view.findViewById<View>(R.id.progress_confirm)
            val txtCancel = view.findViewById<TextView>(R.id.txt_cancel)
            val checkSharePrice = view.findViewById<CheckBox>(R.id.check_share_price)
            val editSharePrice = view.findViewById<EditText>(R.id.edit_share_price)
            // The listener is attached before isChecked is set. If the loaded state differs from
            // the layout default, the listener runs for it and the price field starts in the
            // matching state.
            checkSharePrice.setOnCheckedChangeListener(ShareCheckChangeListener(editSharePrice, 1))
            checkSharePrice.isChecked = item.price > 0
            // The price text is filled only for paid items, so a free item opens with the layout's
            // empty price field.
            if (item.price > 0)
                editSharePrice.setText(item.price.toString())
            val checkHideConditions = view.findViewById<CheckBox>(R.id.check_hide_conditions)
            checkHideConditions.setOnCheckedChangeListener { _, isChecked ->
            }
            checkHideConditions.isChecked = item.hide_conditions

            txtTitle.text = txtTitle.text.toString().replace(
                "فیلتر",
                "استراتژی"
            )
            checkSharePrice.text = checkSharePrice.text.toString().replace(
                "فیلتر",
                "استراتژی"
            )
            checkHideConditions.text = checkHideConditions.text.toString().replace(
                "فیلتر",
                "استراتژی"
            )

            // The confirm listener gets the sheet's views, the item, the dialog and this row's
            // bound position.
            txtConfirm.setOnClickListener(ShareDialogClickListener(this, view, editName, editDef, checkSharePrice, editSharePrice, checkHideConditions, txtConfirm, progressConfirm, item, dialog, position, 2))
            txtCancel.setOnClickListener { onSheetCancelClick(dialog, it) }
        }

        // The share button's click goes through ClickDispatcher3 with kind 28, the item and this
        // adapter.
        holder.binding.btnShare.setOnClickListener(ClickDispatcher3(28, item, this))

        holder.binding.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(
                context,
                "حذف استراتژی",
                "آیا از حذف استراتژی اشتراک گذاشته شده مطمئن هستید؟",
                "حذف",
                "انصراف",
                object : SocialActions2.ConfirmListener {
                    // Checks the size again when the user confirms, since the list can change
                    // while the dialog is open. The delete uses the position captured at bind
                    // time.
                    override fun onConfirm() {
                        if (myDataset.size > position) {
                            deleteStrategyShare(item._id, position)
                        }
                    }

                    override fun onCancel() {
                    }
                }
            )
        }

        // Fonts are reapplied on every bind. The whole row gets the regular font first, then the
        // value fields get bold.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterName, false)
        Helpers.applyBoldFontToView(holder.binding.txtShareCode, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterPrice, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterTodayPurchaseCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterTodayRunCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterAllPurchaseCount, false)
        Helpers.applyBoldFontToView(holder.binding.txtFilterAllPurchaseAmount, false)

        // Assigned last, so the code field ends with the English font whatever typeface the
        // earlier calls set on it.
        holder.binding.txtShareCode.typeface = App.fontEnglish
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterModelViewHolder {
        // create a new view
        context = parent.context
        val binding = FiltermodelshareRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FilterModelViewHolder(binding)
    }

    // Provide a reference to the views for each data item
    class FilterModelViewHolder(
        val binding: FiltermodelshareRowBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Snapshot of the row's constraints taken at creation, before any bind changes them.
         * onBindViewHolder reapplies it to undo the free-item bottom pin.
         */
        val defaultConstraints = ConstraintSet().apply { clone(binding.container) }
    }

    companion object {
        @JvmStatic
        fun handleDialogClick(adapter: StrategyShareAdapter, view: View, editName: EditText, editDef: EditText, checkSharePrice: CheckBox, editSharePrice: EditText, checkHideConditions: CheckBox, txtConfirm: TextView, progressConfirm: View, item: CallStrategy.StrategyShare, dialog: BottomSheetDialog, position: Int, clicked: View) {
            with(adapter) {
                // Hides the keyboard before any error snackbar so the message is not covered. This
                // needs context to be an Activity.
                Helpers.hideKeyboard(context as Activity, view)

                val name = editName.text
                if (name.isBlank()) {
                    SnackbarHelper.messenger.showErrorLong(
                        view,
                        "نام استراتژی را وارد نکرده‌اید!"
                    )
                    return
                }
                if (name.length > 50) {
                    SnackbarHelper.messenger.showErrorLong(
                        view,
                        "نام نباید بیشتر از 50 حرف باشد!"
                    )
                    return
                }

                val def = editDef.text
                // A four-character description fails this check and gets the same "not entered"
                // message as an empty one.
                if (def.isBlank() || def.length < 5) {
                    SnackbarHelper.messenger.showErrorLong(
                        view,
                        "توضیح استراتژی را وارد نکرده‌اید!"
                    )
                    return
                }
                if (def.length > 1000) {
                    SnackbarHelper.messenger.showErrorLong(
                        view,
                        "توضیح نباید بیشتر از 1000 حرف باشد!"
                    )
                    return
                }

                // An unticked price box sends 0, which onBindViewHolder treats as free. A ticked
                // box holding "0" also sends 0 and shows as free.
                var price = 0
                if (checkSharePrice.isChecked) {
                    try {
                        val priceStr = editSharePrice.text.toString()
                        // An empty or non-numeric entry, such as "12a", or a number too large for
                        // Int, throws here and shows the missing-price message.
                        price = priceStr.toInt()
                    } catch (_: Exception) {
                        SnackbarHelper.messenger.showErrorLong(
                            view,
                            "قیمت را وارد نکرده‌اید!"
                        )
                        return
                    }
                }

                var isHideConditions = false
                if (checkHideConditions.isChecked) {
                    isHideConditions = true
                }

                // Disabling confirm while the request runs stops a second submit. Each failure
                // path below turns it back on and hides the progress.
                txtConfirm.isEnabled = false
                progressConfirm.visibility = View.VISIBLE

                val callBack =
                    RetrofitClient.factory.createService(CallStrategy::class.java)
                        .createStrategyShare(
                            item._id!!,
                            name.toString(),
                            def.toString(),
                            price,
                            isHideConditions
                        )
                callBack.enqueue(object : Callback<CallStrategy.Result> {
                    override fun onFailure(call: Call<CallStrategy.Result>, t: Throwable) {
                        SnackbarHelper.messenger.showErrorLong(
                            view,
                            "مشکلی در ویرایش استراتژی به وجود آمد!"
                        )
                        txtConfirm.isEnabled = true
                        progressConfirm.visibility = View.GONE
                    }

                    override fun onResponse(
                        call: Call<CallStrategy.Result>,
                        response: Response<CallStrategy.Result>
                    ) {
                        // Each failure throws into the catch below, so the button and progress
                        // reset are written only once.
                        try {
                            val result = response.body()
                            if (result == null) {
                                SnackbarHelper.messenger.showErrorLong(
                                    view,
                                    "مشکلی در ویرایش استراتژی به وجود آمد!"
                                )
                                throw Exception()
                            }
                            if (!result.result) {
                                val message = result.message
                                if (!message.isNullOrBlank()) {
                                    SnackbarHelper.messenger.showErrorLong(view, message)
                                }
                                throw Exception()
                            }

                            // The item in myDataset is changed in place only after the server
                            // agrees, so the list never shows values the server refused.
                            item.name = name.toString()
                            item.def = def.toString()
                            item.price = price
                            item.hide_conditions = isHideConditions

                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            SnackbarHelper.messenger.showSuccess(
                                root,
                                "استراتژی ویرایش شد"
                            )
                            // Rebinds the edited row using the position captured when the sheet
                            // was opened.
                            notifyItemChanged(position)
                        } catch (_: Exception) {
                            txtConfirm.isEnabled = true
                            progressConfirm.visibility = View.GONE
                        }
                    }
                })
            }
        }

        @JvmStatic
        fun toggleInputField(editSharePrice: EditText, button: CompoundButton, isChecked: Boolean) {
            editSharePrice.isEnabled = isChecked
        }

        // The sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onSheetCancelClick(dialog: BottomSheetDialog, view: View) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The share button sends the strategy's code (also run by ClickDispatcher3 kind 28).
        fun onShareClick(item: CallStrategy.StrategyShare, adapter: StrategyShareAdapter, view: View) {
            // Builds a plain-text ACTION_SEND whose message contains the strategy name in quotes
            // and its share code. It is started through a chooser, using the context saved when
            // view holders were created.
            with(adapter) {
                val code = item.share_code
                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "با وارد کردن کد زیر در قسمت استراتژی‌های برنامه تحلیل‌گر بورس می‌توانید از استراتژی اختصاصی من با نام \"${item.name}\" استفاده کنید. \n\nکد استراتژی: $code"
                    )
                }
                context.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        "اشتراک کد استراتژی اختصاصی من در برنامه تحلیل‌گر بورس توسط:"
                    )
                )
            }
        }
    }
}

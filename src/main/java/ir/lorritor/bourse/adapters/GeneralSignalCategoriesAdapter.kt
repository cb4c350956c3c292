/*
 * Shows signal categories as grid cells, each with a title, description, count badge and icon, and
 * routes a tap to the screen for that category. Some categories first require a registered phone
 * number or an active membership. The list can be reordered by drag and trimmed by dismiss through
 * the ItemTouchHelperAdapter callbacks, which change the passed-in list in place and then notify
 * the RecyclerView. Counts are read from a second list at the same position as the category being
 * bound. A drag listener puts every cell into drag mode, while collapse only hides descriptions.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.TouchListenerDispatcher
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MotionEventCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.databinding.GeneralSignalCategoryGridBinding
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import java.util.ArrayList
import java.util.Collections

/**
 * The dataset is held by reference, so moves and dismissals also change the caller's list. A
 * non-null drag listener switches binding into drag mode, and collapse matters only when there is
 * no drag listener.
 */
class GeneralSignalCategoriesAdapter(
        private val myDataset: ArrayList<ApiCallbacks.GeneralSignalType>,
        private val navController: NavController,
        private val generalSignalCounts: ArrayList<Int>,
        private val mDragStartListener: OnStartDragListener? = null,
        private val collapse:Boolean = false

) : RecyclerView.Adapter<GeneralSignalCategoriesAdapter.GeneralSignalCategoryViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Set from the parent in each onCreateViewHolder call, so it holds the context of the latest
     * parent.
     */
    private var context: Context? = null

    override fun getItemCount(): Int = myDataset.size

    override fun onItemDismiss(position: Int) {
        // Removes the item from the shared dataset itself, so the caller's list loses it too.
        myDataset.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moves the item one step at a time so the items in between shift by one, for example from
        // 1 to 3 swaps (1,2) then (2,3), and the item ends at 3 while the old items 2 and 3 move
        // to 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(myDataset, i, i + 1)
            }
        } else {
            val one=1
            // Walks backwards, for example from 3 to 1 swaps (3,2) then (2,1), and stops at
            // toPosition + 1 so the last swap lands the item on toPosition.
            for (i in fromPosition downTo toPosition + one) {
                Collections.swap(myDataset, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: GeneralSignalCategoryViewHolder, position: Int) {
        val obj = myDataset[position]
        holder.binding.txtName.text = obj.title
        holder.binding.txtDesc.text = obj.desc
        // The listed types hide the count by default, but the counts list below can override this
        // when it has an entry for this position.
        if (obj != GeneralSignalType.CAPITAL &&
                obj != GeneralSignalType.FILTER &&
                obj != GeneralSignalType.BUY_SIGNAL &&
                obj != GeneralSignalType.ETF &&
                obj != GeneralSignalType.CURRENCY &&
                obj != GeneralSignalType.NEWS &&
                obj != GeneralSignalType.CRYPTOFOREX &&
                obj != GeneralSignalType.OPTION
        ) {
            holder.binding.txtCount.visibility = View.VISIBLE
        } else {
            holder.binding.txtCount.visibility = View.INVISIBLE
        }

        // A count entry decides visibility on its own. For example 5 shows the badge even for
        // CAPITAL, and -1 hides it for any type. Positions beyond the counts list keep the
        // type-based choice.
        if (generalSignalCounts.isNotEmpty() && position < generalSignalCounts.size) {
            holder.binding.txtCount.text = generalSignalCounts[position].toString()
            if (generalSignalCounts[position] >=0){
                holder.binding.txtCount.visibility = View.VISIBLE
            }
            else{
                holder.binding.txtCount.visibility = View.INVISIBLE
            }
        }
        // BUY_SIGNAL uses white text; other types get the layout's text colour back.
        if (obj == GeneralSignalType.BUY_SIGNAL) {
            holder.binding.txtCount.setBackgroundResource(R.drawable.bg_signal_count_buy)
            holder.binding.txtCount.setTextColor(Color.WHITE)
        } else {
            holder.binding.txtCount.setBackgroundResource(R.drawable.bg_signal_count)
            holder.binding.txtCount.setTextColor(holder.defaultCountColors)
        }
        holder.binding.imgRight.setImageResource(obj.color.imgRight)
        // The listener captures the item bound at this position, and it is reset on every bind.
        holder.binding.root.setOnClickListener { onCategoryClick(obj, this, holder, it) }
        // Drag mode hides the description and the count whatever was decided above, and replaces
        // the touch listener on each bind.
        if (mDragStartListener != null) {
            holder.binding.txtDesc.visibility = View.GONE
            holder.binding.txtCount.visibility = View.INVISIBLE
            holder.binding.root.setOnTouchListener(TouchListenerDispatcher(0, this, holder))
        }
        else if (collapse) {
            holder.binding.txtDesc.visibility = View.GONE
        }

        // The name and count font calls run after the group-wide call, so they are the last to set
        // those two views.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.Factory.applyLightFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtCount, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralSignalCategoryViewHolder {
        context = parent.context
        val binding: GeneralSignalCategoryGridBinding = GeneralSignalCategoryGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneralSignalCategoryViewHolder(binding)
    }

    class GeneralSignalCategoryViewHolder(val binding: GeneralSignalCategoryGridBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated layout, before any bind has recoloured the text, so
         * a recycled holder can get its original colours back.
         */
        val defaultCountColors = binding.txtCount.textColors
    }


    companion object {
        // The row's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 0).
        @JvmStatic
        fun onDragTouch(adapter: GeneralSignalCategoriesAdapter, holder: GeneralSignalCategoryViewHolder, v: View?, event: MotionEvent): Boolean {
            // With no drag listener the touch is consumed by returning true. With one, only a
            // finger-down starts a drag, and the masked action ignores the pointer index bits.
            val listener = adapter.mDragStartListener ?: return true
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        // A category's tap (also run by ClickHandler2 mode 11).
        fun onCategoryClick(obj: GeneralSignalType, adapter: GeneralSignalCategoriesAdapter, holder: GeneralSignalCategoryViewHolder, view: View) {
            with(adapter) {
                // Counts as registered only when there is a current user whose phone number is
                // non-null and not blank, so a phone number of only spaces goes to registration. A
                // user who passes falls through to the general signals screen at the end.
                if (obj == GeneralSignalType.RESISTANCE_SUPPORT) {
                    val currentUser = AppState.currentUser
                    if (currentUser == null || currentUser.phoneNumber == null || currentUser.phoneNumber!!.isBlank()) {
                        navController.navigate(R.id.navigation_register)
                        SnackbarHelper.showWarningShort(holder.binding.root,
                                "برای مشاهده حمایت و مقاومت باید ثبت نام کنید")
                        Helpers.Factory.logEvent("Resistance Support Signals Register Alert")
                        return
                    }
                }
                if (obj == GeneralSignalType.PULLBACK ||
                        obj == GeneralSignalType.TECHNICAL ||
                        obj == GeneralSignalType.HAMMER
                ) {
                    // typeStr only builds the log event name, for example HAMMER logs "Hammer
                    // Signals Register Alert".
                    var typeStr = ""
                    when (obj) {
                        GeneralSignalType.PULLBACK -> {
                            typeStr = "Pullback"
                        }
                        GeneralSignalType.TECHNICAL -> {
                            typeStr = "Technical"
                        }
                        GeneralSignalType.HAMMER -> {
                            typeStr = "Hammer"
                        }
                        else -> {}
                    }
                    val currentUser = AppState.currentUser
                    if (currentUser == null || currentUser.phoneNumber == null || currentUser.phoneNumber!!.isBlank()) {
                        navController.navigate(R.id.navigation_register)
                        SnackbarHelper.showWarningShort(holder.binding.root,
                                "برای مشاهده باید ثبت نام کنید")
                        Helpers.Factory.logEvent("$typeStr Signals Register Alert")
                        return
                    }

                    // Membership is checked only for TECHNICAL, so a registered user without
                    // membership still gets into PULLBACK and HAMMER. The membership screen gets a
                    // "source" argument naming this alert.
                    if (!currentUser.hasActiveMembership() && obj == GeneralSignalType.TECHNICAL) {
                        val args = bundleOf("source" to "Technical Signals Membership Alert")
                        navController.navigate(R.id.navigation_membership, args)
                        SnackbarHelper.showWarningShort(holder.binding.root,
                                "برای مشاهده باید اشتراک خریداری نمایید")
                        return
                    }
                }

                // Logged for every tap that gets past the gates above. For PATTERNS it is logged
                // before that type's own registration check, so an unregistered tap logs both
                // events.
                Helpers.Factory.logEvent("General Signals", "Type", obj.title)
                if (obj == GeneralSignalType.CAPITAL) {
                    // CAPITAL opens the codal screen with an empty title and the capital flag set,
                    // not a signal type.
                    val bundle = Bundle()
                    bundle.putString("title", "")
                    bundle.putBoolean("capital", true)
                    navController.navigate(R.id.navigation_codal, bundle)
                } else if (obj == GeneralSignalType.FILTER) {
                    val bundle = Bundle()
                    // FILTER passes the enum value itself as a Serializable, together with its
                    // title.
                    bundle.putSerializable("type", obj)
                    bundle.putString("title", obj.title)
                    navController.navigate(R.id.navigation_filters, bundle)
                } else if (obj == GeneralSignalType.PUT_OPTION) {
                    navController.navigate(R.id.navigation_put_option)
                } else if (obj == GeneralSignalType.WARRANT) {
                    navController.navigate(R.id.navigation_warrant)
                } else if (obj == GeneralSignalType.PATTERNS) {
                    // Same registration rule as above, but it is applied only after the general
                    // log event.
                    val currentUser = AppState.currentUser
                    if (currentUser == null || currentUser.phoneNumber == null || currentUser.phoneNumber!!.isBlank()) {
                        navController.navigate(R.id.navigation_register)
                        SnackbarHelper.showWarningShort(holder.binding.root,
                                "برای مشاهده الگوها باید ثبت نام کنید")
                        Helpers.Factory.logEvent("Patterns Register Alert")
                        return
                    }

                    navController.navigate(R.id.navigation_pattern)
                } else if (obj == GeneralSignalType.BUY_SIGNAL) {
                    navController.navigate(R.id.navigation_buy_signals)
                } else if (obj == GeneralSignalType.ETF) {
                    navController.navigate(R.id.navigation_etf)
                } else if (obj == GeneralSignalType.ASSEMBLY) {
                    navController.navigate(R.id.navigation_assembly)
                } else if (obj == GeneralSignalType.CURRENCY) {
                    navController.navigate(R.id.navigation_currency)
                } else if (obj == GeneralSignalType.NEWS) {
                    navController.navigate(R.id.navigation_news)
                } else if (obj == GeneralSignalType.SHAREHOLDERS) {
                    navController.navigate(R.id.navigation_shareholders_today)
                } else if (obj == GeneralSignalType.CRYPTOFOREX) {
                    navController.navigate(R.id.navigation_crypto_forex)
                } else if (obj == GeneralSignalType.OPTION) {
                    navController.navigate(R.id.navigation_option)
                } else {
                    // The fallback for every other type, including RESISTANCE_SUPPORT, PULLBACK,
                    // TECHNICAL and HAMMER once they pass their gates. It uses the same "type" and
                    // "title" keys as FILTER but a different destination.
                    val bundle = Bundle()
                    bundle.putSerializable("type", obj)
                    bundle.putString("title", obj.title)
                    navController.navigate(R.id.navigation_general_signals, bundle)
                }
            }
        }
    }
}

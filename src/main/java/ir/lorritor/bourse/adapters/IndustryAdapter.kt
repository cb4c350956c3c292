/*
 * Shows a list of Industry items. The money-flow section of each row depends on whether the
 * current user has an active membership and whether the industry's own membership flag is true. In
 * one case the row shows the signed real-money flow. In the other it shows a prompt whose tap
 * sends the user to registration or membership through onGroupClick. The chart, market-flow, chat
 * and name views each get an IndustryClickListener built from the adapter and the industry. The
 * @JvmStatic companion functions open the chart activity or navigate with a Bundle, and most of
 * them log an event.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.ChartService.Industry
import ir.lorritor.bourse.databinding.IndustryRowBinding
import ir.lorritor.bourse.ui.XChartActivity
import kotlin.math.absoluteValue
import ir.tapsell.plus.IndustryClickListener

class IndustryAdapter(
    private val myDataset: List<Industry>,
    private val navController: NavController
) : RecyclerView.Adapter<IndustryAdapter.GroupViewHolder>() {

    /**
     * This is set in onCreateViewHolder and used both in binding and in onAdvancedChartClicked for
     * colors and the activity launch; being lateinit, it throws if read before any holder is
     * created.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val industry = myDataset[position]

        // Industry name with arrow
        holder.binding.txtName.text = ""
        holder.binding.txtName.text = "${industry.name} >"

        // Update UI based on membership
        if (AppState.currentUser != null && AppState.currentUser?.hasActiveMembership()!! && industry.membership != true) {
            holder.binding.txtEnterMoneyHeader.text = "ورود/خروج پول حقیقی:"
            holder.binding.txtEnterMoneyHeader.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUILabelSecondary
                )
            )
            // These defaults stay when money is null; the let block below overwrites them when a
            // value exists.
            holder.binding.txtEnterMoney.text = "-"
            holder.binding.txtEnterMoneyUnit.text = ""
            // The header shows the inflow text for money ≥ 0 and the outflow text for negatives.
            // The amount is shown without its sign: -5,000,000 is shown as 5,000,000 in red, and 0
            // gets the inflow header in the primary label color.
            industry.money?.let {
                holder.binding.txtEnterMoneyHeader.text =
                    if (it >= 0) "ورود پول حقیقی:" else "خروج پول حقیقی:"
                holder.binding.txtEnterMoney.text = Helpers.Factory.formatCount(it.absoluteValue)
                holder.binding.txtEnterMoney.setTextColor(
                    if (it > 0) ContextCompat.getColor(
                        context,
                        R.color.newUIGreen
                    )
                    else if (it < 0) ContextCompat.getColor(
                        context,
                        R.color.newUIRed
                    )
                    else ContextCompat.getColor(
                        context,
                        R.color.newUILabelPrimary
                    )
                )
                holder.binding.txtEnterMoneyUnit.text = "ریالء"
            }
        } else {
            // This is the locked state. The header keeps its default wording, the amount is blank,
            // and a tap on the header runs onGroupClick with this row's holder.
            holder.binding.txtEnterMoneyHeader.text = "مشاهده میزان ورود/خروج پول حقیقی"
            holder.binding.txtEnterMoney.text = ""
            holder.binding.txtEnterMoneyUnit.text = ""
            holder.binding.txtEnterMoneyHeader.setOnClickListener { onGroupClick(this, holder, industry, it) }

        }

        // Asks the three text views to be measured and laid out again after their text changed
        // above.
        holder.binding.txtName.requestLayout()
        holder.binding.txtEnterMoneyHeader.requestLayout()
        holder.binding.txtEnterMoney.requestLayout()

        // All four listeners are made fresh on each bind. The chart button's listener takes
        // (adapter, industry), and the other three take (industry, adapter, n) with n set to 1, 2
        // and 3.
        holder.binding.btnAdvancedChart.setOnClickListener(IndustryClickListener(this, industry))

        holder.binding.btnMarketFlow.setOnClickListener(IndustryClickListener(industry, this, 1))

        holder.binding.btnChat.setOnClickListener(IndustryClickListener(industry, this, 2))

        holder.binding.txtName.setOnClickListener(IndustryClickListener(industry, this, 3))

        //Implementing New Theme
        Helpers.Factory.applyFontToViewGroup(holder.binding.getRoot() as ViewGroup)
        // This runs after the group-wide font call, for the name and amount views only.
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtEnterMoney, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // The parent's context is captured here for later binds and clicks.
        context = parent.getContext()
        val binding = IndustryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    class GroupViewHolder(val binding: IndustryRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    companion object {
        @JvmStatic
        fun onAdvancedChartClicked(adapter: IndustryAdapter, industry: Industry, view: View) {
            with(adapter) {
                // Starts XChartActivity from the adapter's context with the industry id, a title
                // prefixed before the name, and is_index set to true; no event is logged.
                val intent = Intent(context, XChartActivity::class.java).apply {
                    putExtra("id", industry.id)
                    putExtra("title", "شاخص ${industry.name}")
                    putExtra("is_index", true)
                }
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun onMarketFlowClicked(adapter: IndustryAdapter, industry: Industry, view: View) {
            with(adapter) {
                // Passes the industry's sc and a prefixed title to the market-flow destination,
                // then logs the event after navigating.
                navController.navigate(
                    R.id.navigation_market_flow,
                    Bundle().apply {
                        putString("sc", industry.sc)
                        putString("title", "شاخص ${industry.name}")
                    }
                )
                Helpers.Factory.logEvent("Industry Market Flow")
            }
        }

        @JvmStatic
        fun onChatClicked(adapter: IndustryAdapter, industry: Industry, view: View) {
            with(adapter) {
                navController.navigate(
                    R.id.navigation_social_tabs,
                    Bundle().apply {
                        // The same prefixed string is sent both as "id" and as "title".
                        val title = "شاخص ${industry.name}"
                        putString("id", title)
                        putString("title", title)
                    }
                )
                Helpers.Factory.logEvent("Industry Chat")
            }
        }

        @JvmStatic
        fun onIndustryClicked(adapter: IndustryAdapter, industry: Industry, view: View) {
            with(adapter) {
                // Sends the plain name, without the prefix the other handlers use, along with sc;
                // this handler logs nothing.
                navController.navigate(
                    R.id.navigation_industries_group,
                    Bundle().apply {
                        putString("title", industry.name)
                        putString("sc", industry.sc)
                    }
                )
            }
        }

        // The money-flow header's tap for a locked industry (also run by ClickHandler2 mode 18).
        fun onGroupClick(adapter: IndustryAdapter, holder: GroupViewHolder, industry: Industry, view: View) {
            with(adapter) {
                when {
                    // The safe call makes a null user count as blank, so both a missing user and a
                    // missing phone number go to registration.
                    AppState.currentUser?.phoneNumber.isNullOrBlank() -> {
                        // Show register screen
                        navController.navigate(R.id.navigation_register)
                        SnackbarHelper.showWarningShort(
                            holder.binding.root, "برای مشاهده ورود پول باید ثبت نام کنید"
                        )
                        Helpers.Factory.logEvent("Industry Money Membership Alert")
                    }
                    else -> {
                        // Show Membership screen
                        val bundle = Bundle().apply {
                            putString("source", "Industry Money")
                        }
                        navController.navigate(R.id.navigation_membership,
                            bundle)
                        // The snackbar is anchored to this row's root view and is shown right
                        // after the navigate call.
                        SnackbarHelper.showWarningShort(
                            holder.binding.root, industry.message.takeIf {
                                !it.isNullOrBlank() } ?:"برای مشاهده ورود پول باید اشتراک خریداری نمایید"
                        )
                        Helpers.Factory.logEvent("Industry Money Membership Alert")
                    }
                }
            }
        }
    }
}

/*
 * Shows each membership group as a card 70% of the screen wide, with its features, colours and a
 * nested list of its packages. Picking a package in that list stores it on the group. The buy
 * button reads that stored choice and passes it to buyMembershipPackage, sometimes after a
 * confirmation dialog. Rows also share a maxHeight: measured package-list heights raise it and
 * trigger a full rebind, so every card's package list ends up the same height. The context field
 * is set only in onCreateViewHolder, so binding and buying rely on a holder having been created
 * first.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.DispatchRunnable3
import ir.tapsell.plus.ClickDispatcher6
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.databinding.MembershipTypeRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import kotlin.math.roundToInt

class MembershipTypeAdapter(
    private val myDataset: ArrayList<MembershipApi.MembershipGroup>,
    private val navController: NavController,
    private val buyMembershipPackage: (MembershipApi.MembershipPackage?) -> Unit
) :
    RecyclerView.Adapter<MembershipTypeAdapter.GroupViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read by onBindViewHolder and onBuyButtonClick, so neither
     * can run before the first view holder exists.
     */
    private lateinit var context: Context
    /**
     * Tallest package-list height measured so far. Zero means nothing has been measured yet, so
     * rows keep their natural height.
     */
    private var maxHeight: Int = 0
    /**
     * Cleared the first time a taller height is found, which stops later binds from posting more
     * measurements.
     */
    private var shouldCheckHeights: Boolean = true

    // Holds the binding of a single membership type row
    class GroupViewHolder(val binding: MembershipTypeRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        context = parent.context
        val binding = MembershipTypeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GroupViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val element = myDataset[position]

        // For example, a 1080 px wide screen gives 756 px cards.
        val width = (context.resources.displayMetrics.widthPixels * 0.7).roundToInt()
        holder.binding.container.layoutParams = FrameLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        holder.binding.txtName.text = element.name
        // Reads indexes 0 to 2, so every group needs at least three feature entries or this throws
        // IndexOutOfBoundsException.
        holder.binding.txtFeature1.text = element.features[0]
        holder.binding.txtFeature2.text = element.features[1]
        holder.binding.txtFeature3.text = element.features[2]

        // INVISIBLE rather than GONE keeps the row's space, so cards with blank features stay
        // aligned.
        holder.binding.imgCheck2.visibility =
            if (element.features[1].isBlank()) View.INVISIBLE else View.VISIBLE
        holder.binding.imgCheck3.visibility =
            if (element.features[2].isBlank()) View.INVISIBLE else View.VISIBLE

        holder.binding.txtName.setTextColor(ContextCompat.getColor(context, element.colorRes))
        holder.binding.imgColor.background = ContextCompat.getDrawable(context, element.backgroundRes)

        val layoutManager = LinearLayoutManager(context)
        holder.binding.recyclerMembershipPackages.setHasFixedSize(true)
        holder.binding.recyclerMembershipPackages.layoutManager = layoutManager
        // A new package adapter is built on every bind. Its listener writes the choice into the
        // group object, which is where onBuyButtonClick later reads it.
        val membershipPackageAdapter =
            MembershipPackageAdapter(
                element.packages,
                object : PackageSelectionListener {
                    override fun onPackageSelected(membershipPackage: MembershipApi.MembershipPackage?) {
                        element.selectedPackage = membershipPackage
                    }
                }
            )
        holder.binding.recyclerMembershipPackages.adapter = membershipPackageAdapter

        // The last row is never measured. The work is posted so it runs after layout, when the
        // package list has a real height.
        if (shouldCheckHeights && position != myDataset.lastIndex) {
            // measure item height
            holder.itemView.post(DispatchRunnable3(14, holder, this))
        }
        // Forces the shared height onto this row's list. For example, with maxHeight 600 and a
        // natural height of 420, the list becomes 600; it is reassigned only when different, to
        // avoid extra layout requests.
        if (maxHeight > 0) {
            val layoutParams = holder.binding.recyclerMembershipPackages.layoutParams
            if (layoutParams.height != maxHeight) {
                layoutParams.height = maxHeight
                holder.binding.recyclerMembershipPackages.layoutParams = layoutParams
            }
        }

        holder.binding.txtMore.visibility = if (element.hideMore) View.INVISIBLE else View.VISIBLE
        holder.binding.txtMore.setOnClickListener(ClickDispatcher6(this, 8))

        // The group captured here is the one whose selectedPackage the buy logic checks.
        holder.binding.btnBuy.setOnClickListener { onBuyButtonClick(element, this, it) }

        // Fonts are applied after all texts are set; txtName then gets the light font on top of
        // the group-wide one.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.Factory.applyLightFontToView(
            holder.binding.txtName,
            false
        )
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Lets the nested package adapter report a selection, or null, back to this adapter.
     */
    interface PackageSelectionListener {
        fun onPackageSelected(membershipPackage: MembershipApi.MembershipPackage?)
    }

    companion object {
        // The compare link (ClickDispatcher6 kind 8).
        @JvmStatic
        fun onViewClicked(adapter: MembershipTypeAdapter, view: View) {
            adapter.navController.navigate(R.id.navigation_compare_membership)
        }

        // Measures a row's package list after layout (also run by DispatchRunnable3 case 14).
        fun itemViewLambda(holder: GroupViewHolder, adapter: MembershipTypeAdapter) {
            with(adapter) {
                // Trace: rows 0 and 1 both post on the first pass. The first measures 420 (>0), so
                // maxHeight becomes 420 and everything rebinds. The second measures 600 (>420), so
                // maxHeight becomes 600 and everything rebinds again. Runs already queued still
                // compare heights even after the flag is cleared.
                val itemHeight = holder.binding.recyclerMembershipPackages.height
                if (itemHeight > maxHeight) {
                    maxHeight = itemHeight
                    shouldCheckHeights = false
                    notifyDataSetChanged()
                }
            }
        }

        // The buy button's tap (also run by IndexedClickListener selector 14).
        fun onBuyButtonClick(element: MembershipApi.MembershipGroup, adapter: MembershipTypeAdapter, view: View) {
            with(adapter) {
                // With nothing selected, the null is passed straight to the callback without any
                // checks or dialog.
                if (element.selectedPackage == null) {
                    buyMembershipPackage(element.selectedPackage)
                    return
                }
                // Maps the package's type id to a MembershipType; the !! throws if no enum entry
                // matches.
                val packageName = MembershipApi.MembershipType.values().find {
                    it.type == element.selectedPackage!!.getTypeId()
                }!!
                // A signed-in user without the option feature who picks the option package must
                // confirm in a dialog first. Returning here skips the upgrade logic below, and
                // only onConfirm buys.
                AppState.currentUser?.let { user ->
                    if (!user.hasOption() && packageName.type == MembershipApi.MembershipType.MEMBER_OPTION.type) {
                        SocialActions2.showConfirmDialog(
                            context,
                            title = "خرید اشتراک آپشن",
                            message = "اشتراک آپشن فقط مخصوص دسترسی کامل به بخش آپشن برنامه می‌باشد و برای استفاده از سایر امکانات برنامه باید اشتراک برنزی، نقره‌ای یا طلایی خریداری کنید.\nآیا از خرید اشتراک آپشن اطمینان دارید؟ ",
                            confirmText = "خرید",
                            cancelText = "انصراف",
                            listener = object : SocialActions2.ConfirmListener {
                                override fun onConfirm() {
                                    buyMembershipPackage(element.selectedPackage!!)
                                }

                                override fun onCancel() {
                                    // DO NOTHING
                                }
                            }
                        )
                        return
                    }
                }

                // Applies only when the user has an active, non-pending membership whose type
                // differs from the chosen package.
                if (AppState.currentUser != null &&
                    AppState.currentUser?.hasActiveMembership()!! &&
                    !AppState.currentUser?.isMembershipPending()!! &&
                    AppState.currentUser!!.membership_type != element.selectedPackage!!.getTypeId()
                ) {
                    val fromPlan = AppState.currentUser!!.getMemberType().title
                    // No-ads and option packages are bought directly, without the plan-change
                    // warning.
                    if (packageName.type == MembershipApi.MembershipType.MEMBER_NOADS.type ||
                        packageName.type == MembershipApi.MembershipType.MEMBER_OPTION.type
                    ) {
                        buyMembershipPackage(element.selectedPackage!!)
                    } else {
                        // The message names the current plan title and the new package title
                        // before asking for confirmation.
                        val message =
                            "شما در حال حاضر " +
                                fromPlan + " دارید، در صورت خرید " + packageName.title + " سطح اشتراک جدید ملاک خواهد بود و متناسب با آن روزهای اشتراک قبلی تغییر و به آن اضافه خواهد شد.\n" +
                                "آیا از خرید این اشتراک اطمینان دارید؟ "
                        SocialActions2.showConfirmDialog(
                            context,
                            title = "خرید اشتراک جدید",
                            message = message,
                            confirmText = "خرید",
                            cancelText = "انصراف",
                            listener = object : SocialActions2.ConfirmListener {
                                override fun onConfirm() {
                                    buyMembershipPackage(element.selectedPackage!!)
                                }

                                override fun onCancel() {
                                    // DO NOTHING
                                }
                            }
                        )
                    }
                } else {
                    // Reached when there is no user, no active membership, a pending membership,
                    // or the same type is chosen again; the purchase goes ahead without a dialog.
                    buyMembershipPackage(element.selectedPackage!!)
                }
            }
        }
    }
}

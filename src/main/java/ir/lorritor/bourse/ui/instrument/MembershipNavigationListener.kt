/*
 * Confirm handler for a social-actions dialog that navigates the instrument fragment to the
 * membership destination, passing the source "Remove Ad". Cancel does nothing.
 */
package ir.lorritor.bourse.ui.instrument

import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialActions2

class MembershipNavigationListener(
    private val fragment: InstrumentFragment
) : SocialActions2.ConfirmListener {

    override fun onConfirm() {
        val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Remove Ad")
        fragment.findNavController().navigate(R.id.navigation_membership, bundle)
    }

    override fun onCancel() {}
}

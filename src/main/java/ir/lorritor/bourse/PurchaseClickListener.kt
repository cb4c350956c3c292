package ir.lorritor.bourse

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * The purchase button of a screen limited to option members: opens the membership screen for the
 * option membership (source "Option"), as the option screen's buy button does.
 */
class PurchaseClickListener(
    private val context: Context,
    private val switchTo: (Int, Bundle?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val b = Bundle()
        b.putString("source", "Option")
        b.putBoolean("option", true)
        switchTo(R.id.navigation_membership, b)
        Helpers.logEvent("Option Strategy Purchase")
    }
}

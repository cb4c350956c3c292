package ir.tapsell.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

/**
 * Tells the user that chart templates need a subscription (ChartTemplateManager shows it as a
 * dialog, or over the screen's content when no user is signed in); its button closes it.
 */
class BuySubscriptionFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_buy_subscription, container, false)
        view.findViewById<TextView>(R.id.txt_title).text = "برای استفاده از قالب‌های نمودار باید اشتراک خریداری نمایید"
        val btnClose = view.findViewById<Button>(R.id.btn_cancel)
        btnClose.text = "بستن"
        btnClose.setOnClickListener { dismiss() }
        Helpers.applyFontToViewGroup(view as ViewGroup)
        return view
    }

    companion object {
        const val TAG = "BuySubscriptionFragment"
    }
}

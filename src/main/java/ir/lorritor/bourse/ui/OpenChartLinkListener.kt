/*
 * On a Flashbar action, opens the URL held in the pair's second element through an ACTION_VIEW
 * intent typed as image.
 */
package ir.lorritor.bourse.ui

import android.content.Intent
import android.net.Uri

class OpenChartLinkListener(
    val linkHolder: Pair<*, *>,
    val activity: XChartActivity,
) : ir.lorritor.bourse.Flashbar.ActionListener {
    override fun onAction() {
        // A non-null, non-String value makes this cast throw; null skips the launch.
        val url = linkHolder.second as String?
        if (url != null) {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.setDataAndType(Uri.parse(url), "image/*")
            activity.startActivity(i)
        }
    }
}

/*
 * Installs window-insets listeners that copy the status-bar top inset or the system-bars bottom
 * inset into a view's padding. The insets are returned unconsumed.
 */
package ir.tapsell.plus

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object InsetHelper {

    fun applyTopInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
            ).top

            v.updatePadding(top = top)
            insets
        }
    }

    /**
     * A view holds one such listener, so calling both methods on the same view keeps only the last
     * one set.
     */
    fun applyBottomInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            ).bottom

            v.updatePadding(bottom = bottom)
            insets
        }
    }
}

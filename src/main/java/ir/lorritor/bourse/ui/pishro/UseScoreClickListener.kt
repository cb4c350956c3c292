package ir.lorritor.bourse.ui.pishro

import android.view.View

/** The answer to spending Pishro score on a package: the server's message, or null. */
interface UseScoreClickListener {
    fun onClick(view: View?, message: String?)
}

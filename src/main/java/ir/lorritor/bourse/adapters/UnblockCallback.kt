/*
 * Receives the result of an unblock request and ignores both success and error.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.social.SocialActions

class UnblockCallback : SocialActions.ResultListener {
    override fun onSuccess(result: BourseApi.Result) {
    }

    override fun onError(message: String) {
    }
}

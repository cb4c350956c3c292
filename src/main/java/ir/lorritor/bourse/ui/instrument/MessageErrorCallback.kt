/*
 * Ad callback that ignores both a successful load and error messages.
 */
package ir.lorritor.bourse.ui.instrument

import ir.lorritor.bourse.AdsHub

class MessageErrorCallback : AdsHub.AdCallback {
    override fun onAdLoaded() {}

    override fun onError(message: String) {}
}

/*
 * Shows the chat terms page in a WebView, with a loading view while it loads and an error view
 * with a retry button when loading fails while offline. If setup throws, it navigates back
 * instead. onCreateView builds the client, configures and loads the page, and wires retry through
 * ClickDispatcher7 to reloadPage, which resets the views and loads the same address again. The
 * detached flag and the _binding null check guard the WebView callbacks, which can arrive after
 * the view is destroyed or the fragment is detached.
 */
package ir.lorritor.bourse.ui.chat

import ir.tapsell.plus.ClickDispatcher7
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentEducationWebviewBinding

class ChatTermsFragment : Fragment() {

    private var _binding: FragmentEducationWebviewBinding? = null
    /**
     * Set in onDetach, and the callbacks check it so they stop touching views once the fragment
     * has left its host.
     */
    private var detached = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            _binding = FragmentEducationWebviewBinding.inflate(inflater, container, false)
            val root: ConstraintLayout = binding.root

            binding.loading.root.visibility = View.VISIBLE
            val myWebView = root.findViewById<WebView>(R.id.webview)
            // Kept invisible until onPageFinished reveals it, so only the loading view shows while
            // the page loads.
            myWebView.visibility = View.INVISIBLE
            val webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // In dark theme, after each page finishes, runs script that repaints the body
                    // background and text color.
                    if (Helpers.isDarkTheme() && view != null) {
                        val js = "javascript:(function() {document.getElementsByTagName(\"body\")[0].style.background = \"#2E2E2E\";document.getElementsByTagName(\"body\")[0].style.color = \"#FFF\";})()"
                        view.loadUrl(js)
                    }
                    if (!detached && _binding != null) {
                        myWebView.visibility = View.VISIBLE
                        binding.loading.root.visibility = View.GONE
                    }
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                ) {
                    // The error view appears only when there is also no network, so load errors
                    // while online do not show it. The detached check runs first, so context!! is
                    // reached only while the fragment is attached.
                    if (!detached && _binding != null && !Helpers.isNetworkConnected(context!!)) {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    super.onReceivedError(view, request, error)
                }

                // Loading the URL here and returning true keeps every followed link inside this
                // WebView.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url) // Make the webview load the new URL
                    return true
                }
            }
            myWebView.webViewClient = webViewClient
            myWebView.settings.javaScriptEnabled = true
            myWebView.settings.domStorageEnabled = true
            myWebView.settings.setSupportZoom(true)
            myWebView.settings.builtInZoomControls = true
            myWebView.settings.displayZoomControls = false
            // Always loads from the network, bypassing the cache.
            myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Long presses are consumed and do nothing.
            myWebView.setOnLongClickListener { true }
            myWebView.isLongClickable = false
            myWebView.setHapticFeedbackEnabled(false)
            myWebView.loadUrl("https://app.example/social/terms.html")

            Helpers.setButtonIcon(
                    requireContext(),
                    binding.error.btnRetry,
                    R.drawable.ic_refresh_black_24dp
            )
            binding.error.btnRetry.setOnClickListener(ClickDispatcher7(5, this, myWebView))

            Helpers.applyFontToViewGroup(root as ViewGroup, false)
            return root
        } catch (e: Exception) {
            // Any failure during setup shows a toast if a context remains, pops this destination
            // off the back stack and returns null as the view.
            if (context != null) {
                Helpers.showToast(requireContext(), "مشکلی در نمایش قوانین نظرات وجود دارد!")
            }
            findNavController().popBackStack()
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher7).
        @JvmStatic
        fun reloadPage(fragment: ChatTermsFragment, myWebView: WebView, view: View) {
            // Uses the fragment's binding, so a call after onDestroyView throws.
            with(fragment) {
                // Restores the initial loading state so that onPageFinished can reveal the page
                // again, or onReceivedError can show the error view again.
                binding.loading.root.visibility = View.VISIBLE
                binding.error.root.visibility = View.GONE
                myWebView.visibility = View.INVISIBLE
                myWebView.loadUrl("https://app.example/social/terms.html")
            }
        }
    }
}

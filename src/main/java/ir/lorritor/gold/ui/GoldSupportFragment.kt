/*
 * Shows a remote chat page in a WebView with JavaScript and DOM storage enabled, keeping the page
 * hidden behind a loading view until it finishes. The WebViewClient keeps every link inside the
 * WebView and recolors the page body for dark theme after each load. It reveals the error view
 * only when a load error happens while the device has no network. The retry button calls
 * reloadPage, which resets the same views and loads the fixed address again. If building the view
 * throws any exception, a toast is shown and the navigation back stack is popped instead.
 */
package ir.lorritor.gold.ui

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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentEducationWebviewBinding

class GoldSupportFragment : Fragment() {
    private var _binding: FragmentEducationWebviewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set in onDetach. The WebView callbacks test it along with _binding, since they can fire
     * after the view is gone.
     */
    private var detached = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            _binding = FragmentEducationWebviewBinding.inflate(inflater, container, false)
            val root = binding.root
            binding.loading.root.visibility = View.VISIBLE
            val webView = root.findViewById<WebView>(R.id.webview)
            // INVISIBLE rather than GONE keeps the WebView laid out while it loads beneath the
            // spinner.
            webView.visibility = View.INVISIBLE
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // In dark theme, a script runs after each finished page to set the body
                    // background and text color.
                    if (Helpers.isDarkTheme() && view != null) {
                        view.loadUrl("javascript:(function() {document.getElementsByTagName(\"body\")[0].style.background = \"#2E2E2E\";document.getElementsByTagName(\"body\")[0].style.color = \"#FFF\";})()")
                    }
                    if (!detached && _binding != null) {
                        webView.visibility = View.VISIBLE
                        binding.loading.root.visibility = View.GONE
                    }
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Errors while the device is online leave the page as it is; only an offline
                    // failure shows the retry view.
                    if (!detached && _binding != null && !Helpers.isNetworkConnected(context!!)) {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    super.onReceivedError(view, request, error)
                }

                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            // Enable JavaScript
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            // LOAD_NO_CACHE fetches from the network each time, so a retry never shows a cached
            // copy.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Disable the long click
            webView.setOnLongClickListener { true }
            webView.isLongClickable = false
            webView.isHapticFeedbackEnabled = false
            // Load the web page
            webView.loadUrl("https://goftino.com/c/GOFTINO_CHAT_ID")
            Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
            // Passes this fragment and the local webView, because the companion function has no
            // instance of its own.
            binding.error.btnRetry.setOnClickListener { reloadPage(this, webView, it) }
            Helpers.applyBoldFontToView(root, false)
            return root
        } catch (e: Exception) {
            // The toast is skipped when no context is attached, but the back stack is still
            // popped.
            if (context != null) {
                Helpers.showToast(context!!, "مشکلی در نمایش قوانین نظرات وجود دارد!")
            }
            findNavController().popBackStack()
            return null
        }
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
        // The retry button's tap (also run by IndexedClickListener selector 1).
        fun reloadPage(fragment: GoldSupportFragment, webView: WebView, view: View) {
            // with(fragment) gives access to the private binding, which must still be set, since
            // its getter throws otherwise.
            with(fragment) {
                binding.loading.root.visibility = View.VISIBLE
                binding.error.root.visibility = View.GONE
                webView.visibility = View.INVISIBLE
                // Load the web page again
                webView.loadUrl("https://goftino.com/c/GOFTINO_CHAT_ID")
            }
        }
    }
}

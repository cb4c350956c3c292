/*
 * Shows a remote pricing page in a WebView, keeping a loading panel up until the page finishes and
 * showing an error panel only when a load error occurs with no network. onCreateView inflates the
 * binding, configures the WebView, starts the first load and wires the retry button, while
 * reloadPage repeats that load sequence. The WebView callbacks may fire after the view is gone, so
 * they check the nullable _binding and the detached flag before touching any view.
 */
package ir.lorritor.bourse.ui.user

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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentEducationWebviewBinding

class CompareMembershipFragment : Fragment() {

    private var _binding: FragmentEducationWebviewBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, which is why the callbacks test
     * _binding directly.
     */
    private val binding get() = _binding!!
    /**
     * Set in onDetach and never cleared, so after detaching every later WebView callback leaves
     * the views alone.
     */
    private var detached = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            _binding = FragmentEducationWebviewBinding.inflate(inflater, container, false)
            val root: View = binding.root
            binding.loading.root.visibility = View.VISIBLE
            val myWebView =
                root.findViewById<WebView>(R.id.webview)
            myWebView.visibility = View.INVISIBLE
            myWebView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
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
                    if (!detached && _binding != null) {
                        // The error panel appears only when there is no network, so errors while
                        // connected do not show it.
                        if (!Helpers.isNetworkConnected(context!!)) {
                            binding.error.root.visibility = View.VISIBLE
                        }
                    }
                    super.onReceivedError(view, request, error)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Every link is loaded inside this WebView, and returning true tells the
                    // WebView the host has handled it, so no other app is opened.
                    view.loadUrl(url)
                    return true
                }
            })
            val webSettings = myWebView.getSettings()
            webSettings.setJavaScriptEnabled(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setSupportZoom(true)
            webSettings.setBuiltInZoomControls(true)
            webSettings.setDisplayZoomControls(false)
            // Each load skips the cache and goes to the network, so a reload fetches the current
            // pricing page.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            // blockLongClick consumes every long press, so the WebView's own long-press handling
            // does not run.
            myWebView.setOnLongClickListener { blockLongClick(it) }
            myWebView.setLongClickable(false)
            myWebView.isHapticFeedbackEnabled = false
            myWebView.loadUrl("https://site.example/app/pricing.html")
            Helpers.setButtonIcon(
                requireContext(),
                binding.error.btnRetry,
                R.drawable.ic_refresh_black_24dp
            )
            binding.error.btnRetry.setOnClickListener(ClickDispatcher7(6, this, myWebView))
            Helpers.applyFontToViewGroup(root as ViewGroup, false)
            return root
        } catch (error: Exception) {
            // Any setup failure shows a toast if a context is still attached, pops this screen and
            // makes onCreateView return null instead of a view.
            context?.let {
                Helpers.showToast(it, "مشکلی در نمایش مقایسه اشتراک\u200cها وجود دارد!")
            }
            findNavController().popBackStack()
        }
        return null
    }

    fun reloadPage(
        myWebView: WebView,
        v: View
    ) {
        // Restores the state of the first load, so onPageFinished and onReceivedError work the
        // same way for a reload.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        myWebView.visibility = View.INVISIBLE
        myWebView.loadUrl("https://site.example/app/pricing.html")
    }

    companion object {
        private fun blockLongClick(view: View): Boolean {
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView callbacks check for this null before using the binding.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }
}

/*
 * Shows an article in a WebView loaded from the "url" argument, keeping it behind a loading panel
 * until the first page starts. A retry panel appears on main-frame HTTP errors, or on load
 * failures while the device is offline. When a page finishes without an error, articleSeen reports
 * the article once through EducationApi, unless the "seen" argument was true or missing. detached
 * and _binding guard view access in the WebView callbacks, which can still fire after the view is
 * destroyed. CustomWebChromeClient lays fullscreen video over the activity window and restores the
 * system UI and orientation when the video closes.
 */
package ir.lorritor.bourse.ui.education

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.ContactApi
import ir.lorritor.bourse.calls.EducationApi
import ir.lorritor.bourse.databinding.FragmentEducationWebviewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationWebviewFragment : Fragment() {

    private var _binding: FragmentEducationWebviewBinding? = null
    private var detached = false
    /**
     * Set by any load error or main-frame HTTP error and cleared only by reloadPage; while it is
     * set, onPageFinished skips articleSeen.
     */
    private var hasError = false
    private var articleId: String? = ""
    /**
     * Defaults to true, so an article is marked only when the arguments carry seen=false;
     * articleSeen sets it back to true after sending one request.
     */
    private var seen: Boolean? = true

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {

            _binding = FragmentEducationWebviewBinding.inflate(inflater, container, false)
            val root: View = binding.root

            // requireArguments throws when there are no arguments, and url!! below throws when
            // "url" is missing; both end in the catch, which leaves this screen.
            val url = requireArguments().getString("url")
            articleId = arguments?.getString("article_id", "")
            seen = arguments?.getBoolean("seen", true)

            binding.loading.root.visibility = View.VISIBLE
            val webview: WebView = binding.webview
            // INVISIBLE keeps the WebView laid out while the loading panel covers it, and
            // onPageStarted swaps the two.
            webview.visibility = View.INVISIBLE
            webview.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (!detached && _binding != null) {
                        webview.visibility = View.VISIBLE
                        binding.loading.root.visibility = View.GONE
                    } else {
                        return
                    }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (Helpers.isDarkTheme())
                        // Runs after every finished load, including in-page navigation, so the
                        // body's background and text colors follow the app theme.
                        view?.loadUrl("javascript:(function() {document.getElementsByTagName(\"body\")[0].style.background = \"#181818\";document.getElementsByTagName(\"body\")[0].style.color = \"#FFF\";})()")
                    else
                        view?.loadUrl("javascript:(function() {document.getElementsByTagName(\"body\")[0].style.background = \"#F7F8FA\";document.getElementsByTagName(\"body\")[0].style.color = \"#000\";})()")

                    if (!detached && _binding != null) {
                        // An error in this load, or in an earlier one, blocks marking until a
                        // retry clears hasError.
                        if (!hasError) articleSeen()
                    }

                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Links whose URL contains this substring open in an external app through
                    // ACTION_VIEW; any other link returns false and loads inside this WebView.
                    if (request != null && request.url != null && request.url.toString()
                            .contains("aparat")
                    ) {
                        try {

                            view!!.context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(request.url.toString())
                                )
                            )

                            return true
                        } catch (ex: Exception) {
                            // If startActivity throws, for example because no activity can handle
                            // the intent, the WebView loads the link itself.
                            return false
                        }
                    }

                    return false
                }

                @SuppressLint("Override")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // On platforms that call this String overload, every link loads into the same
                    // WebView, so the external-app rule above does not apply there.
                    view.loadUrl(url)
                    return true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    if (!detached && _binding != null) {

                        // The retry panel appears only when the device is offline; other load
                        // errors only set hasError.
                        if (!Helpers.isNetworkConnected(context!!)) {
                            binding.error.root.visibility = View.VISIBLE
                        }
                    }

                    // Set even after the view is gone, and for any failing resource, not only the
                    // main document.
                    hasError = true

                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    if (request?.isForMainFrame == true && !detached && _binding != null) {
                        // An error status on the main document shows the retry panel.
                        binding.error.root.visibility = View.VISIBLE
                    }

                    // HTTP errors on subresources, such as an image, neither show the panel nor
                    // block marking.
                    if (request?.isForMainFrame == true) hasError = true

                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }

            webview.webChromeClient = CustomWebChromeClient(requireContext(), requireActivity())

            webview.settings.javaScriptEnabled = true

            webview.settings.domStorageEnabled = true

            webview.settings.setSupportZoom(true)
            webview.settings.builtInZoomControls = true
            webview.settings.displayZoomControls = false

            // With no cache, each load and each retry fetches the page from the network.
            webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Consuming long presses blocks the text-selection and context menus.
            webview.setOnLongClickListener { true }

            webview.isLongClickable = false

            webview.isHapticFeedbackEnabled = false

            webview.loadUrl(url!!)

            Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
            binding.error.btnRetry.setOnClickListener {
                reloadPage(webview, url, it)
            }

            Helpers.applyFontToViewGroup(root as ViewGroup, false)

            return root
        } catch (e: Exception) {
            if (context != null)
                Helpers.showToast(requireContext(), "مشکلی در نمایش آموزش وجود دارد!")
            findNavController().popBackStack()
            return null
        }
    }

    /**
     * Puts the screen back into its first-load state, so the normal callbacks hide the loading
     * panel again and a successful reload can still mark the article seen.
     */
    private fun reloadPage(webview: WebView, url: String, it: View?) {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        webview.visibility = View.INVISIBLE
        hasError = false
        webview.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    private fun articleSeen() {
        if (seen!!) return

        val educationApi =
            RetrofitClient.createService(EducationApi::class.java)

        educationApi.markArticleSeen(articleId!!).enqueue(ArticleSeenCallback())
        // Set before any response arrives, so a failed request is not retried by this fragment.
        seen = true
    }

    /**
     * Shows a video's fullscreen view over the whole activity window.
     */
    class CustomWebChromeClient(val context: Context, val activity: Activity) :
        WebChromeClient() {

        private var customView: View? = null

        private var customViewCallback: CustomViewCallback? = null

        /**
         * Saved in onShowCustomView and put back in onHideCustomView, like
         * originalSystemUiVisibility.
         */
        private var originalOrientation = 0

        private var originalSystemUiVisibility = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            // Decodes a bitmap from a fixed resource id, but only while a fullscreen view is
            // showing; otherwise it returns null.
            return customView?.let {
                BitmapFactory.decodeResource(
                    context.resources,
                    2130837573
                )
            }
        }

        override fun onHideCustomView() {
            (activity.window.decorView as FrameLayout).removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
            activity.requestedOrientation = originalOrientation
            // Relies on an earlier onShowCustomView, because the callback saved there is
            // dereferenced here.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        @SuppressLint("SourceLockedOrientationActivity", "InlinedApi")
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one view is up closes the current view and does not show
            // the new one.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            originalOrientation = activity.requestedOrientation
            customViewCallback = callback
            (activity.window.decorView as FrameLayout).addView(
                customView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Switches the window to immersive fullscreen; onHideCustomView restores the flags
            // saved above.
            activity.window.decorView.systemUiVisibility = 3846 or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * Both callbacks are empty, so the result of the seen request and any error from it are
     * ignored.
     */
    class ArticleSeenCallback : Callback<ContactApi.ContactResult> {
        override fun onResponse(
            call: Call<ContactApi.ContactResult>,
            response: Response<ContactApi.ContactResult>
        ) {
        }

        override fun onFailure(call: Call<ContactApi.ContactResult>, t: Throwable) {
        }
    }


    companion object {
        // The retry button's tap (also run by ClickHandler2 mode 6).
        fun reloadPage(fragment: EducationWebviewFragment, webview: WebView, url: String, view: View) {
            fragment.reloadPage(webview, url, view)
        }
    }
}

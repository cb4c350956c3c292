/*
 * Shows a bottom sheet whose body is raw HTML fetched from the about endpoint and rendered into
 * txtAbout while a progress indicator runs. onCreateView inflates the binding and starts the
 * request, then onViewCreated sets up the buttons, fonts and window flags and expands the sheet.
 * Both request callbacks check detached and _binding before touching views, because the response
 * can arrive after onDestroyView has cleared the binding. Confirm stores the gold_about preference
 * flag and dismisses; Cancel only clicks Confirm, so both paths end the same way.
 */
package ir.lorritor.gold.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldAboutBottomSheetBinding
import ir.lorritor.gold.AppConfig
import ir.tapsell.plus.ApiService
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * When first is true, the sheet can only be closed through Confirm: Cancel is hidden and
 * isCancelable is turned off. Defaults allow no-argument re-creation; a re-created instance has
 * lost first and dismisses itself in onCreate (MainGoldActivity shows a first sheet again).
 */
class GoldAboutBottomSheetFragment(private val parentRoot: View? = null, private val first: Boolean = false) :
    BottomSheetDialogFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: GoldAboutBottomSheetBinding? = null
    private var detached = false
    /**
     * Set in onCreate when the fragment is restored from saved state, so onCreateView skips
     * inflation and the request.
     */
    private var recreated = false

    private val binding get() = _binding!!


    /**
     * Builds a fresh OkHttpClient and Retrofit on each call and takes the reply as an unparsed
     * ResponseBody rather than a model.
     */
    private fun loadAboutUs() {
        binding.progressAbout.visibility = View.VISIBLE
        val okHttpClient = OkHttpClient().newBuilder().build()
        val retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(
            AppConfig.baseUrl
        ).build()
        retrofit.create(ApiService::class.java).getAbout().enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                // The reply may come after the view is gone; touching binding then would throw.
                if (detached || _binding == null) return

                if (response.body() != null) {
                    // string() reads the whole body into memory and can be read only once.
                    var docString = response.body()!!.string()
                    // Only this exact title element is removed, so its text is not rendered at the
                    // top of txtAbout; any other title stays.
                    docString = docString.replace("<title>درباره ما</title>", "")
                    // The API level picks the parser: Html.fromHtml with the legacy mode from N
                    // onward, the one-argument Html.fromHtml below N.
                    binding.txtAbout.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(docString, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                            docString
                        )
                    binding.txtAbout.visibility = View.VISIBLE
                }
                // Runs in both branches, so a null body ends with the progress hidden and txtAbout
                // still hidden.
                binding.progressAbout.visibility = View.GONE
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (detached || _binding == null) return

                // A failed request only hides the progress; no error text is shown and txtAbout
                // stays hidden.
                binding.progressAbout.visibility = View.GONE
            }
        })
    }

    /**
     * Called from onViewCreated, after the binding exists; `first` decides which of the two button
     * rows is visible.
     */
    private fun setUpViews() {
        if (first) {
            binding.relativeConfirm.visibility = View.VISIBLE
            binding.txtCancel.visibility = View.GONE
        } else {
            binding.relativeConfirm.visibility = View.GONE
            binding.txtCancel.visibility = View.VISIBLE
        }

        binding.txtConfirm.setOnClickListener {
            // apply writes the flag in the background, and dismissAllowingStateLoss still
            // dismisses if state has already been saved.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(
                "gold_about", true
            ).apply()

            dismissAllowingStateLoss()

        }

        binding.txtCancel.setOnClickListener {
            // Routes Cancel through Confirm's listener, so Cancel also stores gold_about.
            binding.txtConfirm.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogThemeAdjustResize)
        if (savedInstanceState != null) {
            recreated = true
            // With showsDialog off, no dialog is built for the restored instance before it removes
            // itself.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A null view means onViewCreated is not called, so setUpViews and the dialog casts are
        // skipped as well.
        if (recreated) return null
        _binding = GoldAboutBottomSheetBinding.inflate(inflater, container, false)
        val root: View = binding.root
        loadAboutUs()
        return root
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        Helpers.applyFontToViewGroup(binding.root as ViewGroup)
        Helpers.applyLightFontToView(binding.txtTitle)
        Helpers.applyBoldFontToView(binding.txtConfirm)
        Helpers.applyBoldFontToView(binding.txtCancel)
        Helpers.applyDialogWindowFlags(dialog)
        // With isCancelable off, back presses and touches outside cannot dismiss the sheet.
        this.isCancelable = !first
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

}

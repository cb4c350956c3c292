/*
 * Fetches a discount code through MembershipApi and fills the screen's title, message, example,
 * attention and code texts, with a loading overlay and an error view that offers a retry. The
 * response is kept in result so the share button can start its message with shareText. Copy puts
 * the shown code on the clipboard, and share builds a text chosen by AppState.pollInterval and
 * opens a chooser. The detached flag and a null _binding stop late responses from touching views.
 */
package ir.lorritor.bourse.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.databinding.FragmentDiscountCodeBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscountCodeFragment : Fragment() {

    private var _binding: FragmentDiscountCodeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var detached = false
    /**
     * Last successful response; it stays null until one arrives, and until then sharing uses an
     * empty prefix.
     */
    private var result: MembershipApi.DiscountResponse? = null

    /**
     * Shows the loading overlay and hides the error view before each request, so a retry starts
     * from the same state as the first load.
     */
    private fun loadDiscountCode() {
        binding.loading.root.visibility = VISIBLE
        binding.error.root.visibility = GONE
        RetrofitClient.createService(MembershipApi::class.java).fetchDiscount().enqueue(object : Callback<MembershipApi.DiscountResponse> {
            override fun onFailure(call: Call<MembershipApi.DiscountResponse>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = GONE
                binding.error.root.visibility = VISIBLE
            }

            override fun onResponse(
                call: Call<MembershipApi.DiscountResponse>,
                response: Response<MembershipApi.DiscountResponse>
            ) {
                if (detached || _binding == null)
                    return
                // Retrofit leaves body() null for a non-2xx status, so such a response is shown as
                // an error just like a network failure.
                val data = response.body()
                if (data == null) {
                    binding.loading.root.visibility = GONE
                    binding.error.root.visibility = VISIBLE
                    return
                }
                result = data
                // A null or blank title leaves the layout's own title text in place.
                data.title?.let {
                    if (!it.isBlank()) {
                        binding.txtTitle.text = data.title
                    }
                }
                binding.txtMessage.text = data.message
                binding.txtExample.text = data.example
                binding.txtAttention.text = data.attention
                binding.txtDiscountCode.text = data.code
                // The error view was hidden when the request began, so only the overlay needs
                // hiding here.
                binding.loading.root.visibility = GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDiscountCodeBinding.inflate(inflater, container, false)
        val root = binding.root
        // Called right after inflating, so the request is already in flight while the rest of the
        // view is set up, and the binding exists for its callbacks.
        loadDiscountCode()
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener {
            loadDiscountCode()
        }
        // Makes the loading overlay half transparent.
        binding.loading.root.alpha = 0.5f

        // Copies whatever the code view shows, which stays as the layout left it until a response
        // has filled it.
        binding.btnDiscountCopy.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("Tahlilgare Bourse Discount Code", binding.txtDiscountCode.text)
            clipboard.setPrimaryClip(clip)
            Helpers.showToast(requireContext(), "کد معرف کپی شد")
            Helpers.logEvent("Discount Code Copy")
        }
        binding.btnDiscountSend.setOnClickListener {
            val code = binding.txtDiscountCode.text

            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // the download links depend on the store the app was built for
            val shareMessage = when (AppState.pollInterval) {
                // Values 4, 2 and 1 each append the code and one or two store links to shareText;
                // for example, with value 2 the text is shareText, then the code line, then a
                // single download link.
                4 -> {
                    (result?.shareText ?: "") +
                            "\nکد معرف: $code" +
                            "\n\nلینک دانلود پلی استور:" +
                            "\nhttps://play.google.com/store/apps/details?id=ir.lorritor.bourse"
                }

                2 -> {
                    (result?.shareText ?: "") +
                            "\nکد معرف: $code" +
                            "\n\nلینک دانلود مایکت:" +
                            "\nhttps://myket.ir/app/ir.lorritor.bourse"
                }

                1 -> {
                    (result?.shareText ?: "") +
                            "\nکد معرف: $code" +
                            "\n\nلینک دانلود کافه بازار:" +
                            "\nhttps://cafebazaar.ir/app/ir.lorritor.bourse" +
                            "\nلینک دانلود پلی استور:" +
                            "\nhttps://play.google.com/store/apps/details?id=ir.lorritor.bourse"
                }

                else -> {
                    // For any other value the chooser still opens, but the intent carries no
                    // EXTRA_TEXT.
                    null
                }
            }
            shareMessage?.let { sharingIntent.putExtra(Intent.EXTRA_TEXT, it) }
            requireContext().startActivity(Intent.createChooser(sharingIntent, "اشتراک کد معرف تحلیل\u200cگر بورس توسط:"))
            Helpers.logEvent("Discount Code Share")
        }

        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyLightFontToView(binding.txtTitle, false)
        Helpers.applyBoldFontToView(binding.txtMessage, false)
        Helpers.applyBoldFontToView(binding.txtExample, false)
        Helpers.applyBoldFontToView(binding.txtAttention, false)
        Helpers.applyBoldFontToView(binding.txtDiscountCode, false)
        // Set after the bold font call so the code ends up with App.fontEnglish.
        binding.txtDiscountCode.typeface = App.fontEnglish

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the request callbacks see null and leave the destroyed view alone.
        _binding = null
    }

    override fun onDetach() {
        // Never reset, so a callback that arrives after detach returns early.
        detached = true
        super.onDetach()
    }
}

/*
 * Shows the options hub screen: a membership banner filled from a server call, a trial-membership
 * button, and tiles that open options screens or the market map activity. onCreateView inflates
 * the binding, starts loadOptionMembership and wires every click listener. The membership response
 * stores trialDays and hands the result to showOptionMembership, which sets the banner text, its
 * background colour and the buy/renew section. The trial button opens a confirm dialog whose
 * listener calls trialOptionMembership, and a successful trial reloads the membership. The async
 * callbacks share the _binding and detached fields and return early once the view is gone or the
 * fragment is detached.
 */
package ir.lorritor.bourse.ui.option

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionBinding
import ir.lorritor.bourse.ui.MarketMapActivity
import ir.lorritor.bourse.ui.social.SocialActions2
import kotlin.math.ceil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OptionFragment : Fragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the binding getter throws outside that window; async code must test _binding instead.
     */
    private var _binding: FragmentOptionBinding? = null
    private val binding: FragmentOptionBinding get() = _binding!!
    /**
     * Trial length shown in the confirm dialog. It stays at 1 until a membership response arrives
     * and overwrites it.
     */
    private var trialDays = 1

    /**
     * Set once in onDetach and never reset. The network callbacks and TrialConfirmListener read it
     * to skip UI work on a fragment that has left its activity.
     */
    private var detached = false

    @SuppressLint("SetTextI18n")
    private fun loadOptionMembership() {
        // Retrofit delivers this callback on the main thread, so onResponse can touch views
        // directly once the guards pass.
        RetrofitClient.createService(OptionApi::class.java).getMembership().enqueue(object : Callback<OptionApi.OptionMembershipResult> {
            override fun onFailure(call: Call<OptionApi.OptionMembershipResult>, t: Throwable) {
                print("")
            }

            override fun onResponse(call: Call<OptionApi.OptionMembershipResult>, response: Response<OptionApi.OptionMembershipResult>) {
                // The request can finish after the view or fragment is gone; without this guard
                // the binding getter would throw.
                if (detached || _binding == null) return
                // A null body, as with an error response, leaves both the banner and trialDays
                // unchanged.
                val result = response.body() ?: return
                trialDays = result.trialDays
                showOptionMembership(result)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showOptionMembership(optionMembershipResult: OptionApi.OptionMembershipResult) {
        // A positive trialDays shows the trial button, and the text is right-aligned to share the
        // row with it. Zero or negative hides the button and centres the text.
        if (optionMembershipResult.trialDays > 0) {
            binding.btnTrialMembershipOption.visibility = View.VISIBLE
            binding.txtMembershipOption.gravity = Gravity.RIGHT
        }
        else {
            binding.btnTrialMembershipOption.visibility = View.GONE
            binding.txtMembershipOption.gravity = Gravity.CENTER
        }

        val membership = optionMembershipResult.membership
        if (membership == null) {
            binding.txtMembershipOption.text = "(فاقد اشتراک مخصوص آپشن)"
            binding.linearMembershipOption.setBackgroundResource(R.drawable.bg_attention_newui_orange)
        }
        else {
            // The expiry time minus the server clock, in milliseconds. A missing membership and an
            // already expired one get the same orange no-membership banner.
            val diffMs = membership.time - AppState.serverClock.time
            if (diffMs <= 0) {
                binding.txtMembershipOption.text = "(فاقد اشتراک مخصوص آپشن)"
                binding.linearMembershipOption.setBackgroundResource(R.drawable.bg_attention_newui_orange)
            }
            else {
                val dateStr = Helpers.formatDate(membership, "Y/m/d")
                // A partial day counts as a full day. For example, 36 hours left gives 129,600,000
                // / 86,400,000 = 1.5, and ceil makes that 2 days.
                val diffDays = ceil(diffMs / (24 * 3600 * 1000f)).toInt()

                binding.txtMembershipOption.text = "اشتراک مخصوص آپشن فعال تا $dateStr ($diffDays روز)"
                binding.linearMembershipOption.setBackgroundResource(R.drawable.bg_attention_newui_green)

                // For an active membership, renew swaps the buy section's text and button to the
                // renewal wording. Otherwise the whole buy section is hidden. With no active
                // membership this section keeps its layout defaults.
                if (optionMembershipResult.renew) {
                    binding.txtBuyMembershipOption.text = "اشتراک آپشن شما بزودی به پایان می رسد، تا قبل از اتمام آن می توانید با تخفیف ویژه اشتراک آپشن خود را تمدید نمایید."
                    binding.btnBuyMembershipOption.text = "تمدید اشتراک آپشن"
                }
                else {
                    binding.linearBuyMembershipOption.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Users without an account, or with a blank phone number, are sent to registration with a
     * warning. Everyone else posts a trial request.
     */
    internal fun trialOptionMembership() {
        if (AppState.currentUser == null || AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarningShort(
                    binding.root,
                    "برای دریافت اشتراک رایگان آپشن باید ثبت نام کنید"
            )
            Helpers.logEvent("Option Trial Register Alert")
        }
        else {
            RetrofitClient.createService(OptionApi::class.java).postTrial().enqueue(object : Callback<OptionApi.OptionTrialMembershipResult> {
                // Network failures are not shown to the user.
                override fun onFailure(call: Call<OptionApi.OptionTrialMembershipResult>, t: Throwable) {}
                override fun onResponse(call: Call<OptionApi.OptionTrialMembershipResult>, response: Response<OptionApi.OptionTrialMembershipResult>) {
                    if (detached || _binding == null) return

                    val result = response.body() ?: return
                    // On success the membership is reloaded so the banner and trial button reflect
                    // the new state. Otherwise the used flag chooses between the already-used
                    // message and the generic error.
                    if (result.result) {
                        loadOptionMembership()
                        SnackbarHelper.showSuccess(binding.root, "اشتراک رایگان آپشن فعال شد")
                    }
                    else if (result.used) {
                        SnackbarHelper.showErrorLong(binding.root, "قبلاً از اشتراک رایگان آپشن استفاده کرده اید")
                    }
                    else {
                        SnackbarHelper.showErrorLong(binding.root, "مشکلی در فعالسازی اشتراک رایگان آپشن به وجود آمد")
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View
        _binding = FragmentOptionBinding.inflate(inflater, container, false)
        root = binding.root

        loadOptionMembership()

        binding.moreComponentOptionMarketmap.setOnClickListener {
            val i = Intent(context, MarketMapActivity::class.java)
            i.putExtra("option", true)
            startActivity(i)
            Helpers.logEvent("Option MarketMap")
        }
        binding.moreComponentOptionChain.setOnClickListener {
            // The chain and strategy screens get empty id and title arguments from here.
            val b = Bundle()
            b.putString("id", "")
            b.putString("title", "")
            findNavController().navigate(R.id.navigation_option_chain, b)
            Helpers.logEvent("Option Chain")
        }
        binding.moreComponentOptionStrategy.setOnClickListener {
            val b = Bundle()
            b.putString("id", "")
            b.putString("title", "")
            findNavController().navigate(R.id.navigation_option_strategy, b)
            Helpers.logEvent("Option Strategy")
        }
        binding.moreComponentOptionSimple.setOnClickListener {
            findNavController().navigate(R.id.navigation_option_simple)
            Helpers.logEvent("Option Simple")
        }
        binding.moreComponentOptionChat.setOnClickListener {
            val b = Bundle()
            b.putString("id", "آپشن")
            b.putString("title", "آپشن")
            findNavController().navigate(R.id.navigation_social_tabs, b)
            Helpers.logEvent("Option Chat")
        }
        binding.moreComponentOptionEducation.setOnClickListener {
            val b = Bundle()
            b.putString("category_id", "69998a2c222b03def98428af")
            b.putBoolean("option", true)
            b.putString("title", "آپشن")
            findNavController().navigate(R.id.navigation_education_articles, b)
            Helpers.logEvent("Option Education")
        }

        // Opens the membership screen, tagged with the Option source and the option flag.
        binding.btnBuyMembershipOption.setOnClickListener {
            val b = Bundle()
            b.putString("source", "Option")
            b.putBoolean("option", true)
            findNavController().navigate(R.id.navigation_membership, b)
        }
        binding.btnTrialMembershipOption.setOnClickListener {
            // trialDays is read at click time, so a click before the membership loads shows the
            // default of 1 day.
            val message = "آیا می خواهید اشتراک رایگان آپشن به مدت $trialDays روز برای شما فعال شود؟"
            // The listener holds this fragment, and its callbacks check detached and _binding
            // because the dialog can outlive the view.
            SocialActions2.showConfirmDialog(requireContext(), "اشتراک رایگان آپشن", message, "فعالسازی", "انصراف", TrialConfirmListener(this))
        }

        // Fonts are applied to the whole inflated tree first. The membership text then gets its
        // own bold treatment.
        Helpers.applyFontToViewGroup(root as ViewGroup)
        Helpers.applyBoldFontToView(binding.txtMembershipOption, false)
        binding.moreComponentOptionMarketmap.startTitleMarquee()
        binding.moreComponentOptionChain.startTitleMarquee()
        binding.moreComponentOptionStrategy.startTitleMarquee()
        binding.moreComponentOptionSimple.startTitleMarquee()
        binding.moreComponentOptionChat.startTitleMarquee()
        binding.moreComponentOptionEducation.startTitleMarquee()

        return root
    }

    class TrialConfirmListener(private val fragment: OptionFragment): SocialActions2.ConfirmListener {
        /**
         * The trial request runs only while the fragment is attached and still has a view.
         */
        override fun onConfirm() { if(!fragment.detached && fragment._binding != null) fragment.trialOptionMembership() }
        override fun onCancel() { if(!fragment.detached) fragment._binding }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive. Late callbacks see null and
        // return.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStart() {
        // A global flag that is true only between onStart and onStop of this screen. Other code
        // may read it.
        AppState.soundEnabled = true
        super.onStart()
    }

    override fun onStop() {
        AppState.soundEnabled = false
        super.onStop()
    }
}

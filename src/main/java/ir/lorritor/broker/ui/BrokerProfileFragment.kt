/*
 * Builds the broker profile screen, which switches between an account layout and a login/register
 * prompt depending on whether BrokerState.apiConfig is set, and routes row taps to navigation. The
 * user and phone texts come from BrokerState.cookieDomain and cookieName when those are not blank.
 * Logout goes through a confirmation dialog whose LogoutListener clears stored cookies and user id
 * and stops the streamer on MainBrokerActivity. The listener then moves navigation to the login
 * screen.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.OnClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentBrokerProfileBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.broker.BrokerPrefs
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.Events
import ir.lorritor.broker.MainBrokerActivity

class BrokerProfileFragment : Fragment() {
    private var _binding: FragmentBrokerProfileBinding? = null
    private var detached = false

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrokerProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // About and support rows are hidden in both states even though listeners are still
        // attached to them below.
        binding.profileRowComponentAbout.visibility = View.GONE
        binding.profileRowComponentSupport.visibility = View.GONE
        // A null or blank value leaves whatever text the layout already holds.
        if (!BrokerState.cookieDomain.isNullOrBlank()) binding.txtUser.text = BrokerState.cookieDomain
        if (!BrokerState.cookieName.isNullOrBlank()) binding.txtPhone.text = BrokerState.cookieName

        // A set apiConfig counts as signed in, so the account rows show and the login/register
        // prompt hides; the else branch is the exact reverse.
        if (BrokerState.apiConfig != null) {
            binding.txtMessage.visibility = View.GONE
            binding.btnRegister.visibility = View.GONE
            binding.btnLogin.visibility = View.GONE

            binding.txtUser.visibility = View.VISIBLE
            binding.txtPhone.visibility = View.VISIBLE
            binding.profileRowComponentDeposit.visibility = View.VISIBLE
            binding.profileRowComponentLogout.visibility = View.VISIBLE
        } else {
            binding.txtMessage.visibility = View.VISIBLE
            binding.btnRegister.visibility = View.VISIBLE
            binding.btnLogin.visibility = View.VISIBLE

            binding.txtUser.visibility = View.GONE
            binding.txtPhone.visibility = View.GONE
            binding.profileRowComponentDeposit.visibility = View.GONE
            binding.profileRowComponentLogout.visibility = View.GONE

            val btnLoginParams =
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            btnLoginParams.topMargin = 0
        }

        binding.btnLogin.setOnClickListener(OnClickDispatcher(0))
        binding.btnRegister.setOnClickListener(OnClickDispatcher(1))

        binding.profileRowComponentTransactions.setOnClickListener { onTransactionsClick(it) }
        // The deposit row opens the broker changes destination.
        binding.profileRowComponentDeposit.setOnClickListener { onBrokerChangesClick(it) }
        binding.profileRowComponentAbout.setOnClickListener(OnClickDispatcher(2))
        binding.profileRowComponentSupport.setOnClickListener(OnClickDispatcher(3))
        binding.profileRowComponentLogout.setOnClickListener { onLogoutClick(it) }
        Helpers.applyBoldFontToView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    private fun onTransactionsClick(view: View) {
        findNavController().navigate(R.id.navigation_transactions)
    }

    private fun onBrokerChangesClick(view: View) {
        findNavController().navigate(R.id.navigation_broker_changes)
    }

    private fun onLogoutClick(view: View) {
        val context = requireContext()

        // Arguments are title, message, confirm label and cancel label, in that order; only
        // confirming runs the logout in LogoutListener.
        SocialActions2.showConfirmDialog(
            context,
            "خروج از حساب کاربری معاملات بورس",
            "آیا می خواهید از حساب کاربری معاملات بورس خارج شوید؟",
            "خروج",
            "انصراف",
                LogoutListener(this),
        )

    }

    /**
     * Holds the fragment so the confirm callback can reach its activity and nav controller once
     * the dialog answers.
     */
    private class LogoutListener(
        private val fragment: BrokerProfileFragment,
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            Events.track(Events.EventType.LOGOUT)

            // Clears the persisted session data; BrokerState.apiConfig itself is not changed here.
            BrokerPrefs.clearCookies()
            BrokerPrefs.clearUserId()

            val activity = fragment.activity
            // fragment.activity may be null or a different host; the streamer is stopped only when
            // the host is MainBrokerActivity.
            val mainActivity = if (activity is MainBrokerActivity) activity else null
            if (mainActivity != null) {
                mainActivity.finishStreamer()
            }

            // Popping first removes this profile entry, so the login screen is pushed onto the
            // stack without the profile beneath it.
            fragment.findNavController().popBackStack()
            fragment.findNavController().navigate(R.id.navigation_login)
        }

        override fun onCancel() {
            // do nothing
        }
    }

    companion object {
        // The login, register, about and support rows take taps without acting yet (OnClickDispatcher 0 to 3).
        @JvmStatic
        fun onLoginClick(view: View) {
        }

        @JvmStatic
        fun onRegisterClick(view: View) {
        }

        @JvmStatic
        fun onAboutClick(view: View) {
        }

        @JvmStatic
        fun onSupportClick(view: View) {
        }
    }
}

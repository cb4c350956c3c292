/*
 * Shows the user's score and, for each membership package the server offers, its cost and whether
 * the score covers it, and lets the user spend score to activate one. onCreateView inflates the
 * binding and calls loadScore. The Retrofit callback then either passes the result to showScore,
 * moves to another destination when the server's result is not true, or shows the error panel.
 * showScore fills one row per package kind, found by SKU substring, and each affordable row opens
 * a confirm dialog that leads to useScore. The detached flag and the nullable _binding are shared
 * guards that let late callbacks return without touching a view that no longer exists.
 */
package ir.lorritor.bourse.ui.pishro

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi.MembershipPackage
import ir.lorritor.bourse.calls.PishroScoreApi
import ir.lorritor.bourse.calls.PishroScoreApi.PishroScoreResult
import ir.lorritor.bourse.databinding.FragmentPishroScoreBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.PishroScoreClickListener2
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PishroScoreFragment :  Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks test it for null first, because
     * the binding getter below throws when it is null.
     */
    var _binding: FragmentPishroScoreBinding? = null
    val binding get() = _binding!!
    /**
     * Filled only by a successful load with a non-empty package list, otherwise left
     * uninitialized, which showScore checks to hide the membership section. A later load with an
     * empty list keeps the earlier packages.
     */
    private lateinit var membershipPackages: ArrayList<MembershipPackage>
    /**
     * Set in onDetach and never reset, so every async callback that checks it returns early from
     * then on.
     */
    var detached = false

    /**
     * Shows the loading panel, hides the error panel and requests the score asynchronously; the
     * retry button calls it again.
     */
    fun loadScore() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val client: PishroScoreApi =
            RetrofitClient.create(
                PishroScoreApi::class.java
            )
        val call = client.getPishroScore()
        call.enqueue(object : Callback<PishroScoreResult?> {
            override fun onResponse(call: Call<PishroScoreResult?>, response: Response<PishroScoreResult?>) {
                // The fragment may have left the screen while the request ran, so stop before
                // touching any view.
                if (detached || _binding == null) return
                val pishroScoreResult = response.body()
                // A body with result true is displayed. A body with any other result replaces this
                // destination with navigation_pishro_score_new, popping first so that Back does
                // not return here. A missing body, such as from an error status, shows the error
                // panel.
                if (pishroScoreResult?.result == true) {
                    pishroScoreResult.membershipPackages?.let {
                        // An empty list is ignored, so membershipPackages keeps any earlier value
                        // or stays uninitialized.
                        if (it.size > 0) {
                            membershipPackages = it
                        }
                    }
                    showScore(pishroScoreResult)
                } else if (pishroScoreResult != null) {
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.navigation_pishro_score_new)
                } else {
                    binding.error.root.visibility = View.VISIBLE
                    SnackbarHelper.showErrorLong(binding.root, "مشکلی در دریافت امتیاز به وجود آمد!")
                }
                // Runs after every branch above, including after navigating away.
                binding.loading.root.visibility = View.GONE
            }

            // Network or parsing failure gets the same error panel and snackbar as a missing body.
            override fun onFailure(call: Call<PishroScoreResult?>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                SnackbarHelper.showErrorLong(binding.root, "مشکلی در دریافت امتیاز به وجود آمد!")
            }
        })
    }

    /**
     * The block below repeats for noads, bronze, silver, gold and option. For each, the first
     * package whose SKU contains that word is shown. Its cost is read from scores at the package's
     * index in membershipPackages, so scores must line up with the package list. The row's button
     * is disabled when the score is below the cost, or wired to the confirm dialog otherwise. A
     * kind with no matching package has its row hidden.
     */
    private fun showScore(pishroScoreResult: PishroScoreResult) {
        // The options menu with the help item appears only once a score has been shown.
        setHasOptionsMenu(true)
        val score = pishroScoreResult.score
        // Two decimals in the default locale, for example 7.5 shows as 7.50.
        binding.txtScore.text = String.format("%.2f", score)
        // No load has ever supplied packages, so only the score is shown.
        if (!this::membershipPackages.isInitialized) {
            binding.linearMembership.visibility = View.GONE
            return
        }
        // Length of the longest title, used to pad shorter titles with trailing spaces. For
        // example, titles of 4 and 7 characters give maxChar 7, so the 4-character title gets 3
        // spaces.
        var maxChar = membershipPackages.maxBy { it.title!!.length }.title!!.length
        // find takes the first match, so if two SKUs contain the same word, only the earlier
        // package is shown.
        val membershipPackageNoads = membershipPackages.find { it.sku.contains("noads") }
        if (membershipPackageNoads != null) {
            binding.txtMembershipNoads.text = membershipPackageNoads.title
            // For example, if the noads package is third in the list, its cost is scores[2].
            val costNoads = pishroScoreResult.scores[membershipPackages.indexOf(membershipPackageNoads)]
            binding.txtScoreMembershipNoads.text = "$costNoads امتیاز"
            // A score equal to the cost counts as enough.
            if (score < costNoads) {
                // Shortfall to two decimals, for example score 30.0 against cost 50 shows 20.00.
                binding.txtScoreRemainedMembershipNoads.text = String.format("%.2f", costNoads - score) + " امتیاز کم دارید!"
                // A disabled button gets no click listener, and its background and text colour
                // switch to the greyed style.
                binding.btnMembershipNoads.isEnabled = false
                binding.btnMembershipNoads.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                binding.btnMembershipNoads.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            } else {
                binding.txtScoreRemainedMembershipNoads.visibility = View.GONE
                // The listener captures this package so the confirm dialog and useScore act on its
                // SKU.
                binding.btnMembershipNoads.setOnClickListener(fun(view) {
                    showUseScoreDialog(membershipPackageNoads)
                })
            }
            Helpers.applyLightFontToView(binding.txtMembershipNoads)
        } else binding.linearMembershipNoads.visibility = View.GONE
        // Same steps as the noads block, plus padding the title to maxChar.
        val membershipPackageBronze = membershipPackages.find { it.sku.contains("bronze") }
        if (membershipPackageBronze != null) {
            binding.txtMembershipBronze.text = membershipPackageBronze.title
            // Appends one space per pass until this title is as long as the longest one.
            while (binding.txtMembershipBronze.text.length < maxChar)
                binding.txtMembershipBronze.text = "${binding.txtMembershipBronze.text} "
            val costBronze = pishroScoreResult.scores[membershipPackages.indexOf(membershipPackageBronze)]
            binding.txtScoreMembershipBronze.text = "$costBronze امتیاز"
            if (score < costBronze) {
                binding.txtScoreRemainedMembershipBronze.text = String.format("%.2f", costBronze - score) + " امتیاز کم دارید!"
                binding.btnMembershipBronze.isEnabled = false
                binding.btnMembershipBronze.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                binding.btnMembershipBronze.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            } else {
                binding.txtScoreRemainedMembershipBronze.visibility = View.GONE
                binding.btnMembershipBronze.setOnClickListener(fun(view) {
                    showUseScoreDialog(membershipPackageBronze)
                })
            }
            Helpers.applyLightFontToView(binding.txtMembershipBronze)
        } else binding.linearMembershipBronze.visibility = View.GONE
        // Same steps as the bronze block, for the silver row.
        val membershipPackageSilver = membershipPackages.find { it.sku.contains("silver") }
        if (membershipPackageSilver != null) {
            binding.txtMembershipSilver.text = membershipPackageSilver.title
            while (binding.txtMembershipSilver.text.length < maxChar)
                binding.txtMembershipSilver.text = "${binding.txtMembershipSilver.text} "
            val costSilver = pishroScoreResult.scores[membershipPackages.indexOf(membershipPackageSilver)]
            binding.txtScoreMembershipSilver.text = "$costSilver امتیاز"
            if (score < costSilver) {
                binding.txtScoreRemainedMembershipSilver.text = String.format("%.2f", costSilver - score) + " امتیاز کم دارید!"
                binding.btnMembershipSilver.isEnabled = false
                binding.btnMembershipSilver.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                binding.btnMembershipSilver.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            } else {
                binding.txtScoreRemainedMembershipSilver.visibility = View.GONE
                binding.btnMembershipSilver.setOnClickListener(fun(view) {
                    showUseScoreDialog(membershipPackageSilver)
                })
            }
            Helpers.applyLightFontToView(binding.txtMembershipSilver)
        } else binding.linearMembershipSilver.visibility = View.GONE
        // Same steps as the bronze block, for the gold row.
        val membershipPackageGold = membershipPackages.find { it.sku.contains("gold") }
        if (membershipPackageGold != null) {
            binding.txtMembershipGold.text = membershipPackageGold.title
            while (binding.txtMembershipGold.text.length < maxChar)
                binding.txtMembershipGold.text = "${binding.txtMembershipGold.text} "
            val costGold = pishroScoreResult.scores[membershipPackages.indexOf(membershipPackageGold)]
            binding.txtScoreMembershipGold.text = "$costGold امتیاز"
            if (score < costGold) {
                binding.txtScoreRemainedMembershipGold.text = String.format("%.2f", costGold - score) + " امتیاز کم دارید!"
                binding.btnMembershipGold.isEnabled = false
                binding.btnMembershipGold.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                binding.btnMembershipGold.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            } else {
                binding.txtScoreRemainedMembershipGold.visibility = View.GONE
                binding.btnMembershipGold.setOnClickListener(fun(view) {
                    showUseScoreDialog(membershipPackageGold)
                })
            }
            Helpers.applyLightFontToView(binding.txtMembershipGold)
        } else binding.linearMembershipGold.visibility = View.GONE
        // The package whose SKU contains option fills the Option row, with the same steps as
        // bronze.
        val membershipPackageAll = membershipPackages.find { it.sku.contains("option") }
        if (membershipPackageAll != null) {
            binding.txtMembershipOption.text = membershipPackageAll.title
            while (binding.txtMembershipOption.text.length < maxChar)
                binding.txtMembershipOption.text = "${binding.txtMembershipOption.text} "
            val costAll = pishroScoreResult.scores[membershipPackages.indexOf(membershipPackageAll)]
            binding.txtScoreMembershipOption.text = "$costAll امتیاز"
            if (score < costAll) {
                binding.txtScoreRemainedMembershipOption.text = String.format("%.2f", costAll - score) + " امتیاز کم دارید!"
                binding.btnMembershipOption.isEnabled = false
                binding.btnMembershipOption.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                binding.btnMembershipOption.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            } else {
                binding.txtScoreRemainedMembershipOption.visibility = View.GONE
                binding.btnMembershipOption.setOnClickListener(fun(view) {
                    showUseScoreDialog(membershipPackageAll)
                })
            }
            Helpers.applyLightFontToView(binding.txtMembershipOption)
        } else binding.linearMembershipOption.visibility = View.GONE
    }

    /**
     * Asks for confirmation before spending score. Only onConfirm acts, and cancelling leaves
     * everything as it was.
     */
    private fun showUseScoreDialog(membershipPackage: MembershipPackage) {
        val text = "آیا از فعالسازی ${membershipPackage.title} مطمئن هستید؟\nتوجه داشته باشید فعالسازی اشتراک قابل برگشت نمی\u200cباشد."
        val context: Context = requireContext()
        SocialActions2.showConfirmDialog(context, "تایید فعالسازی اشتراک", text, "تایید", "انصراف", object : SocialActions2.ConfirmListener {
            override fun onConfirm() {
                useScore(membershipPackage.sku)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Shows the loading panel at half opacity, then runs UseScoreAction with the SKU on a new
     * thread. The listener receives a message that decides the outcome.
     */
    private fun useScore(sku: String) {
        binding.loading.root.alpha = 0.5F
        binding.loading.root.visibility = View.VISIBLE
        thread(block = UseScoreAction(object : UseScoreClickListener {
            override fun onClick(view: View?, message: String?) {
                // Same guard as the load callbacks, since the request may finish after the view is
                // gone.
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.loading.root.alpha = 1f
                // Success is recognised only by the word successfully in the message. Any other
                // message goes to the error snackbar as it is, and a null message is replaced by a
                // default text.
                if (!message.isNullOrEmpty() && message.contains("successfully")) {
                    // A null cancel label is passed, leaving only the restart choice labelled.
                    SocialActions2.showConfirmDialog(requireContext(), "فعالسازی اشتراک", "دسترسی‌ها بروزرسانی شده و برنامه باید ریستارت شود!", "ریستارت", null,
                        object : SocialActions2.ConfirmListener {
                            override fun onConfirm() {
                                // Closes this activity and those below it in the task, then starts
                                // the app's launch activity again so the updated access takes
                                // effect.
                                activity?.finishAffinity()
                                // Restart the app
                                val context = requireContext()
                                val packageManager: PackageManager = context.packageManager
                                val intent: Intent = packageManager.getLaunchIntentForPackage(context.packageName)!!
                                val componentName: ComponentName = intent.component!!
                                // makeRestartActivityTask builds an intent that clears the task
                                // and starts the given component as its root.
                                val restartIntent: Intent = Intent.makeRestartActivityTask(componentName)
                                context.startActivity(restartIntent)
                            }

                            override fun onCancel() {
                                // If the user declines the restart, the fragment simply leaves
                                // this screen.
                                findNavController().popBackStack()
                            }
                        })
                } else SnackbarHelper.showErrorLong(binding.root, message ?: "مشکلی در فعالسازی اشتراک به وجود آمد!")
            }
        }, sku))
    }

    /**
     * Reached through the companion's static wrapper, like onHistoryClick.
     */
    private fun onRetryClick(view: View) {
        loadScore()
    }

    private fun onHistoryClick(view: View) {
        findNavController().navigate(R.id.navigation_pishro_score_history)
    }

    /**
     * JvmStatic wrappers let code outside the class reach the private click handlers through a
     * fragment reference.
     */
    companion object {
        @JvmStatic
        fun onRetryClick(fragment: PishroScoreFragment, view: View) = fragment.onRetryClick(view)

        @JvmStatic
        fun onHistoryClick(fragment: PishroScoreFragment, view: View) = fragment.onHistoryClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPishroScoreBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Sound stays enabled while this screen is in use and is turned off again in onStop.
        AppState.soundEnabled = true

        // The request starts before the listeners and fonts are set, and its callback arrives
        // asynchronously, after this method has returned.
        loadScore()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Each listener is built with this fragment and an index: 0 for retry, 1 for history.
        binding.error.btnRetry.setOnClickListener(PishroScoreClickListener2(this, 0))
        binding.btnHistory.setOnClickListener(PishroScoreClickListener2(this, 1))
        // Fonts are applied to the whole tree, then to the score text separately.
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        Helpers.applyFontToView(binding.txtScore, false)
        return root
    }

    /**
     * The help item opens a web page in a custom tab, and other items fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            Helpers.openInCustomTab(requireContext(), "https://app.example/pishro/plan/")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.pishro_score_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Also hides the soft keyboard. binding is still set here because onDestroyView has not run
     * yet.
     */
    override fun onStop() {
        AppState.soundEnabled = false
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    /**
     * Dropping the binding releases the destroyed view, and pending callbacks see null and return.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Covers callbacks that arrive after the fragment has left its activity.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }
}

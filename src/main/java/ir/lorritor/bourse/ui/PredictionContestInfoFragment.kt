/*
 * Loads the prediction contest info with a Retrofit call. If the contest is open and the screen
 * was not opened for its rules, it moves straight on to the contest screen. Otherwise it shows the
 * title, subtitle, a rebuilt list of rules and, while the contest is closed, a countdown to its
 * start time. The countdown is driven by one runnable on a main-looper handler that reposts itself
 * every second. That loop is started from the loaded result or from onStart, and stopped in
 * onStop. When the countdown reaches zero, the loop stops and the info is loaded again once.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable2
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.PredictionContestService
import ir.lorritor.bourse.databinding.FragmentPredictionContestInfoBinding
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.floor

class PredictionContestInfoFragment : Fragment() {

    private var _binding: FragmentPredictionContestInfoBinding? = null

    /**
     * Set once a countdown has been shown, so that onStart can resume the loop after the fragment
     * returns from the stopped state.
     */
    private var startTimer = false
    /**
     * Start moment in epoch milliseconds, taken from the result's time and compared against
     * AppState.now().
     */
    private var startTime = 0L
    private val refreshHandler: Handler =
        Handler(Looper.getMainLooper())
    /**
     * Created on the first start and then reused, so that removeCallbacks in stopRefreshLoop
     * always targets the same instance that was posted.
     */
    private var refreshRunnable: Runnable? = null

    /**
     * Has three states: null until a positive countdown is seen, false while counting down, and
     * true once the zero reload has fired. If the first value shown is already zero, no reload
     * happens.
     */
    private var timerZero: Boolean? = null

    /**
     * Taken from the "rules" argument; when true, the screen stays even for an open contest and
     * the countdown is hidden.
     */
    private var showRules: Boolean = false

    /**
     * Checked together with _binding by the network callbacks, so that views are not touched after
     * the fragment has left.
     */
    private var detached = false

    /**
     * Throws outside the span between onCreateView and onDestroyView, which is why the async paths
     * test _binding first.
     */
    private val binding get() = _binding!!

    @SuppressLint("NonConstantResourceId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val mainActivity = activity as? MainActivity

        // The toolbar is shown again in onDetach, unless the app is moving to the contest screen.
        mainActivity?.hideToolbar()

        _binding = FragmentPredictionContestInfoBinding.inflate(inflater, container, false)
        val root = binding.root

        if (Helpers.isTablet())
            binding.imgHeader.setImageResource(R.drawable.prediction_contest_header_t)
        else binding.imgHeader.setImageResource(R.drawable.prediction_contest_header)

        // requireArguments throws if the fragment was created without an arguments bundle.
        showRules = requireArguments().getBoolean("rules", false)

        loadPredictionContestInfo()

        binding.btnStart.setOnClickListener {
            val bundle = Bundle()
            findNavController().navigate(R.id.navigation_prediction_contest, bundle)
        }

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )

        binding.error.btnRetry.setOnClickListener {
            // Retrying runs the whole load again, swapping the error view back for the loading
            // view.
            loadPredictionContestInfo()
        }

        binding.imgBack.setOnClickListener {
            findNavController().popBackStack()
        }

        Helpers.applyFontToViewGroup(root, false)

        // These calls come after the group-wide font call, so these views end up with the light
        // font.
        Helpers.applyLightFontToView(binding.txtTitle, false)
        Helpers.applyLightFontToView(binding.txtSubtitle, false)
        Helpers.applyLightFontToView(binding.txtCountdownHeader, false)
        Helpers.applyLightFontToView(binding.txtCountdownDays, false)
        Helpers.applyLightFontToView(binding.txtCountdownHours, false)
        Helpers.applyLightFontToView(binding.txtCountdownMinutes, false)
        Helpers.applyLightFontToView(binding.txtCountdownSeconds, false)
        Helpers.applyLightFontToView(binding.txtRulesHeader, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending callbacks see null here and return without touching views.
        _binding = null
    }

    override fun onDetach() {

        detached = true

        super.onDetach()

        val navController: NavController = findNavController()

        // When leaving for the contest screen, the toolbar stays hidden for it.
        if (navController.currentDestination?.id == R.id.navigation_prediction_contest)
            return

        val mainActivity = activity as? MainActivity

        mainActivity?.showToolbar()
    }

    override fun onStart() {
        // Before any data arrives startTimer is false, and showPredictionContestInfo starts the
        // loop itself if the fragment is already started.
        if (startTimer)
            startRefreshLoop()

        super.onStart()
    }

    override fun onStop() {
        // No ticks run while the fragment is stopped; onStart resumes them.
        stopRefreshLoop()

        super.onStop()
    }

    @SuppressLint("NonConstantResourceId")
    private fun loadPredictionContestInfo() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.factory.createService(
            PredictionContestService::class.java
        )

        val call = service.getContestInfo()

        call.enqueue(object : Callback<PredictionContestService.PredictionContestInfoResult> {
            override fun onFailure(call: Call<PredictionContestService.PredictionContestInfoResult>, t: Throwable) {
                if (detached || _binding == null) return

                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<PredictionContestService.PredictionContestInfoResult>,
                response: Response<PredictionContestService.PredictionContestInfoResult>
            ) {
                try {
                    // This guard sits inside the try, and any exception raised while updating
                    // views is swallowed.
                    if (detached || _binding == null) return

                    val resultObject = response.body()

                    // Retrofit gives a null body for non-2xx responses, so those end in the error
                    // view as well.
                    if (resultObject == null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }

                    if (resultObject.open && !showRules) {
                        // Popping first means that back from the contest screen does not return to
                        // this info screen.
                        findNavController().popBackStack()
                        findNavController().navigate(R.id.navigation_prediction_contest)
                        return
                    }

                    showPredictionContestInfo(resultObject)

                    binding.loading.root.visibility = View.GONE
                } catch (ex: Exception) {
                }
            }
        })
    }

    private fun showPredictionContestInfo(predictionContestResult: PredictionContestService.PredictionContestInfoResult) {
        if (detached || _binding == null) return

        // A blank or null title keeps whatever text the layout already has.
        if (!predictionContestResult.title.isNullOrBlank())
            binding.txtTitle.text = predictionContestResult.title
        if (!predictionContestResult.subtitle.isNullOrBlank())
            binding.txtSubtitle.text = predictionContestResult.subtitle

        if (predictionContestResult.open || showRules)
        {
            binding.relativeCountdownHeader.visibility = View.GONE
            binding.linearCountdown.visibility = View.GONE
        }
        else
        {
            startTime = predictionContestResult.time.time

            showPredictionContestTimer()

            // If the fragment is not started yet, onStart will start the loop instead, because
            // startTimer is set below.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                startRefreshLoop()

            startTimer = true
        }

        // Walks backwards so that the indices stay valid while removing. Only views tagged "rule"
        // from an earlier load are dropped, and static children stay.
        for (i in binding.linearRules.childCount - 1 downTo 0)
            if (binding.linearRules.getChildAt(i).tag == "rule") binding.linearRules.removeViewAt(i)

        for (rule in predictionContestResult.rules) {
            val textView = TextView(requireContext())
            textView.tag = "rule"

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(0, 0, 0, Helpers.dpToPx(8))

            textView.layoutParams = layoutParams

            textView.gravity = Gravity.RIGHT

            // The size returned by the helper is floored and applied in pixels.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                floor(
                    TextHelpers.setTextColorAndGetSize(
                        requireContext(),
                        R.color.newUIGray1,
                        textView,
                        1,
                        13.0f
                    )
                )
            )

            textView.text = rule

            binding.linearRules.addView(textView, binding.linearRules.childCount)
        }

        // Applied after all the rows are added, so the new rule views are included.
        Helpers.setRtlLayoutRecursively(
            binding.linearRules
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showPredictionContestTimer() {
        // Whole seconds left until startTime, measured against AppState.now().time;
        // clamped at 0 so a start time already past shows all zeros instead of negative values.
        var diff = (startTime - AppState.now().time) / 1000

        if (diff < 0) diff = 0

        // Example: a diff of 90061 s gives 1 s, 1501 % 60 = 1 min, 25 % 24 = 1 h and 1 day.
        val seconds: Long = diff % 60

        val minutes = diff / 60 % 60

        val hours = diff / 60 / 60 % 24

        val days = diff / 60 / 60 / 24

        binding.txtCountdownDays.text = days.toString()
        binding.txtCountdownHours.text = hours.toString()
        binding.txtCountdownMinutes.text = minutes.toString()
        binding.txtCountdownSeconds.text = seconds.toString()

        if (diff > 0 && timerZero == null)
            timerZero = false

        // Reload once when the countdown reaches zero
        if (diff == 0L && timerZero == false) {
            timerZero = true

            // Stopping here also removes the repost that onRefreshTick queued just before this
            // call, which ends the loop. timerZero stays true, so a later countdown reaching zero
            // does not reload again.
            stopRefreshLoop()

            loadPredictionContestInfo()
        }
    }

    private fun startRefreshLoop() {
        if (refreshRunnable == null) {
            refreshRunnable = DispatchRunnable2(this, 26)
        } else
            stopRefreshLoop()

        // The first tick comes one second later; after that, each tick reposts itself.
        refreshHandler.postDelayed(refreshRunnable!!, 1000L)
    }

    private fun stopRefreshLoop() {
        if (refreshRunnable != null)
            refreshHandler.removeCallbacks(refreshRunnable!!)
    }

    companion object {
        /** One timer tick, posted again a second later (DispatchRunnable2 mode 26). */
        @JvmStatic
        fun onRefreshTick(fragment: PredictionContestInfoFragment) {
            // The repost happens before drawing, so the tick that reaches zero is cancelled again
            // by stopRefreshLoop inside showPredictionContestTimer.
            fragment.refreshHandler.postDelayed(fragment.refreshRunnable!!, 1000L)

            fragment.showPredictionContestTimer()
        }
    }
}

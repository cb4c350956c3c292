/*
 * Shows a prediction contest screen: it fetches the contest through a Retrofit service, fills a
 * list of levels and, once the result carries winners, a list of winners, and runs a once-a-second
 * timer for the first level that has not expired. loadPredictionContest is the one path for
 * fetching; its response is stored and passed to showPredictionContest, which sets the timer
 * bounds openTime and endTime, starts the refresh loop and builds both adapters. The level adapter
 * calls back into revive and vote, and each of them ends in another load. Every network callback
 * checks detached and _binding first, because the view can be gone by the time a response arrives.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.PredictionContestLevelAdapter
import ir.lorritor.bourse.adapters.PredictionContestWinnerAdapter
import ir.lorritor.bourse.calls.PredictionContestService
import ir.lorritor.bourse.calls.PredictionContestService.PredictionContestResult
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentPredictionContestBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class PredictionContestFragment : Fragment() {

    private var _binding: FragmentPredictionContestBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView,
     * so async code must test _binding itself instead of reading this.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView

    /**
     * Passed to each new level adapter; set to false after a successful revive, so adapters built
     * by later reloads get false.
     */
    var forceRevive = false

    private var globalPredictionContestResult: PredictionContestResult? = null

    private lateinit var viewWinnersManager: RecyclerView.LayoutManager
    private lateinit var viewWinnersAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerWinnersView: RecyclerView

    /**
     * Kept across reloads: showPredictionContest replays the show-winners click when this is true,
     * so a reload does not switch back to the levels list.
     */
    private var showWinners = false
    /**
     * Becomes true only after showPredictionContest finds a level that has not expired; onStart
     * restarts the loop only in that case.
     */
    private var startTimer = false
    private var detached = false
    /**
     * Epoch milliseconds of the current level's opening, or 0 when the level has not opened yet; 0
     * makes the timer show no progress.
     */
    private var openTime: Long = 0
    private var endTime: Long = 0
    /**
     * Three states: null before the first tick with time left, false while counting down, and true
     * once a reload at zero has been triggered, so that the reload fires only once.
     */
    private var timerZero: Boolean? = null
    private val refreshHandler = Handler(Looper.getMainLooper())
    private var refreshRunnable: Runnable? = null

    private fun startRefreshLoop() {
        // One runnable is created lazily and reused, so removeCallbacks below can find and cancel
        // the one already queued.
        val r = refreshRunnable ?: DispatchRunnable2(this, 25).also { refreshRunnable = it }

        // Cancelling first keeps calls made while a tick is pending from queueing a second loop
        // that would tick twice a second.
        refreshHandler.removeCallbacks(r)
        refreshHandler.postDelayed(r, 1000)
    }

    private fun stopRefreshLoop() {
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
    }

    override fun onStart() {
        // The loop is stopped in onStop; restarting it here only when a timer has begun keeps a
        // screen with no open level from ticking.
        if (startTimer) {
            startRefreshLoop()
        }
        super.onStart()
    }

    override fun onStop() {
        stopRefreshLoop()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? MainActivity)?.hideToolbar()

        _binding = FragmentPredictionContestBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.imgHeader.setImageResource(
            if (!Helpers.isTablet()) R.drawable.prediction_contest_header else R.drawable.prediction_contest_header_t
        )

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerPredictionContest.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        viewWinnersManager = LinearLayoutManager(context)
        recyclerWinnersView = binding.recyclerPredictionContestWinners.apply {
            setHasFixedSize(true)
            layoutManager = viewWinnersManager
        }

        val navController = findNavController()
        // Reloads when some destination later sets "creditAdded" to true on this back stack
        // entry's saved state; observing with viewLifecycleOwner ends the observation when the
        // view is destroyed.
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("creditAdded")
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    loadPredictionContest()
                }
            }

        loadPredictionContest()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            loadPredictionContest()
        }

        binding.imgInfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("rules", true)
            findNavController().navigate(R.id.navigation_prediction_contest_info, bundle)
        }

        binding.imgBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Swaps the levels list for the winners list on screen; the button itself is also hidden,
        // so the switch is one-way until the view is rebuilt.
        binding.txtShowWinners.setOnClickListener {
            showWinners = true

            binding.txtShowWinners.visibility = View.GONE
            binding.txtLevelsHeader.visibility = View.GONE
            binding.recyclerPredictionContest.visibility = View.GONE

            binding.txtWinnersHeader.visibility = View.VISIBLE
            binding.recyclerPredictionContestWinners.visibility = View.VISIBLE
        }

        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyLightFontToView(binding.txtTitle, false)
        Helpers.applyLightFontToView(binding.txtSubtitle, false)
        Helpers.applyBoldFontToView(binding.txtTimeStart, false)
        Helpers.applyBoldFontToView(binding.txtTimeEnd, false)
        Helpers.applyLightFontToView(binding.txtTime, false)
        Helpers.applyLightFontToView(binding.txtLevelsHeader, false)
        Helpers.applyLightFontToView(binding.txtEnd, false)
        Helpers.applyBoldFontToView(binding.txtShowWinners, false)
        Helpers.applyLightFontToView(binding.txtWinnersHeader, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Read by async callbacks alongside _binding, so that responses arriving after the
        // fragment has left its activity touch no views.
        detached = true
        super.onDetach()
    }

    override fun onPause() {
        (activity as? MainActivity)?.showToolbar()
        super.onPause()
    }

    override fun onResume() {
        (activity as? MainActivity)?.hideToolbar()
        super.onResume()
    }

    /**
     * Shows the loading overlay and hides any earlier error, then fetches asynchronously; the
     * overlay is hidden only in the callbacks, and a null body counts as failure and shows the
     * retry view.
     */
    private fun loadPredictionContest() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        RetrofitClient.factory.createService(PredictionContestService::class.java).getLevelResult()
            .enqueue(object : Callback<PredictionContestResult> {
                override fun onResponse(
                    call: Call<PredictionContestResult>,
                    response: Response<PredictionContestResult>
                ) {
                    try {
                        // Returning here leaves the overlay as it is, but the view holding it no
                        // longer exists.
                        if (detached || _binding == null) return

                        val predictionContestResult = response.body()
                        if (predictionContestResult != null) {
                            globalPredictionContestResult = predictionContestResult
                            showPredictionContest(predictionContestResult)
                            // Hidden only after showPredictionContest has rebuilt the lists.
                            binding.loading.root.visibility = View.GONE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(call: Call<PredictionContestResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }

    private fun showPredictionContest(predictionContestResult: PredictionContestResult) {
        if (detached || _binding == null) return

        if (!predictionContestResult.title.isNullOrBlank()) {
            binding.txtTitle.text = predictionContestResult.title
        }
        if (!predictionContestResult.subtitle.isNullOrBlank()) {
            binding.txtSubtitle.text = predictionContestResult.subtitle
        }

        // The current level is the first one in list order that is not expired; if every level is
        // expired, the timer area is hidden and the end banner shown instead.
        val currentLevel = predictionContestResult.levels.firstOrNull { !it.isExpired }
        if (currentLevel != null) {
            // An open level counts down to its end and shows progress; a level not yet open counts
            // down to its opening with openTime 0, which keeps the progress bar at 0.
            if (currentLevel.isOpen) {
                openTime = currentLevel.open_time.time
                endTime = currentLevel.end_time.time
            } else {
                openTime = 0
                endTime = currentLevel.open_time.time
            }

            // Ticks once at once so the clock and progress appear without waiting a second, then
            // the loop takes over.
            showPredictionContestTimer()
            startRefreshLoop()
            startTimer = true
        } else {
            binding.relativeEnd.visibility = View.VISIBLE
            binding.txtShowWinners.visibility = View.VISIBLE
            binding.constraintTime.visibility = View.GONE
        }

        // Rebuilt on every load, so revive and vote results, and the current forceRevive value,
        // reach the list through a fresh adapter.
        viewAdapter = PredictionContestLevelAdapter(
            predictionContestResult.levels,
            findNavController(),
            binding.root,
            layoutInflater,
            ::revive,
            ::vote,
            forceRevive
        )
        recyclerView.adapter = viewAdapter

        val winners = predictionContestResult.winners
        // A non-null winners list marks the contest as finished and overrides the timer visibility
        // set above; an empty list shows a fixed header message instead of an adapter.
        if (winners != null) {
            if (winners.isEmpty()) {
                binding.txtWinnersHeader.text = "کاربری موفق به برنده شدن این مسابقه نشد!"
            } else {
                viewWinnersAdapter = PredictionContestWinnerAdapter(
                    winners,
                    findNavController()
                )
                recyclerWinnersView.adapter = viewWinnersAdapter
            }
            binding.relativeEnd.visibility = View.VISIBLE
            binding.txtShowWinners.visibility = View.VISIBLE
            binding.constraintTime.visibility = View.GONE
        } else {
            binding.relativeEnd.visibility = View.GONE
            binding.txtShowWinners.visibility = View.GONE

            binding.txtWinnersHeader.visibility = View.GONE
            binding.recyclerPredictionContestWinners.visibility = View.GONE
        }

        if (showWinners) {
            // Replays the switch to the winners list after a reload if the user had chosen it
            // before.
            binding.txtShowWinners.performClick()
        }
    }

    private fun showPredictionContestTimer() {
        // Seconds left until endTime, clamped at 0 so a past deadline counts as reached rather
        // than as negative time.
        var diff = (endTime - AppState.now().time) / 1000
        if (diff < 0) {
            diff = 0
        }
        val d = diff / (24 * 3600)
        val dayRest = diff % (24 * 3600)
        val h = dayRest / 60 / 60
        val m = diff / 60 % 60
        val s = diff % 60

        // The label shows the current wall-clock time from AppState.now, not the time left until
        // endTime.
        val now = Calendar.getInstance()
        now.time = AppState.now()

        val hr = now[Calendar.HOUR_OF_DAY].toLong()
        val min = now[Calendar.MINUTE].toLong()
        val sec = now[Calendar.SECOND].toLong()

        // Pad single-digit clock parts with a leading zero
        val hrText: Any = if (hr < 10) "0$hr" else hr
        val minText: Any = if (min < 10) "0$min" else min
        val secText: Any = if (sec < 10) "0$sec" else sec
        binding.txtTime.text = "$hrText:$minText:$secText"

        if (openTime > 0) {
            // Both bounds go to whole seconds before subtracting. Example: openTime 1,000,000 ms,
            // endTime 1,100,000 ms and now 1,050,000 ms give 50 of 100 seconds, that is 0.5, shown
            // as 50.
            val fullProgress = endTime / 1000 - openTime / 1000
            val currentProgress = AppState.now().time / 1000 - openTime / 1000
            val progress = currentProgress.toDouble() / fullProgress.toDouble()
            binding.progressTime.progress = (progress * 100).toInt()
        } else {
            binding.progressTime.progress = 0
        }

        // Arming needs at least one tick with time left, so a level whose deadline has already
        // passed on the first tick does not set off a reload here.
        if (diff > 0 && timerZero == null) {
            timerZero = false
        }
        // When the countdown reaches zero the loop stops and the contest is fetched again; the
        // reload can then pick the next level and start the loop again.
        if (diff == 0L && timerZero == false) {
            timerZero = true
            stopRefreshLoop()
            loadPredictionContest()
        }
    }

    /**
     * Called by the level adapter. It shows a half-transparent loading overlay over the list while
     * the request runs.
     */
    fun revive(level: Int) {
        binding.loading.root.visibility = View.VISIBLE
        binding.loading.root.alpha = 0.5f

        RetrofitClient.factory
            .createService(PredictionContestService::class.java)
            .reviveLevel(level)
            .enqueue(object : Callback<PredictionContestService.Result?> {
                override fun onResponse(
                    call: Call<PredictionContestService.Result?>,
                    response: Response<PredictionContestService.Result?>
                ) {
                    try {
                        if (detached || _binding == null) return

                        val result = response.body()
                        if (result != null) {
                            // On success the overlay goes back to full opacity and the early
                            // return leaves it visible, because the reload that follows shows and
                            // hides it itself.
                            if (result.result) {
                                forceRevive = false
                                SnackbarHelper.messenger.showSuccess(binding.root, result.message)
                                binding.loading.root.alpha = 1.0f
                                loadPredictionContest()
                                return
                            } else if (result.message.isNullOrBlank()) {
                                SnackbarHelper.messenger.showErrorLong(
                                    binding.root,
                                    "مشکلی در بازگشت به وجود آمد!"
                                )
                            } else {
                                SnackbarHelper.messenger.showErrorLong(binding.root, result.message)

                                // When the server reports low credit, the credit screen opens with
                                // the amount needed and payment forced; that path can later set
                                // "creditAdded", which reloads this screen.
                                if (result.credit_low) {
                                    val args = Bundle()
                                    args.putInt("credit_needed", result.credit_needed)
                                    args.putBoolean("force_payment", true)
                                    findNavController().navigate(R.id.navigation_credit, args)
                                }
                            }
                        } else {
                            SnackbarHelper.messenger.showErrorLong(
                                binding.root,
                                "مشکلی در بازگشت به وجود آمد!"
                            )
                        }
                        // Every path except success ends here, hiding the overlay and restoring
                        // its opacity for the next load.
                        binding.loading.root.visibility = View.GONE
                        binding.loading.root.alpha = 1.0f
                    } catch (_: Exception) {}
                }

                override fun onFailure(call: Call<PredictionContestService.Result?>, t: Throwable) {
                    if (detached || _binding == null) return

                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مشکلی در بازگشت به وجود آمد!"
                    )
                    binding.loading.root.visibility = View.GONE
                    binding.loading.root.alpha = 1.0f
                }
            })
    }

    /**
     * Called by the level adapter. It shows a fixed confirmation and reloads, so the levels list
     * is rebuilt from server state.
     */
    fun vote(level: Int, option: Int) {
        SnackbarHelper.messenger.showSuccess(binding.root, "رای شما ثبت شد")
        loadPredictionContest()
    }

    companion object {
        /** One timer tick, posted again a second later (DispatchRunnable2 mode 25). */
        @JvmStatic
        fun onRefreshTick(fragment: PredictionContestFragment) {
            fragment.showPredictionContestTimer()
            // Posts the same stored runnable again; stopRefreshLoop cancels it through
            // removeCallbacks, which is what ends the loop.
            fragment.refreshHandler.postDelayed(fragment.refreshRunnable!!, 1000)
        }
    }
}

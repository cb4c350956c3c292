/*
 * Fetches the score history from PishroScoreApi as soon as the view is created and lists it in a
 * RecyclerView. loadScoreHistory hides the error view and shows the loading overlay. Its callback
 * either builds a new PishroScoreHistoryAdapter through showScoreHistory or shows the error view
 * with a snackbar. The retry button in that error view runs the same load again through
 * onRetryClick. The detached flag and the nulled binding stop late callbacks from using a
 * destroyed view.
 */
package ir.lorritor.bourse.ui.pishro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.PishroScoreHistoryAdapter
import ir.lorritor.bourse.calls.PishroScoreApi
import ir.lorritor.bourse.databinding.FragmentPishroScoreHistoryBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PishroScoreHistoryFragment : Fragment() {
	private var _binding: FragmentPishroScoreHistoryBinding? = null
	private val binding get() = _binding!!
	private var detached = false
	private var initAdapter = false
	private lateinit var recyclerView: RecyclerView
	private var viewAdapter: RecyclerView.Adapter<*>? = null
	private lateinit var viewManager: RecyclerView.LayoutManager


	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		_binding = FragmentPishroScoreHistoryBinding.inflate(inflater, container, false)
		val root = binding.root
		// Starts false for each new view; showScoreHistory sets it once an adapter is attached.
		initAdapter = false
		viewManager = LinearLayoutManager(context)
		recyclerView = binding.recyclerScore
		// Declares that item changes never change the RecyclerView's own size, so it need not
		// re-measure itself on each update.
		recyclerView.setHasFixedSize(true)
		recyclerView.layoutManager = viewManager
		// The request starts immediately, and its callback is posted to the main thread, so it
		// only runs after onCreateView has returned.
		loadScoreHistory()
		Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
		binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }
		Helpers.applyFontToViewGroup(root as ViewGroup, false)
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

	override fun onStop() {
		Helpers.hideKeyboard(activity, binding.root)
		super.onStop()
	}

	private fun loadScoreHistory() {
		// Hides the error left by an earlier failed attempt, so a retry shows only the loading
		// overlay.
		binding.error.root.visibility = View.GONE
		binding.loading.root.visibility = View.VISIBLE
		val service = RetrofitClient.createService(
				PishroScoreApi::class.java
		)
		val call = service.getScoreHistory()
		call.enqueue(object : Callback<PishroScoreApi.PishroScoreHistoryResult> {
			override fun onResponse(
					call: Call<PishroScoreApi.PishroScoreHistoryResult>,
					response: Response<PishroScoreApi.PishroScoreHistoryResult>
			) {
				if (detached || _binding == null) return
				val result = response.body()
				// A null body and a false result flag both count as failure and show the error
				// view with its retry button.
				if (result == null || !result.result) {
					binding.error.root.visibility = View.VISIBLE
					SnackbarHelper.showErrorLong(
							binding.root,
							"مشکلی در دریافت سابقه امتیازات به وجود آمد!"
					)
				} else {
					showScoreHistory(result.scores)
				}
				// Hidden after both branches, so a successful or a failed response both leave the
				// overlay off.
				binding.loading.root.visibility = View.GONE
			}

			override fun onFailure(call: Call<PishroScoreApi.PishroScoreHistoryResult>, t: Throwable) {
				if (detached || _binding == null) return
				binding.loading.root.visibility = View.GONE
				binding.error.root.visibility = View.VISIBLE
				SnackbarHelper.showErrorLong(
						binding.root,
						"مشکلی در دریافت سابقه امتیازات به وجود آمد!"
				)
			}
		})
	}

	private fun showScoreHistory(scores: ArrayList<PishroScoreApi.PishroScore>) {
		// Checked again because this method needs a live binding, and findNavController needs the
		// fragment attached.
		if (detached || _binding == null) return
		// Each load builds a fresh adapter over the returned list and passes it the NavController.
		viewAdapter = PishroScoreHistoryAdapter(
				scores,
				findNavController()
		)
		recyclerView.adapter = viewAdapter
		initAdapter = true
		// An empty list still gets an adapter, and the empty-state text is shown with it.
		if (scores.isEmpty()) binding.txtEmpty.visibility = View.VISIBLE else binding.txtEmpty.visibility =
				View.GONE
	}

	companion object {
		// The error view's retry (also run by ClickDispatcher6).
		@JvmStatic
		fun onRetryClick(fragment: PishroScoreHistoryFragment, view: View) {
			// Runs the whole load again, which hides the error view and shows loading before the
			// new request.
			fragment.loadScoreHistory()
		}
	}
}

/*
 * Loads the shareholder history for the id passed in the fragment arguments and lists it newest
 * first. onCreateView sets up the list and the retry button, then calls loadShareholders. That
 * method reuses the cached globalShareholdersHistory if it has one, and otherwise requests it from
 * the network. A successful response fills the cache and calls showShareholders after a short
 * delay. The detached flag and the nulled binding stop any callback that arrives after the view or
 * fragment is gone from touching views.
 */
package ir.lorritor.bourse.ui.instrument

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
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.ShareholderInfoHistoryAdapter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.calls.CallShareholder.ShareholderInfoHistory
import ir.lorritor.bourse.calls.CallShareholder.ShareholderInfoHistoryResult
import ir.lorritor.bourse.databinding.FragmentShareholdersInfoHistoryBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareholdersInfoHistoryFragment : Fragment() {

    private var _binding: FragmentShareholdersInfoHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The callbacks test _binding directly
     * rather than use this.
     */
    val binding get() = _binding!!

    /**
     * Comes from the "id" argument. It is 0 when a bundle lacks the key and null when the fragment
     * has no arguments.
     */
    private var id: Int? = null
    /**
     * Once set, loadShareholders shows this cache without making a new request.
     */
    var globalShareholdersHistory : ArrayList<ShareholderInfoHistory>? = null
    /**
     * Set in onDetach and never reset.
     */
    private var detached = false
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    fun showShareholders() {

        if (detached || _binding == null)
            return

        binding.loading.root.visibility = View.GONE

        // A null list and an empty one both fall through to the empty message, while a non-empty
        // list returns first.
        globalShareholdersHistory?.let {
            if (it.size != 0) {
                // Newest entries first
                val sortedHistory = it.sortedWith(compareByDescending { history -> history.date })
                viewAdapter = ShareholderInfoHistoryAdapter(sortedHistory, findNavController())
                recyclerView.adapter = viewAdapter
                return
            }
        }

        binding.txtEmpty.visibility = View.VISIBLE

    }

    private fun loadShareholders() {

        globalShareholdersHistory?.let {
            showShareholders()
            return
        }

        // Hides the error view first, because retry reaches this point after a failure.
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val request = RetrofitClient.factory.createService(CallShareholder::class.java)
            request.getHolderHistory(id).enqueue(object : Callback<ShareholderInfoHistoryResult> {
            override fun onFailure(call: Call<ShareholderInfoHistoryResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<ShareholderInfoHistoryResult>, response: Response<ShareholderInfoHistoryResult>) {
                if (detached || _binding == null)
                    return
                try {
                    val body = response.body()
                    body?.let {
                        // The cache and the list are updated 100 ms later on the main looper. The
                        // runnable does not check again itself, but showShareholders repeats the
                        // detached and binding check.
                        Handler(Looper.getMainLooper()).postDelayed({
                            globalShareholdersHistory = it.shareholderHistories
                            showShareholders()
                        }, 100)
                    } ?: run {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
                catch (e:Exception) {

                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentShareholdersInfoHistoryBinding.inflate(inflater, container, false)

        val view = binding.root

        // The "title" argument is read here, but this fragment never displays it.
        id = arguments?.getInt("id", 0)
        val title = arguments?.getString("title", "")

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerShareholdersHistory.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        loadShareholders()

        Helpers.applyFontToView(view, false)

        return view

    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Released so the view tree can be freed, and late callbacks see null and return.
        _binding = null

    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: ShareholdersInfoHistoryFragment, view: View) {
            // with lets the companion call the private loadShareholders. If a cache exists, a
            // retry only shows it again.
            with(fragment) {
                loadShareholders()
            }
        }
    }
}

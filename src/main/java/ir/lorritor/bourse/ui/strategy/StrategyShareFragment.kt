/*
 * Fetches a list of strategy shares from a Retrofit service once and shows it in a RecyclerView.
 * The result is cached in globalStrategyResult, so later loads skip the network. onCreateView
 * inflates the binding, sets up the list and calls loadStrategies. The enqueued callback fills the
 * cache and calls showStrategies, which builds a StrategyShareAdapter and toggles the empty text,
 * while loading and error panels are switched by visibility. Callbacks first check detached and
 * _binding, because a response can arrive after the view is gone.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.ClickDispatcher5
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.StrategyShareAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.FragmentStrategyshareBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyShareFragment : Fragment() {

    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var prefs: SharedPreferences
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onDetach and never reset, so once true every later callback result is dropped.
     */
    private var detached: Boolean = false

    private var _binding: FragmentStrategyshareBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    /**
     * Lives on the fragment rather than the view, so it survives view recreation and is reused on
     * the next onCreateView.
     */
    private var globalStrategyResult: CallStrategy.StrategyShareResult? = null

    private fun loadStrategies(){
        // With a cached result no request is made and the loading and error panels are left
        // untouched.
        if (globalStrategyResult!=null){
            showStrategies()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(CallStrategy::class.java)
        // The request takes the current time as its only argument.
        val call = service.getStrategyShares(Date())
        call.enqueue(object : Callback<CallStrategy.StrategyShareResult> {
            override fun onFailure(call: Call<CallStrategy.StrategyShareResult>, t: Throwable) {
                // Without this guard, touching binding after onDestroyView would throw.
                if (!detached && _binding!=null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onResponse(call: Call<CallStrategy.StrategyShareResult>, response: Response<CallStrategy.StrategyShareResult>) {
                if (!detached && _binding!=null) {
                    // Any exception while rendering is swallowed, which can leave the loading
                    // panel visible.
                    try {
                        val tmp = response.body()
                        if (tmp != null) {
                            // Cached before showStrategies runs, because that method reads the
                            // field rather than taking the body as an argument.
                            globalStrategyResult = tmp
                            showStrategies()
                            binding.loading.root.visibility = View.GONE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    private fun reloadPortfolio() {
        loadStrategies()
    }

    /**
     * Handed to the adapter as a callback; it only clears the cache, so the next loadStrategies
     * fetches again.
     */
    fun deletePortfolio(_id: String){
        globalStrategyResult = null
    }

    private fun showStrategies() {
        if (detached || _binding==null) return
        if (globalStrategyResult==null){
            showStrategies()
        } else {
            // A fresh adapter replaces any earlier one on every call.
            val strategyAdapter =
                    StrategyShareAdapter(
                            globalStrategyResult!!.strategyShares,
                            binding.root,
                            findNavController(),
                            layoutInflater,
                            ::deletePortfolio
                    )
            viewAdapter = strategyAdapter
            recyclerView.adapter = viewAdapter
            // An empty list shows txtEmpty over a blank RecyclerView.
            if (globalStrategyResult!!.strategyShares.size == 0) {
                binding.txtEmpty.visibility = View.VISIBLE
            } else {
                binding.txtEmpty.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStrategyshareBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Rebuilt on each onCreateView, because the RecyclerView belongs to the new binding.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerStrategyshare.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Runs before the retry listener is set; with a cache present the list appears at once.
        loadStrategies()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 7))

        Helpers.applyBoldFontToViewGroup(root as ViewGroup, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes the callback guards see null and skip view updates.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item is handled here; every selection goes to the superclass.
        return when (item.itemId) {
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filtermodel_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        // The retry button (also run by ClickDispatcher5 kind 7).
        fun onCreateClick(fragment: StrategyShareFragment, view: View) {
            fragment.loadStrategies()
        }
    }
}

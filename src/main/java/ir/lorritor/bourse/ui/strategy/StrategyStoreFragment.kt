/*
 * Shows a store screen of strategies for one instrument in four horizontal, snapping lists: new,
 * popular, frequent and efficient. onCreateView sets up the lists and header clicks, then calls
 * loadStrategyStore. loadStrategyStore either rebuilds the lists from a cached result or fetches
 * one with Retrofit, showing a loading view and then the lists or an error view with a retry
 * button. Network callbacks check `detached` and `_binding` before touching views, because a
 * response can arrive after the view or fragment is gone. Section headers open a "more" screen
 * with a section type number, and the options menu opens the strategyshare destination.
 */
package ir.lorritor.bourse.ui.strategy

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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.StrategyStoreAdapter
import ir.lorritor.bourse.calls.StrategyStoreApi
import ir.lorritor.bourse.databinding.FragmentStrategyStoreBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyStoreFragment : Fragment() {
    /**
     * Sent as the page argument of the store request; nothing here changes it, so every request
     * asks for page 1.
     */
    private var page = 1
    private var end: Boolean = false
    private var isLoading: Boolean = false
    private lateinit var prefs: SharedPreferences

    /**
     * Set in onDetach and checked by the network callbacks and showStrategyStore so they never
     * update views after the fragment has left its activity.
     */
    private var detached: Boolean = false

    /**
     * Backing field for `binding`; it is null before onCreateView and after onDestroyView, which
     * the async callbacks test directly instead of using `binding`.
     */
    private var _binding: FragmentStrategyStoreBinding? = null

    private lateinit var recyclerViewNew: RecyclerView
    private lateinit var viewManagerNew: RecyclerView.LayoutManager
    /**
     * Each adapter is replaced by a new StrategyStoreAdapter every time showStrategyStore runs.
     */
    private var viewAdapterNew: RecyclerView.Adapter<*>? = null

    private lateinit var recyclerViewPopular: RecyclerView
    private lateinit var viewManagerPopular: RecyclerView.LayoutManager
    private var viewAdapterPopular: RecyclerView.Adapter<*>? = null

    private lateinit var recyclerViewFrequent: RecyclerView
    private lateinit var viewManagerFrequent: RecyclerView.LayoutManager
    private var viewAdapterFrequent: RecyclerView.Adapter<*>? = null

    private lateinit var recyclerViewEfficient: RecyclerView
    private lateinit var viewManagerEfficient: RecyclerView.LayoutManager
    private var viewAdapterEfficient: RecyclerView.Adapter<*>? = null

    /**
     * Last non-null response body; once set, loadStrategyStore skips the network and redraws from
     * it, for example when the view is recreated on the same fragment instance.
     */
    private var globalStrategyStoreResult: StrategyStoreApi.StrategyStoreResult? = null
    /**
     * Read from the "instrument_name" argument, defaulting to empty; it goes into the request,
     * every adapter, the efficient header text and each navigation bundle.
     */
    private var instrumentName: String = ""

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.strategy_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStrategyStoreBinding.inflate(inflater, container, false)
        val root = binding.root

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        //get instrument_name
        instrumentName = requireArguments().getString("instrument_name", "")!!

        //new
        viewManagerNew = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // All four lists are configured the same way: fixed size, with their own horizontal
        // LinearLayoutManager.
        recyclerViewNew = binding.recyclerStrategyshareNew.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerNew
        }
        // Makes a fling settle with the nearest item centered; each list needs its own helper
        // instance.
        LinearSnapHelper().attachToRecyclerView(recyclerViewNew)
        //popular
        viewManagerPopular = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewPopular = binding.recyclerStrategysharePopular.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerPopular
        }
        LinearSnapHelper().attachToRecyclerView(recyclerViewPopular)
        //frequent
        viewManagerFrequent = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewFrequent = binding.recyclerStrategyshareFrequent.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerFrequent
        }
        LinearSnapHelper().attachToRecyclerView(recyclerViewFrequent)
        //efficient
        viewManagerEfficient = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewEfficient = binding.recyclerStrategyshareEfficient.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerEfficient
        }
        LinearSnapHelper().attachToRecyclerView(recyclerViewEfficient)

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // This must come after the four recycler views are initialized, because with a cached
        // result showStrategyStore runs at once and assigns adapters to them.
        loadStrategyStore()

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        // The cache is only filled on a successful response, so a retry after an error always goes
        // back to the network.
        binding.error.btnRetry.setOnClickListener({ loadStrategyStore() })

        // Each header passes a section type (1 new, 2 popular, 3 frequent, 4 efficient) and its
        // current header text as the title.
        binding.relativeNewHeader.setOnClickListener({
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString("title", binding.txtNewHeader.text.toString())
            findNavController().navigate(R.id.navigation_strategy_store_more, bundle)
        })
        binding.relativePopularHeader.setOnClickListener({
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString("title", binding.txtPopularHeader.text.toString())
            findNavController().navigate(R.id.navigation_strategy_store_more, bundle)
        })
        binding.relativeFrequentHeader.setOnClickListener({
            val bundle = Bundle()
            bundle.putInt("type", 3)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString("title", binding.txtFrequentHeader.text.toString())
            findNavController().navigate(R.id.navigation_strategy_store_more, bundle)
        })
        // The efficient header's text is rewritten in showStrategyStore, so after data loads the
        // title passed here already includes the instrument name.
        binding.relativeEfficientHeader.setOnClickListener({
            val bundle = Bundle()
            bundle.putInt("type", 4)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString("title", binding.txtEfficientHeader.text.toString())
            findNavController().navigate(R.id.navigation_strategy_store_more, bundle)
        })

        Helpers.applyFontToView(root, false)
        return root
    }

    /**
     * Uses the cached result if there is one; otherwise it hides the error and empty views, shows
     * loading and enqueues the request.
     */
    private fun loadStrategyStore() {
        if (globalStrategyStoreResult != null)
            showStrategyStore()
        else {
            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE

            binding.loading.root.visibility = View.VISIBLE

            // enqueue is asynchronous, and Retrofit on Android delivers these callbacks on the
            // main thread, so they may touch views only after the guards below.
            RetrofitClient.createService(StrategyStoreApi::class.java)
                .store(instrumentName, page).enqueue(object :
                    Callback<StrategyStoreApi.StrategyStoreResult> {
                    override fun onFailure(
                        call: Call<StrategyStoreApi.StrategyStoreResult>,
                        t: Throwable
                    ) {
                        // A failure after onDestroyView or onDetach is dropped; otherwise loading
                        // is swapped for the error view with its retry button.
                        if (detached || _binding == null)
                            return

                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }

                    override fun onResponse(
                        call: Call<StrategyStoreApi.StrategyStoreResult>,
                        response: Response<StrategyStoreApi.StrategyStoreResult>
                    ) {
                        if (detached || _binding == null)
                            return

                        try {
                            val strategyStoreResult = response.body()
                            // A null body, as for a non-2xx response, is treated like a failure
                            // and shows the error view.
                            if (strategyStoreResult != null) {
                                // The result is cached before showStrategyStore runs, because that
                                // method reads the field and would otherwise call
                                // loadStrategyStore again.
                                globalStrategyStoreResult = strategyStoreResult
                                showStrategyStore()
                                binding.loading.root.visibility = View.GONE
                            } else {
                                binding.loading.root.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                            }
                        } catch (ex: Exception) {
                        }
                    }
                })
        }
    }

    /**
     * Builds a fresh adapter for each section from the cached result and decides between the lists
     * and the empty message.
     */
    private fun showStrategyStore() {
        if (detached || _binding == null)
            return

        // If nothing is cached, this starts a load instead. No loop results, because
        // loadStrategyStore only calls back here when the cache is non-null.
        val globalStrategyStoreResult = this.globalStrategyStoreResult ?: run {
            loadStrategyStore()
            return
        }


        //new
        viewAdapterNew = StrategyStoreAdapter(
            globalStrategyStoreResult.newStrategies,
            binding.root,
            findNavController(),
            instrumentName,
            isNew = true
        )
        // Each adapter gets one list from the result, the root view, the nav controller, the
        // instrument name and a single flag naming its section.
        recyclerViewNew.adapter = viewAdapterNew


        //popular
        viewAdapterPopular = StrategyStoreAdapter(
            globalStrategyStoreResult.popularStrategies,
            binding.root,
            findNavController(),
            instrumentName,
            isPopular = true
        )
        recyclerViewPopular.adapter = viewAdapterPopular

        //frequent
        viewAdapterFrequent = StrategyStoreAdapter(
            globalStrategyStoreResult.frequentStrategies,
            binding.root,
            findNavController(),
            instrumentName,
            isFrequent = true
        )
        recyclerViewFrequent.adapter = viewAdapterFrequent

        //efficient
        viewAdapterEfficient = StrategyStoreAdapter(
            globalStrategyStoreResult.efficientStrategies,
            binding.root,
            findNavController(),
            instrumentName,
            isEfficient = true
        )
        recyclerViewEfficient.adapter = viewAdapterEfficient
        // Prefixes a fixed label to the instrument name; the header click listener reads this text
        // as the title.
        binding.txtEfficientHeader.text =
            "پربازده‌ترین استراتژی‌های " + instrumentName

        //check if data is available
        if (globalStrategyStoreResult.newStrategies.isEmpty()) {
            binding.scrollView.visibility = View.GONE
            binding.txtEmpty.visibility = View.VISIBLE
        } else binding.txtEmpty.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDetach() {
        // Set before super so that callbacks arriving later see it and return early.
        detached = true
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the strategyshare destination with an empty bundle and consumes the click.
            R.id.action_strategyshare -> {
                val bundle = Bundle()
                findNavController().navigate(R.id.navigation_strategyshare, bundle)
                return true
            }
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after destruction; pending callbacks see null
        // here and return without touching views.
        _binding = null
    }
}

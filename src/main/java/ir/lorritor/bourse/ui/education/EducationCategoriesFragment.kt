/*
 * Shows a three-column grid of the education categories under the parent given in the arguments,
 * loaded through EducationApi.getCategories and drawn by EducationCategoriesAdapter. onCreateView
 * reads the parent id and an optional title for the action bar, then calls
 * loadEducationCategories. That method redraws a cached result or queues a request and switches
 * the loading and error views. A successful load sets a flag, and when the fragment is destroyed
 * that flag makes it reset a menu badge count in MainActivity.
 */
package ir.lorritor.bourse.ui.education

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.EducationCategoriesAdapter
import ir.lorritor.bourse.calls.EducationApi
import ir.lorritor.bourse.databinding.FragmentEducationCategoriesBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationCategoriesFragment : Fragment() {

    private var _binding: FragmentEducationCategoriesBinding? = null
    /**
     * From the "parent_id" argument, with empty as both the initial value and the default, so the
     * later non-null assertion does not fail.
     */
    private var parentId: String? = ""
    private var detached: Boolean = false
    /**
     * Last response body, kept across view recreation on the same instance; a response without a
     * body stores null, so the next load asks again.
     */
    private var globalEducationCategories: EducationApi.EducationCategoriesResult? = null
    /**
     * Set only after a response with a body and never reset. Later redraws from the cache
     * therefore keep it true.
     */
    private var clear: Boolean = false

    private lateinit var viewManager: GridLayoutManager
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Also run by the retry button; callbacks arrive later and check detached and _binding first,
     * since binding throws once the view is destroyed.
     */
    private fun loadEducationCategories() {
        if (globalEducationCategories != null) {
            showEducationCategories(globalEducationCategories!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(EducationApi::class.java)
        // The service is created on each request; the result comes back through the callback
        // below.
        service.getCategories(parentId!!).enqueue(object : Callback<EducationApi.EducationCategoriesResult> {
            override fun onFailure(call: Call<EducationApi.EducationCategoriesResult?>, t: Throwable) {
                // A network failure does not touch the cache, so a retry requests again.
                if (detached || _binding == null) return ;
                
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<EducationApi.EducationCategoriesResult?>, response: Response<EducationApi.EducationCategoriesResult?>) {
                if (detached || _binding == null) return ;

                // body() is null for a non-success HTTP status, and that case shows the error
                // view.
                val body = response.body()
                if (body != null) {
                    showEducationCategories(body)
                    // Marks that categories were shown, so onDestroy zeroes the badge for the
                    // education categories menu item.
                    clear = true
                    binding.loading.root.visibility = View.GONE
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
                globalEducationCategories = body
            }
        })
    }

    /**
     * A new adapter receives the categories and this fragment's NavController for item taps. Any
     * exception, including a missing NavController, is caught and leaves the grid unchanged.
     */
    private fun showEducationCategories(educationCategories: EducationApi.EducationCategoriesResult) {
        try {
            viewAdapter = EducationCategoriesAdapter(educationCategories.categories, findNavController())
            recyclerView.adapter = viewAdapter
        }
        catch (ignore: Exception) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEducationCategoriesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The span count of 3 gives three categories per row.
        viewManager = GridLayoutManager(context, 3)
        recyclerView = binding.recyclerEducationCategory.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        if (arguments != null) {
            parentId = arguments?.getString("parent_id", "")

            val title = arguments?.getString("title", "")
            
            // Only a non-blank title changes the action bar, as a fixed prefix followed by the
            // title. The safe cast yields null when the host is not MainActivity, and then the
            // title is left alone.
            if (title != null && !title.isBlank()) {
                val mainActivity = activity as? MainActivity
                mainActivity?.supportActionBar?.title = "آموزش $title"
            }
        }
        loadEducationCategories()

        val helpers = Helpers
        helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 14))

        helpers.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    override fun onDestroy() {
        // This is done in onDestroy rather than onDestroyView, so the badge is reset only when the
        // fragment itself goes away, not when only its view is torn down.
        if (clear) {
            (activity as? MainActivity)?.showMenuNotSeenCountBadge(R.id.navigation_education_categories, 0)
        }
        
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so pending callbacks see the view is gone.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: EducationCategoriesFragment, view: View) {
            with(fragment) {
                // With a cached body this only redraws; the network is used only while the cache
                // is empty.
                loadEducationCategories()
            }
        }
    }
}

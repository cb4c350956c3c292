/*
 * Shows the education articles of one category in a vertical RecyclerView, loaded from the server
 * through EducationApi.getArticles and drawn by EducationArticlesAdapter. onCreateView reads the
 * category and option arguments, then calls loadEducationArticles. That method either redraws a
 * cached result or queues a request and switches the loading and error views. A body from the
 * request is handed to showEducationArticles and kept in a field, so later loads on the same
 * fragment instance reuse it.
 */
package ir.lorritor.bourse.ui.education

import ir.tapsell.plus.ClickHandler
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
import ir.lorritor.bourse.adapters.EducationArticlesAdapter
import ir.lorritor.bourse.calls.EducationApi
import ir.lorritor.bourse.databinding.FragmentEducationArticlesBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationArticlesFragment : Fragment() {

    private var _binding: FragmentEducationArticlesBinding? = null
    /**
     * Read from the "category_id" argument with an empty default, and empty when there are no
     * arguments, so the non-null assertion in the request never meets null.
     */
    private var categoryId: String? = ""
    /**
     * Passed unchanged to getArticles next to the category; false when the argument is absent.
     */
    private var option: Boolean = false
    /**
     * Set in onDetach and never cleared, so callbacks that arrive after the fragment leaves its
     * activity return at once.
     */
    private var detached: Boolean = false
    /**
     * Last response body; it outlives the view, so a recreated view on the same instance is filled
     * without a new request.
     */
    private var globalEducationArticles: EducationApi.EducationArticlesResult? = null

    private lateinit var viewManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Runs again from the retry button; callbacks run later, so each checks that the view still
     * exists before touching binding, which throws once _binding is null.
     */
    private fun loadEducationArticles() {
        if (globalEducationArticles != null) {
            showEducationArticles(globalEducationArticles!!)
            return
        }
        // The error view is hidden and the spinner shown for the request; each callback hides the
        // spinner again.
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(EducationApi::class.java)
        service.getArticles(categoryId!!, option).enqueue(object : Callback<EducationApi.EducationArticlesResult> {
            // A network failure leaves the cache as it was, so a retry sends a fresh request.
            override fun onFailure(call: Call<EducationApi.EducationArticlesResult?>, t: Throwable) {
                if (detached || _binding == null) return ;
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<EducationApi.EducationArticlesResult?>, response: Response<EducationApi.EducationArticlesResult?>) {
                if (detached || _binding == null) return ;

                // body() is null for a non-success HTTP status, and that case shows the same error
                // view as a network failure.
                val body = response.body()
                if (body != null) {
                    showEducationArticles(body)
                    binding.loading.root.visibility = View.GONE
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
                // Stored even when null, so a response without a body leaves no cache and the next
                // load asks the server again.
                globalEducationArticles = body
            }
        })
    }

    /**
     * Builds a new adapter over the articles with this fragment's NavController, so item taps can
     * navigate. Any exception, including findNavController finding no controller, is caught and
     * leaves the list as it was.
     */
    private fun showEducationArticles(educationArticles: EducationApi.EducationArticlesResult) {
        try {
            viewAdapter = EducationArticlesAdapter(educationArticles.articles, findNavController())
            recyclerView.adapter = viewAdapter
        }
        catch (ignore: Exception) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEducationArticlesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerEducationArticle.apply {
            // Fixed size tells RecyclerView that changes to the items do not change its own size.
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        // Arguments are read before loadEducationArticles so the request uses this category and
        // option.
        if (arguments != null) {
            categoryId = arguments?.getString("category_id", "")
            option = arguments?.getBoolean("option", false) ?: false
        }
        loadEducationArticles()

        val helpers = Helpers
        helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 13))

        helpers.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late callbacks see the view is gone and the destroyed view's binding is not
        // kept.
        _binding = null
    }

    override fun onDetach() {
        detached = true

        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: EducationArticlesFragment, view: View) {
            with(fragment) {
                // Because the cache is checked first, a retry only reaches the network while no
                // body has been stored.
                loadEducationArticles()
            }
        }
    }
}

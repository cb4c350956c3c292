package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.AssemblyAdapter
import ir.lorritor.bourse.calls.AssemblyResult
import ir.lorritor.bourse.calls.AssemblyService
import ir.lorritor.bourse.databinding.FragmentAssemblyBinding
import ir.tapsell.plus.StringSpinnerAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shareholder assemblies (the signal categories' ASSEMBLY): the instruments with an assembly
 * coming, sorted by the chosen column (R.array.assembly_sort) in the chosen direction
 * (R.array.group_sort_asc: 0 descending, 1 ascending).
 */
class AssemblyFragment : Fragment() {
    private var _binding: FragmentAssemblyBinding? = null
    val binding get() = _binding!!
    private var detached = false
    var globalAssembly: List<AssemblyService.AssemblyInstrument>? = null
    private var sortField = 0
    private var sortDirection = 0

    private fun loadAssembly() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(AssemblyService::class.java).fetchAssemblies().enqueue(object : Callback<AssemblyResult> {
            override fun onFailure(call: Call<AssemblyResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<AssemblyResult>, response: Response<AssemblyResult>) {
                if (detached || _binding == null) return
                val result = response.body()
                binding.loading.root.visibility = View.GONE
                if (result == null) {
                    binding.error.root.visibility = View.VISIBLE
                    return
                }
                globalAssembly = result.assemblies
                showAssembly()
            }
        })
    }

    fun showAssembly() {
        if (detached || _binding == null) return
        val assemblies = globalAssembly ?: return
        val sorted = when (sortField) {
            0 -> assemblies.sortedBy { it.date }
            1 -> assemblies.sortedBy { if (it.pe == -99999f) Float.MAX_VALUE else it.pe }
            else -> assemblies.sortedBy { if (it.eps == -99999f) -Float.MAX_VALUE else it.eps }
        }.let { if (sortDirection == 0) it.reversed() else it }
        binding.recyclerAssemblies.adapter = AssemblyAdapter(sorted, findNavController())
        binding.txtQueryEmpty.visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAssemblyBinding.inflate(inflater, container, false)
        binding.recyclerAssemblies.layoutManager = LinearLayoutManager(context)
        binding.spinnerSort.adapter = StringSpinnerAdapter(requireContext(), resources.getStringArray(R.array.assembly_sort))
        binding.spinnerSortAsc.adapter = StringSpinnerAdapter(requireContext(), resources.getStringArray(R.array.group_sort_asc))
        binding.spinnerSort.setSelection(sortField, false)
        binding.spinnerSortAsc.setSelection(sortDirection, false)
        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == sortField) return
                sortField = position
                showAssembly()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinnerSortAsc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == sortDirection) return
                sortDirection = position
                showAssembly()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 1))
        if (globalAssembly != null) showAssembly() else loadAssembly()
        Helpers.applyFontToViewGroup(binding.root, false)
        Helpers.logEvent("Assembly")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        /** The retry button: loads the assemblies again. */
        @JvmStatic
        fun handleClick(fragment: AssemblyFragment, view: View) {
            fragment.loadAssembly()
        }
    }
}

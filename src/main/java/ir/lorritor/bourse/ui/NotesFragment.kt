/*
 * Shows a scrolling list of notes fetched from a remote service, with loading, error and empty
 * states. onCreateView inflates the binding, sets up the RecyclerView and retry button, then
 * starts loadNotes. loadNotes enqueues an asynchronous call dated now, and its callback either
 * hands the notes to showNotes or shows the error panel. The callback can arrive after the view is
 * gone, so each step first checks the detached flag and the nullable binding, which onDetach and
 * onDestroyView set.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher6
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
import ir.lorritor.bourse.adapters.NoteAllAdapter
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.databinding.FragmentNotesBinding
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesFragment : Fragment() {

    private var _binding: FragmentNotesBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous code checks
     * _binding first.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Set in onDetach and never reset, so any callback result that arrives after detaching is
     * dropped.
     */
    private var detached = false

    /**
     * Ignores the view and reloads. loadNotes hides the error and empty views first, so only the
     * spinner shows while the request runs.
     */
    fun onRetry(view: View) {
        loadNotes()
    }

    private fun loadNotes() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val noteService = RetrofitClient.createService(NoteApi::class.java)
        // Passes the current time as the request argument.
        val call = noteService.getAllNotes(Date())
        call.enqueue(object : Callback<NoteApi.NoteResult> {
            override fun onFailure(call: Call<NoteApi.NoteResult>, t: Throwable) {
                // The callback can run after the view is destroyed, and reading binding then would
                // throw.
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<NoteApi.NoteResult>,
                response: Response<NoteApi.NoteResult>
            ) {
                if (detached || _binding == null) {
                    return
                }
                try {
                    // The body can be null, for example on an unsuccessful response, and that case
                    // falls into the error branch.
                    val noteResult = response.body()
                    if (noteResult != null) {
                        showNotes(noteResult.notes)
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showNotes(notes: ArrayList<NoteApi.Note>) {
        if (detached || _binding == null) {
            return
        }
        // Each load builds a new adapter instead of updating the old one.
        viewAdapter = NoteAllAdapter(notes, findNavController())
        recyclerView.adapter = viewAdapter

        // An empty list still installs the adapter, which clears old rows, and then shows the
        // empty text.
        if (notes.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotesBinding.inflate(inflater, container, false)
        val root = binding.root
        viewManager = LinearLayoutManager(this.context)
        recyclerView = binding.recyclerNotes.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(ClickDispatcher6(this, 13))
        loadNotes()
        Helpers.applyFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding. Pending callbacks then see null and return without touching
        // views.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }
}

/*
 * Shows the supervisory messages for one instrument, identified by the "ic" fragment argument, in
 * a RecyclerView. getWatcherMessage builds a Retrofit instance per call and fetches the messages
 * asynchronously; a non-null reply goes to showWatcherMessage, which installs a
 * WatcherMessageAdapter and toggles the empty text. A second path, getWatcherMessageOld, reads an
 * HTML page on a background thread with Jsoup into the messages list and posts its results back
 * with runOnUiThread. The binding, the detached flag and the adapter state are shared between
 * onCreateView, the callbacks and onDestroyView/onDetach.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher5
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
import ir.lorritor.bourse.adapters.WatcherMessageAdapter
import ir.lorritor.bourse.databinding.FragmentWatcherMessageBinding
import ir.tapsell.plus.WatcherMessageApi
import org.jsoup.Jsoup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

class WatcherMessageFragment : Fragment() {

    companion object {
        /**
         * Blocks on the network, so it runs on the thread started by getWatcherMessageOld; views
         * are reached only through runOnUiThread.
         */
        internal fun loadWatcherMessageOld(frag: WatcherMessageFragment) {
            try {
                val doc = Jsoup.connect("http://www.tsetmc.com/Loader.aspx?Partree=15131W&i=${frag.instrumentIC}").get()
                frag.messages.clear()
                val trs = doc.select("tr")
                for (i in 0 until trs.size) {
                    // Rows come in pairs: an even-indexed row holds the title and date in its
                    // header cells and the following row holds the text, so odd rows are skipped
                    // here.
                    if (i % 2 == 1) {
                        continue;
                    }
                    val ths = trs[i].select("th")
                    val title = ths[0].text()
                    val date = ths[1].text()
                    val txt = trs[i + 1].text()
                    frag.messages.add(Message(title, date, txt))
                    // Stops after 100 messages.
                    if (frag.messages.size >= 100) {
                        break
                    }
                }
            } catch (_: IOException) {
                // activity is null once the fragment is detached, in which case nothing is posted.
                frag.activity?.runOnUiThread { showWatcherMessageError(frag) }
            }
            frag.activity?.runOnUiThread { showWatcherMessageOldResult(frag) }
        }

        /**
         * Touches a view, so it is only reached through runOnUiThread.
         */
        internal fun showWatcherMessageError(frag: WatcherMessageFragment) {
            frag.binding.error.root.visibility = View.VISIBLE
        }

        /**
         * Retries through getWatcherMessage, the Retrofit path.
         */
        internal fun onRetryClick(fragment: WatcherMessageFragment, view: View) {
            fragment.getWatcherMessage()
        }

        internal fun showWatcherMessageOldResult(frag: WatcherMessageFragment) {
            frag.showWatcherMessageOld()
            frag.binding.loading.root.visibility = View.GONE
        }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks check it for null before using
     * binding, which throws when it is null.
     */
    private var _binding: FragmentWatcherMessageBinding? = null

    private val binding get() = _binding!!
    /**
     * Stays null when the "ic" argument is absent and is then passed to the request as it is.
     */
    private var instrumentIC: String? = null
    private var detached = false
    private var isLoading = false
    private var total = 1
    private var pageSize = 1
    private var pageNumber = 1
    /**
     * Filled only by loadWatcherMessageOld, which clears it on each run and caps it at 100
     * entries.
     */
    private val messages: ArrayList<Message> = ArrayList()
    /**
     * Reset in onCreateView because each new view brings a fresh RecyclerView without an adapter.
     */
    private var initAdapter = false
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentWatcherMessageBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initAdapter = false
        viewManager = LinearLayoutManager(context)
        binding.recyclerWatcherMessage.also {
            it.setHasFixedSize(true)
            it.layoutManager = viewManager
            recyclerView = it
        }

        requireArguments().getString("ic")?.let {
            instrumentIC = it
        }

        getWatcherMessage()

        Helpers.setButtonIcon(
            requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )
        binding.error.txtError.text = "دسترسی به پیام ناظر امکان\u200cپذیر نیست"

        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 19))
        Helpers.applyFontToViewGroup(binding.root, false)
        return root
    }

    private fun getWatcherMessage() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        // Uses the client built by CodalFragment.HttpClientProvider; a new Retrofit instance is
        // created on every call, retries included.
        val okHttpClient = CodalFragment.HttpClientProvider.createClient()

        val retrofit = Retrofit.Builder().baseUrl(RetrofitClient.serverUrl("http://cdn.tsetmc.com")).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(WatcherMessageApi::class.java)
        val call = service.fetchMessagesByInsCode(instrumentIC)

        call.enqueue(object : Callback<WatcherMessageApi.WatcherMessageResult> {
            override fun onResponse(
                call: Call<WatcherMessageApi.WatcherMessageResult>,
                response: Response<WatcherMessageApi.WatcherMessageResult>
            ) {
                if (!detached && _binding != null) {
                    val watcherMessage = response.body()
                    if (watcherMessage != null) {
                        // The reply's list is copied into a new ArrayList of nullable items before
                        // it reaches the adapter.
                        showWatcherMessage(ArrayList<WatcherMessageApi.WatcherMessage?>(watcherMessage.WatcherMessages))
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            }

            // On a transport failure the error panel, whose retry button calls getWatcherMessage,
            // replaces the loading panel.
            override fun onFailure(call: Call<WatcherMessageApi.WatcherMessageResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun getWatcherMessageOld() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        // A separate thread is used because Jsoup's get blocks until the page is read.
        val t = Thread {
            loadWatcherMessageOld(this)
        }
        t.start()
    }

    private fun showWatcherMessageOld() {
    }

    /**
     * A new adapter replaces the old one when pageNumber is 1 or this view has no adapter yet;
     * otherwise the existing adapter is told its data changed. The empty text shows exactly when
     * the list has no items.
     */
    private fun showWatcherMessage(watcherMessages: ArrayList<WatcherMessageApi.WatcherMessage?>) {
        if (detached || _binding == null) return

        if (pageNumber == 1 || !initAdapter) {
            viewAdapter = WatcherMessageAdapter(watcherMessages, findNavController())
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }
        if (watcherMessages.size == 0) binding.txtEmpty.visibility = View.VISIBLE
        else binding.txtEmpty.visibility = View.GONE

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Raises the flag that makes the callbacks ignore replies arriving after detach.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * One message read from the HTML page: its title, its date text and its body.
     */
    data class Message(
        var Title: String,
        var DateTime: String,
        var Text: String,
    )

}

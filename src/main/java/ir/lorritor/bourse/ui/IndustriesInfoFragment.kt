/*
 * Shows a scrolling list of 25 fixed industries. For a signed-in user with an active membership,
 * it fetches money figures once and merges them into that list. onCreateView inflates the binding,
 * sets up the RecyclerView and fills the list on first creation, and showIndustries then attaches
 * a fresh IndustryAdapter. The network callbacks change the Industry objects in place and rebuild
 * the adapter. They check the detached flag and _binding first, because a reply can arrive after
 * the view or the fragment is gone; on failure an error panel offers a retry.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.IndustryAdapter
import ir.lorritor.bourse.calls.ChartService.Industry
import ir.lorritor.bourse.calls.IndustryService
import ir.lorritor.bourse.databinding.FragmentInfoIndustriesBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IndustriesInfoFragment : Fragment() {
    private var _binding: FragmentInfoIndustriesBinding? = null
    /**
     * Throws if read between onDestroyView and the next onCreateView, which is why the callbacks
     * test _binding directly instead.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only in onDetach and never cleared here, so once true, showIndustries and the callbacks'
     * view updates are skipped for good.
     */
    private var detached = false
    /**
     * Belongs to the fragment instance, not its view, so it outlives view recreation. When the
     * view is rebuilt, the size check below finds it already filled and neither refills it nor
     * fetches again.
     */
    private var industries: ArrayList<Industry> =  arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInfoIndustriesBinding.inflate(inflater, container, false)
        val root = binding.root

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerIndustries.apply {
            // Item content changes do not alter the RecyclerView's own size, so layout passes can
            // skip resizing it.
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        Helpers.Factory.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        /**
         * Fill the fixed list of industries once
         */
        if(industries.size == 0) {
            industries.add(Industry("محصولات شیمیایی","IRX6XSHI0006", "44"))
            industries.add(Industry("فلزات اساسی","IRX6XFLZ0006", "27"))
            industries.add(Industry("بانکها و موسسات اعتباری","IRX6X57T0006", "57"))
            industries.add(Industry("فرآورده های نفتی، کک و سوخت هسته ای","IRX6X23T0006", "23"))
            industries.add(Industry("خودرو و ساخت قطعات","IRX6XKHOD006", "34"))
            industries.add(Industry("سرمایه گذاریها","IRX6XSAR0006", "56"))
            industries.add(Industry("استخراج کانه های فلزی","IRX6X13T0006", "13"))
            industries.add(Industry("سیمان، آهک و گچ","IRX6XSIM0006", "53"))
            industries.add(Industry("انبوه سازی، املاک و مستغلات","IRX6XSAKH006", "70"))
            industries.add(Industry("مواد و محصولات دارویی","IRX6X43T0006", "43"))
            industries.add(Industry("زراعت و خدمات وابسته","IRX6XZER0006", "01"))
            industries.add(Industry("لاستیک و پلاستیک","IRX6X25T0006", "25"))
            industries.add(Industry("ماشین آلات و تجهیزات","IRX6X29T0006", "29"))
            industries.add(Industry("قند و شکر","IRX6X38T0006", "38"))
            industries.add(Industry("محصولات غذایی و آشامیدنی به جز قند و شکر","IRX6X42T0006", "42"))
            industries.add(Industry("عرضه برق، گاز، بخار و آب گرم","IRX6X40T0006", "40"))
            industries.add(Industry("بیمه و صندوق بازنشستگی به جز تامین اجتماعی","IRX6X66T0006", "66"))
            industries.add(Industry("فعالیتهای کمکی به نهادهای مالی واسط","IRX6X67T0006", "67"))
            industries.add(Industry("کاشی و سرامیک","IRX6X49T0006", "49"))
            industries.add(Industry("حمل و نقل، انبارداری و ارتباطات","IRX6X60T0006", "60"))
            industries.add(Industry("سایر محصولات کانی غیر فلزی","IRX6X54T0006", "54"))
            industries.add(Industry("رایانه و فعالیتهای وابسته به آن","IRX6X72T0006", "72"))
            industries.add(Industry("سایر واسطه‌گری‌های مالی","IRX6X58T0006", "58"))
            industries.add(Industry("ساخت محصولات فلزی","IRX6X28T0006", "28"))
            industries.add(Industry("ماشین آلات و دستگاه‌های برقی","IRX6X31T0006", "31"))
            // The money request runs only for a current user with an active membership. Otherwise
            // the industries are shown without any money figures.
            if(null != AppState.currentUser) {
                if (AppState.currentUser?.hasActiveMembership()!!) {
                    loadIndustryMoney()
                }
            }
        }
        // Runs on every view creation, so a rebuilt view gets an adapter over the same list,
        // including money merged earlier.
        showIndustries()

        Helpers.Factory.applyFontToViewGroup(root)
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

    private fun showIndustries() {
        if (!detached && null != _binding) {
            // A new adapter is built on each call instead of notifying the old one.
            // findNavController needs the fragment attached, hence the detached guard.
            viewAdapter = IndustryAdapter(industries, findNavController())
            recyclerView.adapter = viewAdapter
        }
    }

    private fun loadIndustryMoney() {
        // Clears the error panel left by an earlier failure when this is called again from the
        // retry button.
        binding.error.root.visibility = View.GONE
        binding.progressLoading.visibility = View.VISIBLE
        // Create service & get callback
        val service = RetrofitClient.factory.createService(IndustryService::class.java)
        val call = service.fetchIndustryMonies()
        call.enqueue(object : Callback<IndustryService.IndustryMoneyResult> {
            override fun onResponse(
                call: Call<IndustryService.IndustryMoneyResult>,
                response: Response<IndustryService.IndustryMoneyResult>
            ) {
                // The response can arrive after the view is destroyed or the fragment is detached,
                // so the list is always updated and binding is touched only while both are still live.
                run {
                    try {
                        val result = response.body()
                        // A true result flag means money data; otherwise a set membership flag
                        // copies that flag and the message onto every industry for the adapter to
                        // show. If neither is set, the list is left unchanged.
                        if (null != result && result.result) {
                            for (im in result.industries) {
                                // Industries are matched by sc against the response's sc. Entries with
                                // no match keep their previous money, and response rows with no
                                // matching industry are dropped.
                                val i = industries.find { i -> i.sc == im.sc }
                                i?.money = im.money
                            }
                            showIndustries()

                        } else if (null != result && result.membership) {
                            for (i in industries) {
                                i.membership = result.membership
                                i.message = result.message
                            }
                            showIndustries()
                        }
                    } catch (ex: Exception) {
                    }
                    if (!detached && null != _binding) binding.progressLoading.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<IndustryService.IndustryMoneyResult>, t: Throwable
            ) {
                if (!detached && null != _binding) {
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    // Retry calls loadIndustryMoney again, which hides this panel, shows the
                    // spinner and sends a new request.
                    binding.error.btnRetry.setOnClickListener { loadIndustryMoney() }
                }
            }

        })
    }
}

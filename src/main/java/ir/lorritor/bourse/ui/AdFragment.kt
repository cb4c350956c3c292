package ir.lorritor.bourse.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.R

/**
 * The rewarded-ad screen (navigation_ad): SearchFilterModelFragment's "show ad" opens it with its "source" once the
 * filter's runs are used up. It asks AdsHub for the rewarded video and shows the loading view meanwhile; a video
 * watched to its end is published by AdiveryAds as one more run. When the ad's own screen closes, it goes back.
 */
class AdFragment : Fragment(R.layout.loading) {
    var source: String? = null
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("source")
        AdsHub.loadRewardedAd(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) findNavController().popBackStack()
    }
}

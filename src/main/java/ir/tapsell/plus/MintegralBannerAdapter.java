/*
 * Adapter for standard banners backed by the MBBannerView of the ad SDK. requestStandardBanner
 * checks that the extra params hold a "unitId". It then hands that id, the adapter and the request
 * to a DispatchRunnable posted on TaskRunner. loadBanner builds the view, sizes it, initialises it
 * and starts the load. showStandardBanner checks the response and posts a DispatchRunnable to
 * display it. destroyStandardBanner releases the view. Request failures go to onRequestFailed and
 * show failures go to onShowFailed.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.Map;

public class MintegralBannerAdapter extends StandardBannerAdapterBase {
    public MintegralBannerAdapter(int mode) {
    }

    public MintegralBannerAdapter() {
    }

    @Override
    public final void destroyStandardBanner(BaseAdResponse adResponse, ViewGroup container) {
        // The base destroy runs first; the SDK view is released only when the response is this
        // adapter's own type and still holds a view.
        super.destroyStandardBanner(adResponse,container);
        if (adResponse instanceof MintegralBannerResponse) {
            MBBannerView mbBannerView = ((MintegralBannerResponse) adResponse).bannerView;
            if (mbBannerView != null) {
                mbBannerView.release();
            }

        }
    }
    @Override
    public final void requestStandardBanner(final StandardBannerAdRequestParams standardBannerAdRequestParams, AdRequestListener networkInitializationListener) {
        // The base request runs first with the same listener, before any validation here.
        super.requestStandardBanner(standardBannerAdRequestParams, networkInitializationListener);

        AdLogger.log(false, "requesting an standard banner");
        Map<String, String> extraParams = standardBannerAdRequestParams.getExtraParams();
        // A missing map and a missing or null "unitId" entry are both reported as the same
        // failure, and nothing is posted.
        if (extraParams == null || extraParams.get("unitId") == null) {
            AdLogger.error("MintegralStandardBanner", "requestStandardBanner: Failed to retrieve unit id");
            onRequestFailed(new AdNetworkError(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "requestStandardBanner: Failed to retrieve unit id"));
            return;
        }
        final String bannerId = extraParams.get("unitId");
        TaskRunner.post(new DispatchRunnable(24, bannerId, this, standardBannerAdRequestParams));
    }

    @Override
    public final void showStandardBanner(AdNetworkStandardShowParams networkShowParams) {
        // Any other response type, including null, is reported as a show failure instead of being
        // cast.
        if (!(networkShowParams.getAdResponse() instanceof MintegralBannerResponse)) {
            onShowFailed(new AdNetworkError(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Unexpected error occurred retrieving adResponse"));
        } else {
            MintegralBannerResponse adResponse = (MintegralBannerResponse) networkShowParams.getAdResponse();
            MBBannerView mbBannerView = adResponse.bannerView;
            if (mbBannerView == null) {
                onShowFailed(new AdNetworkError(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Banner is not Ready!"));
            } else {
                TaskRunner.post(new DispatchRunnable(this, 2, networkShowParams, adResponse));
            }
        }
    }

    /**
     * Converts the banner type's dp size to pixels and sets it on the view: 320x50 at density 3
     * becomes 960x150 px, with the cast truncating any fraction.
     */
    public static void setBannerLayoutParams(Activity activity, MBBannerView bannerView, TapsellPlusBannerType bannerSize) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; types not matched below keep it for both
        // sides.
        int bannerWidth = -2;
        int bannerHeight = -2;

        switch (bannerSize) {
            case BANNER_320x50:
                bannerWidth = 320;
                bannerHeight = 50;
                break;
            case BANNER_320x90:
                bannerWidth = 320;
                bannerHeight = 90;
                break;
            case BANNER_320x100:
                bannerWidth = 320;
                bannerHeight = 100;
                break;
            case BANNER_250x250:
                bannerWidth = 250;
                bannerHeight = 250;
                break;
            case BANNER_300x250:
                bannerWidth = 300;
                bannerHeight = 250;
                break;
            case BANNER_468x60:
                bannerWidth = 468;
                bannerHeight = 60;
                break;
            case BANNER_728x90:
                bannerWidth = 728;
                bannerHeight = 90;
                break;
            case BANNER_160x600:
                bannerWidth = 160;
                bannerHeight = 600;
                break;
        }

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Only non-negative sizes are converted, so WRAP_CONTENT reaches the layout params
        // unchanged.
        int width = bannerWidth >= 0 ? (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)bannerWidth, metrics) : bannerWidth;
        int height = bannerHeight >= 0 ? (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)bannerHeight, metrics) : bannerHeight;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        bannerView.setLayoutParams(params);
    }

    public final void loadBanner(
            StandardBannerAdRequestParams standardBannerAdRequestParams,
            String mintegralId
    ) {
        try {
            MBBannerView bannerView = new MBBannerView(standardBannerAdRequestParams.getActivity());
            BannerSize bannerSize = MintegralSizeMapper.toBannerSize(standardBannerAdRequestParams.getTapsellPlusBannerType());
            // Banner types that have no SDK size are only logged, and the method returns without
            // calling onRequestFailed.
            if (bannerSize == null) {
                AdLogger.error("MintegralStandardBanner", "This Banner Size is not Valid for Mintegral!");
                return;
            }
            // Layout params are set before init and load, so the view already has its pixel size
            // when the ad arrives.
            setBannerLayoutParams(standardBannerAdRequestParams.getActivity(), bannerView,
                    standardBannerAdRequestParams.getTapsellPlusBannerType());

            bannerView.init(
                    bannerSize,
                    standardBannerAdRequestParams.getAdNetworkZoneId(),
                    mintegralId);
            // Sets a 60-second refresh time on the SDK view and hides its close button.
            bannerView.setRefreshTime(60);
            bannerView.setAllowShowCloseBtn(false);
            bannerView.setBannerAdListener(new MintegralBannerListener());
            bannerView.load();
        } catch (Exception e) {
            String errorMessage = "Unknown: " + e.getLocalizedMessage();
            onRequestFailed(new AdNetworkError(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, errorMessage));
        }
    }
}

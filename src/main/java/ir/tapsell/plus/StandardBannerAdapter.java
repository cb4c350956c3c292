/*
 * Tapsell standard-banner adapter. A request maps the requested banner type and starts a
 * background request task if the type is supported; otherwise it reports a request failure.
 * Showing accepts only a BannerAdResponse that holds a banner view and hands it to a background
 * task; other responses report a show failure. destroyAd also destroys the response's banner view,
 * and postBannerView posts work for a view to the main thread unless the adapter is destroyed.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

import ir.tapsell.plus.adNetworks.tapsell.StandardBannerRequestTask;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import j$.util.Objects;

public class StandardBannerAdapter extends BannerAdapterBase {
    public StandardBannerAdapter() {}

    public static void postBannerView(final StandardBannerAdapter adapter,
                                      final TapsellBannerView bannerView) {
        // Once destroyed is set, views are dropped; requireNonNull throws NullPointerException for
        // a null view before anything is posted.
        if (!adapter.destroyed) {
            TaskExecutor.runOnMain(new DispatchRunnable4(Objects.requireNonNull(bannerView), 13));
        }
    }

    @Override
    public final void destroyAd(AdNetworkAd adManager, ViewGroup viewToHide) {
        super.destroyAd(adManager, viewToHide);
        if (adManager instanceof BannerAdResponse) {
            ((BannerAdResponse) adManager).bannerView.destroy();
        }
    }

    @Override
    public final void requestBannerAd(final StandardBannerAdRequestParams requestParams, AdNetworkListener listener) {
        // The base class sees every request first, including ones rejected below.
        super.requestBannerAd(requestParams, listener);
        AdLogger.log(false, 3, AdLogger.createTag("TapsellStandardBanner"), "requestStandardBannerAd() Called.", null);

        TapsellBannerType tapsellBannerType = BannerTypeMapper.toBannerType(requestParams.getTapsellPlusBannerType());

        // A null mapping means the size has no Tapsell type; the failure is reported on this
        // thread and no task starts.
        if (tapsellBannerType == null) {
            AdLogger.logWarning("TapsellStandardBanner", "This Banner Size is not Valid for Tapsell!");
            notifyRequestFailed(new AdErrorEvent(requestParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "This Banner Size is not Valid for Tapsell!"));
        } else {
            TaskExecutor.runInBackground(new StandardBannerRequestTask(this, requestParams, tapsellBannerType));
        }
    }

    @Override
    public final void showBannerAd(final AdNetworkStandardShowParams showParams) {
        super.showBannerAd(showParams);
        AdLogger.log(false, 3, AdLogger.createTag("TapsellStandardBanner"), "showStandardBannerAd() Called.", null);

        if (showParams.getAdResponse() instanceof BannerAdResponse) {
            BannerAdResponse bannerAdResponse = (BannerAdResponse) showParams.getAdResponse();
            // The view is checked here, so the background task never receives a response without
            // one.
            if (bannerAdResponse.bannerView == null) {
                AdLogger.log(false, 3, AdLogger.createTag("TapsellStandardBanner"), "The Ad Is Null to Show!", null);
                notifyShowFailed(new AdErrorEvent(showParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "The Ad Is Null to Show!"));
                return;
            }

            TaskExecutor.runInBackground(new RowLoadTask(this, 16, bannerAdResponse, showParams));
            return;
        }

        // Also reached for a null response, since instanceof is false for null.
        AdLogger.log(false, 3, AdLogger.createTag("TapsellStandardBanner"), BundleHelper.buildMessage(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of ")), null);
        notifyShowFailed(new AdErrorEvent(showParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, BundleHelper.buildMessage(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "))));
    }

    public StandardBannerAdapter(int i) {}

}

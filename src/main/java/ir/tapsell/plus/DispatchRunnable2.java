package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adivery.sdk.AdiveryNativeAdView;
import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.microsoft.clarity.i.P;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.adapters.ChatAdapter;
import ir.lorritor.bourse.adapters.FAQAdapter;
import ir.lorritor.bourse.adapters.InboxAdapter;
import ir.lorritor.bourse.adapters.NoteAdapter;
import ir.lorritor.bourse.ui.MarketFlowFragment;
import ir.lorritor.bourse.ui.PredictionContestFragment;
import ir.lorritor.bourse.ui.PredictionContestInfoFragment;
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment;
import ir.lorritor.bourse.ui.search.GlobalSearchFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import ir.lorritor.broker.ui.BrokerSearchFragment;
import ir.lorritor.gold.ui.GoldOrdersFragment;

import java.util.ArrayList;

/**
 * One Runnable serves many posted tasks. The mode picks the action, and the target is cast to the
 * type that mode expects, so a mismatched pair throws ClassCastException when run.
 */
public final class DispatchRunnable2 implements Runnable {

    public final int mode;

    public final Object target;

    /**
     * Argument order is target first, then mode.
     */
    public DispatchRunnable2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode numbers are fixed when the task is built. Renumbering a case changes which action
        // every existing construction site runs.
        switch (this.mode) {
            case 0:
                ActivityCompat.a((Activity) this.target);
                return;
            case 1:
                // Each ad text view is optional. A missing view is skipped and the others still
                // get the app font.
                AdiveryNativeAdViewBase adiveryNativeAdView = (AdiveryNativeAdView) this.target;
                Intrinsics.checkNotNullParameter(adiveryNativeAdView, "$adView");
                TextView advertiserView = adiveryNativeAdView.getAdvertiserView();
                if (advertiserView != null) {
                    Helpers.Factory.setFont$default(Helpers.Factory, advertiserView, false, 2, null);
                }
                Button callToActionView = adiveryNativeAdView.getCallToActionView();
                if (callToActionView != null) {
                    Helpers.Factory.setFont$default(Helpers.Factory, callToActionView, false, 2, null);
                }
                TextView headlineView = adiveryNativeAdView.getHeadlineView();
                if (headlineView != null) {
                    Helpers.Factory.setFont$default(Helpers.Factory, headlineView, false, 2, null);
                }
                TextView descriptionView = adiveryNativeAdView.getDescriptionView();
                if (descriptionView != null) {
                    Helpers.Factory.setFont$default(Helpers.Factory, descriptionView, false, 2, null);
                    return;
                }
                return;
            case 2:
                BottomAppBar.a((View) this.target);
                return;
            case 3:
                BrokerSearchFragment.requestSearchFocus((BrokerSearchFragment) this.target);
                return;
            case 4:
                Carousel.a((Carousel) this.target);
                return;
            case 5:
                ChatAdapter.resetTextLayout((ChatAdapter.ChatViewHolder) this.target);
                return;
            case 6:
                ((ToggleableView) this.target).setToggled(true);
                return;
            case 7:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 8:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 9:
                CreateFilterModelFragment.onScrollToTopClick((CreateFilterModelFragment) this.target);
                return;
            case 10:
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                return;
            case 11:
                // updatePopupState runs while popupShowing still holds the previous value. The new
                // value is recorded only afterwards.
                PopupWindowHolder popupWindowHolder = (PopupWindowHolder) this.target;
                boolean isPopupShowing = popupWindowHolder.autoCompleteView.isPopupShowing();
                popupWindowHolder.updatePopupState(isPopupShowing);
                popupWindowHolder.popupShowing = isPopupShowing;
                return;
            case 12:
                FAQAdapter.hideAnswer((FAQAdapter.FAQViewHolder) this.target);
                return;
            case 13:
                Object obj = ListenerHolder2.sharedState;
                ((ListenerHolder2) this.target).setActive(false);
                return;
            case 14:
                Fragment.a((Fragment) this.target);
                return;
            case 15:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 16:
                GlobalSearchFragment.runDelayedAction((GlobalSearchFragment) this.target);
                return;
            case 17:
                GoldOrdersFragment.runRefreshTick((GoldOrdersFragment) this.target);
                return;
            case 18:
                Toast toast = (Toast) this.target;
                // Any exception from cancel is swallowed, so this task never throws.
                try {
                    toast.cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 19:
                InboxAdapter.resetCollapsedViews((InboxAdapter.InboxViewHolder) this.target);
                return;
            case 20:
                MarketFlowFragment.refreshTick((MarketFlowFragment) this.target);
                return;
            case 21:
                MaterialTimePicker.b((MaterialTimePicker) this.target);
                return;
            case 22:
                MembershipFragment.fetchMembershipStatus((MembershipFragment) this.target);
                return;
            case 23:
                NoteAdapter.runHolderUpdate((NoteAdapter.NoteViewHolder) this.target);
                return;
            case 24:
                P.a((P) this.target);
                return;
            case 25:
                PredictionContestFragment.onRefreshTick((PredictionContestFragment) this.target);
                return;
            case 26:
                PredictionContestInfoFragment.onRefreshTick((PredictionContestInfoFragment) this.target);
                return;
            case 27:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            // Every mode not listed above, including negative ones, lands here and expects a
            // RadialPickerLayout.
            default:
                RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
                radialPickerLayout.k.setAmOrPmPressed(radialPickerLayout.u);
                radialPickerLayout.k.invalidate();
                return;
        }
    }
}

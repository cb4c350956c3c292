/*
 * One class that serves two separate callbacks, depending on which constructor built it. With
 * preferences, an index and a MarketMapActivity, onView passes them and the view to the activity's
 * showcase-dismiss handler. With a ReportSender, a transport key and an index, execute records
 * attempt number index + 1 in the sender's event store and returns null.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;

import ir.lorritor.bourse.ui.MarketMapActivity;

public final class MarketMapClickHandler implements ViewCallback, SyncGuard.CompletionListener {
    public final Object activity;
    public final int index;
    public final Object target;

    public MarketMapClickHandler(SharedPreferences preferences, int index, MarketMapActivity activity) {
        this.target = preferences;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onView(View view) {
        MarketMapActivity.onShowcaseDismiss((SharedPreferences) this.target, this.index, (MarketMapActivity) this.activity, view);
    }

    public MarketMapClickHandler(ReportSender sender, TransportKey key, int index) {
        this.target = sender;
        this.activity = key;
        this.index = index;
    }

    @Override
    public Object execute() {
        ((ReportSender) this.target).eventStore.recordAttempt((TransportKey) this.activity, this.index + 1);
        return null;
    }
}

/*
 * Back-press handler for StrategyActivity, run as a Kotlin one-argument lambda that receives the
 * OnBackPressedCallback. On each press it finds the nav controller in the nav host fragment and
 * either pops the back stack or closes the activity.
 */
package ir.tapsell.plus;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import androidx.navigation.NavDestination;

import ir.lorritor.bourse.ui.StrategyActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BackPressHandler extends Lambda implements Function1 {
    public final StrategyActivity $activity;

    public BackPressHandler(StrategyActivity activity) {
        super(1);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        // Finishes the activity at the start destination or when nothing can be popped.
        try {
            // The controller is looked up again on every press and stored back on the activity, so
            // the field always holds the current host's controller.
            this.$activity.navController = Navigation.findNavController(this.$activity, ir.lorritor.bourse.R.id.nav_host_fragment);
            NavDestination currentDestination = this.$activity.navController.getCurrentDestination();
            // A null current destination counts as not being the start, so a pop is tried first.
            if (currentDestination == null || this.$activity.navController.getGraph().getStartDestinationId() != currentDestination.getId()) {
                if (!this.$activity.navController.popBackStack()) {
                    this.$activity.finish();
                }
            } else {
                this.$activity.finish();
            }
        } catch (Exception e) {
            this.$activity.finish();
        }
        // Function1 must return a value, so Unit stands in for Kotlin's void.
        return Unit.INSTANCE;
    }
}

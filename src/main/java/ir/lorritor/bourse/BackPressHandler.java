/*
 * Back-press callback for the main activity that takes exactly one action per press. It closes the
 * end drawer along with any showcase that is showing, dismisses the view held in
 * AppState.adManager if it is showing, pops the navigation stack, or, on the start destination,
 * needs two presses within two seconds before it exits. When there is nothing left to pop, it
 * disables itself and re-dispatches the press so the default back handling runs. Any exception
 * thrown inside is caught and the press then does nothing.
 */
package ir.lorritor.bourse;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import ir.tapsell.plus.ShowcaseView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BackPressHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public BackPressHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) object;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        try {
            final MainActivity activity = this.activity;
            // The nav controller is looked up before the drawer check, so a missing nav host
            // throws here and the catch turns the press into a no-op.
            final NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
            // binding must be set before any press is handled; otherwise Kotlin's
            // uninitialized-property exception is thrown, then caught below.
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                if (activity.binding != null) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.END);
                    // The showcase is dismissed and the reference cleared only when showcase.isShowing is
                    // true.
                    if (activity.showcase != null) {
                        ShowcaseView showcase = activity.showcase;
                        Intrinsics.checkNotNull(showcase);
                        if (showcase.isShowing) {
                            ShowcaseView showcase2 = activity.showcase;
                            Intrinsics.checkNotNull(showcase2);
                            showcase2.dismiss();
                            activity.showcase = null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                AppState.Companion.getClass();
                // A view here that is showing takes the whole press and is only dismissed, so
                // navigation waits for the next press.
                ShowcaseView progressView = AppState.adManager;
                if (progressView == null || !progressView.isShowing) {
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Anywhere other than the start destination, or with no current destination,
                    // the press pops one entry from the stack.
                    if (currentDestination == null || navController.getGraph().getStartDestination() != currentDestination.getId()) {
                        // If there is nothing to pop, the callback is disabled before
                        // onBackPressed so the dispatcher skips it and the default handling runs
                        // instead of this handler again.
                        if (!navController.popBackStack()) {
                            onBackPressedCallback.setEnabled(false);
                            activity.getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else if (activity.doubleBackToExitPressedOnce) {
                        // Second press inside the window: pop back to navigation_signals, keeping
                        // it on the stack, then hand the press to the default handling the same
                        // way as above.
                        navController.popBackStack(R.id.navigation_signals, false);
                        onBackPressedCallback.setEnabled(false);
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        // The first press only sets the flag, shows the message and posts its reset
                        // after 2000 ms on the main thread; a press while the flag is still true
                        // takes the exit branch.
                        activity.doubleBackToExitPressedOnce = true;
                        Helpers.Factory.showToast(activity,
                                "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f",
                                false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.doubleBackToExitPressedOnce = false, 2000L);
                        // The rate dialog is requested on every first press, right after the
                        // toast.
                        activity.showRateAppDialog2();
                    }
                } else {
                    Intrinsics.checkNotNull(progressView);
                    progressView.dismiss();
                }
            }
        } catch (Exception ex) {
        }
        return Unit.INSTANCE;
    }
}

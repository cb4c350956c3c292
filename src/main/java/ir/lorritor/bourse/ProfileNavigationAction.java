/*
 * Drawer click handler that reads the current user and trading session from AppState and navigates
 * on the given NavController. For the profile screen it passes a Bundle holding a title, a user id
 * and a username. Both paths close the activity's end drawer after navigating, and both throw
 * Kotlin's uninitialized-property exception if the binding is still unset.
 */
package ir.lorritor.bourse;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;

import ir.lorritor.bourse.calls.BourseApi;
import ir.lorritor.bourse.calls.UserApi;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Drawer click handler. Users with a phone number that is non-null and for which StringsKt.isBlank is false
 * open their social profile; everyone else goes to registration. The drawer closes either way.
 */
public final class ProfileNavigationAction extends Lambda implements Function1 {
    public final NavController navController;
    public final MainActivity activity;
    public ProfileNavigationAction(NavController navController, MainActivity mainActivity) {
        super(1);
        this.navController = navController;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // The clicked view is only null-checked and is not used otherwise.
        Intrinsics.checkNotNullParameter((View) object, "it");
        AppState.Companion.getClass();
        UserApi.User currentUser = AppState.currentUser;
        if (currentUser != null) {
            Intrinsics.checkNotNull(currentUser);
            String phoneNumber = currentUser.getPhoneNumber();
            if (!(phoneNumber == null || StringsKt.isBlank(phoneNumber))) {
                Bundle bundle = new Bundle();
                BourseApi.ChatUser tradingSession = AppState.tradingSession;
                // When AppState.tradingSession is null the username falls back to a fixed string,
                // and the same value is used for both title and username.
                String usernameValue = "\u0645\u0646";
                if (tradingSession != null) {
                    Intrinsics.checkNotNull(tradingSession);
                    usernameValue = tradingSession.getUsername();
                }
                bundle.putString("title", usernameValue);
                // AppState.currentUser is read again here rather than reused, and a null user at
                // this point gives a null user_id.
                UserApi.User currentUser2 = AppState.currentUser;
                bundle.putString("user_id", currentUser2 != null ? currentUser2.getId() : null);
                bundle.putString("username", usernameValue);
                // navigate runs before the binding check, so if the binding is unset the
                // navigation has already happened when the exception is thrown.
                this.navController.navigate(R.id.navigation_social_profile, bundle);
                if (this.activity.binding != null) {
                    this.activity.binding.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached when there is no user, or when the phone number is null or blank; registration
        // opens with no arguments.
        this.navController.navigate(R.id.navigation_register);
        if (this.activity.binding != null) {
            this.activity.binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

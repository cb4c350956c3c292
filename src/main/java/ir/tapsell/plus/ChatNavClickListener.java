/*
 * Click handler that opens a follow list. On click it switches on the clickAction code fixed at
 * construction and calls FollowChat.helper to open either the followers screen or the following
 * screen. Both screens use the stored route and NavController.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.navigation.NavController;

import ir.lorritor.bourse.ui.chat.FollowChat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNavClickListener implements View.OnClickListener {
    /**
     * Selects the target screen. Codes 0 and 1 open followers; 2 and every other value open
     * following.
     */
    public final int clickAction;
    public final String route;
    public final NavController navController;

    public ChatNavClickListener(String str, NavController navController, int i) {
        this.clickAction = i;
        this.route = str;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        // Any code outside 0 to 2 falls to the default branch, so it opens following rather than
        // failing.
        switch (this.clickAction) {
            case 0:
                NavController navController = this.navController;
                // Throws before any navigation if the controller given at construction is null.
                Intrinsics.checkNotNullParameter(navController, "$navController");
                FollowChat.helper.openFollowers(this.route, navController);
                return;
            case 1:
                NavController navController2 = this.navController;
                Intrinsics.checkNotNullParameter(navController2, "$navController");
                FollowChat.helper.openFollowers(this.route, navController2);
                return;
            case 2:
                NavController navController3 = this.navController;
                Intrinsics.checkNotNullParameter(navController3, "$navController");
                FollowChat.helper.openFollowing(this.route, navController3);
                return;
            default:
                NavController navController4 = this.navController;
                Intrinsics.checkNotNullParameter(navController4, "$navController");
                FollowChat.helper.openFollowing(this.route, navController4);
                return;
        }
    }
}

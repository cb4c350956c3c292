package ir.tapsell.plus;

import android.view.View;

import androidx.navigation.NavController;

import ir.lorritor.bourse.ui.chat.FollowChat;

/**
 * The follower and following counts of a chat profile (header and number): cases 0 and 1 open the
 * followers, cases 2 and 3 the followings.
 */
public final class w20 implements View.OnClickListener {
    private final String userId;
    private final NavController controller;
    private final int mode;

    public w20(String userId, NavController controller, int mode) {
        this.userId = userId;
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        FollowChat.FollowActions helper = FollowChat.Companion.getHelper();
        if (mode == 0 || mode == 1) {
            helper.openFollowers(userId, controller);
        } else {
            helper.openFollowing(userId, controller);
        }
    }
}

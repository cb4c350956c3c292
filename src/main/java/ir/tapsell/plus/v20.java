package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import ir.lorritor.bourse.databinding.FragmentChatBinding;
import ir.lorritor.bourse.ui.chat.FollowChat;

/**
 * The follow button of a chat profile. Cases 0 and 1 are set while the user is followed, so a
 * click unfollows; cases 2 and 3 are set while not followed, so a click follows.
 */
public final class v20 implements View.OnClickListener {
    private final Context context;
    private final FragmentChatBinding binding;
    private final String userId;
    private final int mode;

    public v20(Context context, FragmentChatBinding binding, String userId, int mode) {
        this.context = context;
        this.binding = binding;
        this.userId = userId;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        FollowChat.FollowActions helper = FollowChat.Companion.getHelper();
        if (mode == 0 || mode == 1) {
            helper.unfollow(context, binding, userId);
        } else {
            helper.follow(context, binding, userId);
        }
    }
}

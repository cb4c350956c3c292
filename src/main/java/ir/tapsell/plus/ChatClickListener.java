/*
 * Click handler for chat follow buttons that picks its action from clickType, which is fixed when
 * the handler is built. Types 0 and 1 unfollow the chat, and type 2 or any other value follows it.
 * Each branch passes the stored context, view binding and chat id to FollowChat.helper. The Kotlin
 * checkNotNullParameter calls throw before that call if a checked field is null.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import ir.lorritor.bourse.databinding.FragmentChatBinding;
import ir.lorritor.bourse.ui.chat.FollowChat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 or 1 unfollows, and anything else follows.
     */
    public final int clickType;
    public final Context context;
    public final FragmentChatBinding binding;
    public final String chatId;

    public ChatClickListener(Context ctx, FragmentChatBinding binding, String id, int clickType) {
        this.clickType = clickType;
        this.context = ctx;
        this.binding = binding;
        this.chatId = id;
    }

    @Override
    public final void onClick(View view) {
        final int clickType = this.clickType;
        switch (clickType) {
            // Checks context, binding and chatId for null and then unfollows.
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                FragmentChatBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                String chatId = this.chatId;
                Intrinsics.checkNotNullParameter(chatId, "$id");
                FollowChat.helper.unfollow(context, binding, chatId);
                return;
            }
            // Unfollows like case 0, but only context and binding are null-checked.
            case 1: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                FragmentChatBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                String chatId = this.chatId;
                FollowChat.helper.unfollow(context, binding, chatId);
                return;
            }
            // Follows the chat after null-checking context and binding.
            case 2: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                FragmentChatBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                String chatId = this.chatId;
                FollowChat.helper.follow(context, binding, chatId);
                return;
            }
            // Every clickType other than 0, 1 and 2 ends here and follows the chat after checking
            // all three fields.
            default: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                FragmentChatBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                String chatId = this.chatId;
                Intrinsics.checkNotNullParameter(chatId, "$id");
                FollowChat.helper.follow(context, binding, chatId);
            }
        }
    }
}

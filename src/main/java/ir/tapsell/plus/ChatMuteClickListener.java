package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.databinding.FragmentChatBinding;
import ir.lorritor.bourse.ui.chat.FollowChat;
import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; the first argument picks the case.
 * Case 3: the mute row of a followed chat profile toggles the stored mute state and its icon.
 */
public final class ChatMuteClickListener implements View.OnClickListener {
    private final int mode;
    private final Object isMutedRef;
    private final Object context;
    private final Object binding;
    private final Object userId;

    public ChatMuteClickListener(int mode, Object isMutedRef, Object context, Object binding, Object userId) {
        this.mode = mode;
        this.isMutedRef = isMutedRef;
        this.context = context;
        this.binding = binding;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 3: {
                Ref.BooleanRef isMuted = (Ref.BooleanRef) isMutedRef;
                Context context = (Context) this.context;
                FragmentChatBinding binding = (FragmentChatBinding) this.binding;
                String userId = (String) this.userId;
                isMuted.element = !isMuted.element;
                FollowChat.helper.setMuted(context, binding.getRoot(), userId, isMuted.element);
                binding.includeFollow.imageMute.setImageResource(isMuted.element
                        ? R.drawable.ic_baseline_volume_off_24 : R.drawable.ic_baseline_volume_on_24);
                break;
            }
            default:
                break;
        }
    }
}

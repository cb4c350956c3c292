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
    private final Object a;
    private final Object b;
    private final Object c;
    private final Object d;

    public ChatMuteClickListener(int mode, Object a, Object b, Object c, Object d) {
        this.mode = mode;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 3: {
                Ref.BooleanRef isMuted = (Ref.BooleanRef) a;
                Context context = (Context) b;
                FragmentChatBinding binding = (FragmentChatBinding) c;
                String userId = (String) d;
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

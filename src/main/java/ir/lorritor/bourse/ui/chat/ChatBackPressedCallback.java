/*
 * Handles a back press on the chat screen as the body of an addCallback lambda. If the full-screen
 * photo overlay is showing, it closes the overlay and disables the callback. Otherwise it passes
 * the press on to the activity's dispatcher.
 */
package ir.lorritor.bourse.ui.chat;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ChatBackPressedCallback extends Lambda implements Function1 {
    public final ChatFragment $chatFragment;

    public ChatBackPressedCallback(ChatFragment chatFragment) {
        super(1);
        this.$chatFragment = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        ChatFragment chatFragment = this.$chatFragment;
        if (chatFragment.getBinding().relativeFull.getVisibility() == 0) {
            // Close the full-screen photo instead of leaving the screen
            chatFragment.getBinding().swiperefresh.setEnabled(true);
            // swipeLocked is static, so clearing it unlocks swiping for every reader of that
            // field, not just this screen.
            LockableViewPager.swipeLocked = false;
            chatFragment.getBinding().relativeFull.setVisibility(8);
            // Both calls drop the photo held by the overlay once it is hidden.
            chatFragment.getBinding().photoView.setImageDrawable(null);
            chatFragment.getBinding().photoView.setImageResource(0);
            if (chatFragment.showUserPersonal) {
                chatFragment.getBinding().container.requestFocus();
            }
            // After the overlay is closed, the callback stays disabled, so the next back press
            // goes past it until something enables it again.
            addCallback.setEnabled(false);
        } else {
            // Let the dispatcher handle the back press without this callback, then re-enable it
            addCallback.setEnabled(false);
            // The callback has to be disabled first, or the dispatcher would send this same press
            // straight back into it and recurse.
            chatFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            addCallback.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}

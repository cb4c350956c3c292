package ir.tapsell.plus;

import android.view.View;

import androidx.annotation.NonNull;

import ir.lorritor.bourse.adapters.SocialAdapter;

/** Long-click listener for chat items; {@code kind} selects the handler. */
public final class ChatLongClickListener implements View.OnLongClickListener {
  public final int kind;
  public final SocialAdapter.ChatViewHolder holder;

  public ChatLongClickListener(SocialAdapter.ChatViewHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(@NonNull View v) {
    // Kind 0 (the post's text) and every other kind (the card) both press the More button. The
    // handler's result decides whether the long click is consumed.
    switch (this.kind) {
      case 0:
        return SocialAdapter.triggerMoreLongPress(this.holder, v);
      default:
        return SocialAdapter.triggerMoreLongPress(this.holder, v);
    }
  }
}

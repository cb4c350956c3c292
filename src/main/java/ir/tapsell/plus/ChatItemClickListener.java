/*
 * Serves three clickable parts of a chat row with one class. The action code chosen at
 * construction decides which SocialAdapter static handler receives the holder and the clicked
 * view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.adapters.SocialAdapter;

public final class ChatItemClickListener implements View.OnClickListener {
	public final int action;
	public final SocialAdapter.ChatViewHolder holder;

   public ChatItemClickListener(SocialAdapter.ChatViewHolder holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // 0 routes to onUsernameTap and 1 to onUsernameTapAlt. Any other value, for example 2 or -1,
      // falls through to clickComment.
      switch (this.action){
		  case 0:{
			  SocialAdapter.onUsernameTap(holder, view);
			  return;
		  }
		  case 1:{
			  SocialAdapter.onUsernameTapAlt(holder, view);
			  return;
		  }
		  default:{
			  SocialAdapter.clickComment(this.holder, view);
			  return;
		  }
	  }

   }
}

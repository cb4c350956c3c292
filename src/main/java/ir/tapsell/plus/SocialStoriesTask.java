/*
 * Runnable that performs one deferred action on the stories adapter for a followings-stories item,
 * chosen by type. Type 0 opens the live row, 1 shows the current user's stories, and any other
 * value shows stories by id. The adapter, item and type are fixed at construction, so each
 * instance repeats the same action whenever it runs.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter;

public final class SocialStoriesTask implements Runnable {
    public final int type;
    public final SocialFollowingsStoriesAdapter adapter;
    public final SocialApi.FollowingsStories stories;

    public SocialStoriesTask(SocialFollowingsStoriesAdapter socialFollowingsStoriesAdapter, SocialApi.FollowingsStories followingsStories, int i) {
        this.type = i;
        this.adapter = socialFollowingsStoriesAdapter;
        this.stories = followingsStories;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SocialFollowingsStoriesAdapter.Companion.openLiveRow(this.adapter, this.stories);
                return;
            case 1:
                SocialFollowingsStoriesAdapter.Companion.showRowStoriesForCurrentUser(this.adapter, this.stories);
                return;
            default:
                SocialFollowingsStoriesAdapter.Companion.showRowStoriesWithId(this.adapter, this.stories);
                return;
        }
    }
}

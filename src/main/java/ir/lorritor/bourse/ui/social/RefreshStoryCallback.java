/*
 * Reacts to a Boolean refresh signal. Only an exact TRUE acts: it clears the static
 * SocialTabsFragment.globalFollowingsStories cache, reloads the fragment's own stories, and writes
 * FALSE back under the "refreshStory" key so the signal is consumed. Null or FALSE does nothing.
 */
package ir.lorritor.bourse.ui.social;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RefreshStoryCallback extends Lambda implements Function1
{
    public final SocialTabsFragment fragment;

    public final NavController navController;

    @Override
    public final Object invoke(Object obj)
    {
        Boolean bool = (Boolean) obj;
        if (bool != null && bool.equals(Boolean.TRUE))
        {
            SocialTabsFragment.globalFollowingsStories = null;
            this.fragment.loadMyStories();
            // If there is no current entry, or the entry has no SavedStateHandle, the reset is
            // skipped and the key keeps its earlier value.
            NavBackStackEntry backStackEntry = this.navController.getCurrentBackStackEntry();
            if (backStackEntry != null)
            {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null)
                {
                    savedStateHandle.set("refreshStory", Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RefreshStoryCallback(SocialTabsFragment fragment, NavController navController)
    {
        super(1);
        this.fragment = fragment;
        this.navController = navController;
    }
}

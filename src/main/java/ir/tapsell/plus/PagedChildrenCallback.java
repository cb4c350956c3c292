/*
 * Converts framework media items to compat items and forwards them to owner.a. When ref holds an
 * entry, the list is delivered once per options entry, sliced to the page asked for.
 */
package ir.tapsell.plus;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PagedChildrenCallback extends MediaBrowser.SubscriptionCallback
{
    public final android.support.v4.media.q owner;

    public PagedChildrenCallback(android.support.v4.media.q callback)
    {
        owner = callback;
    }

    @Override
    public final void onChildrenLoaded(String parentId, List children)
    {
        Reference ref = owner.a.c;
        // When the reference is null or cleared, the converted children are passed on once and the
        // method returns without looping.
        android.support.v4.media.p subscriptionCallbackV21 = ref == null? null: (android.support.v4.media.p) ref.get();
        if (subscriptionCallbackV21 == null)
        {
            owner.a.onChildrenLoaded(parentId, MediaBrowserCompat.MediaItem.fromMediaItemList(children));
            return;
        }
        List<MediaBrowserCompat.MediaItem> allChildren = MediaBrowserCompat.MediaItem.fromMediaItemList(children);
        ArrayList callbacks = subscriptionCallbackV21.a;
        ArrayList options = subscriptionCallbackV21.b;
        // Runs once per entry in the a list and reads the b list at the same index, so b must have
        // at least as many entries as a.
        for (int i=0; i<callbacks.size(); i++)
        {
            Bundle options2 = (Bundle) options.get(i);
            List<MediaBrowserCompat.MediaItem> pagedChildren = allChildren;
            if (options2 != null && allChildren != null)
            {
                int page = options2.getInt("android.media.browse.extra.PAGE", -1);
                int pageSize = options2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                // Slices only when page or page size is set. For 25 children with page 2 and size
                // 10, indices 20 to 30 are clamped to 25, giving 5 items.
                if (page != -1 || pageSize != -1)
                {
                    int fromIndex = pageSize * page;
                    int toIndex = fromIndex + pageSize;
                    // Returns an empty page when the page is past the end or either setting is
                    // invalid. For example, page 3 of size 10 out of 25 children starts at 30, and
                    // page -1 with size 10 fails the page check.
                    if (page < 0 || pageSize < 1 || fromIndex >= allChildren.size())
                    {
                        pagedChildren = Collections.emptyList();
                    }
                    else
                    {
                        if (toIndex > allChildren.size())
                        {
                            toIndex = allChildren.size();
                        }
                        pagedChildren = allChildren.subList(fromIndex, toIndex);
                    }
                }
            }
            // Entries without options get the page-free overload; entries with options get their
            // bundle passed back.
            if (options2 == null)
            {
                owner.a.onChildrenLoaded(parentId, pagedChildren);
            }
            else
            {
                owner.a.onChildrenLoaded(parentId, pagedChildren, options2);
            }
        }
    }

    @Override
    public final void onError(String parentId)
    {
        // Errors are passed to owner.a with the same parent id.
        MediaBrowserCompat.e subs = owner.a;
        subs.onError(parentId);
    }
}

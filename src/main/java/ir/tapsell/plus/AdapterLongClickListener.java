/*
 * Sends a RecyclerView row's long click to one of three static handlers, chosen by the type code
 * fixed at construction. The adapter-side object, the row position and the row item are stored
 * when the listener is made and passed back with the clicked view. The handler's boolean result is
 * returned to Android as whether the long click was consumed.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.bourse.adapters.ChatPersonalAdapter;
import ir.lorritor.bourse.adapters.SocialDirectListAdapter;
import ir.lorritor.bourse.adapters.WatcherTableAdapter;
import ir.lorritor.bourse.calls.WatcherApi;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    // Selects which adapter's long-click handler runs
    public final int type;
    /**
     * Holds the adapter in the general form, but the social direct list in the three-argument
     * form.
     */
    public final Object adapter;
    /**
     * Holds the row item in the general form, but the SocialDirectListAdapter in the
     * three-argument form.
     */
    public final Object item;
    public final int position;

    public AdapterLongClickListener(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Fixes the type at 1, and the fields are filled in the roles that case 1 of onLongClick reads
     * them back in.
     */
    public AdapterLongClickListener(int position, SocialDirectListAdapter socialDirectListAdapter, SocialApi.SocialDirectList socialDirectList) {
        this.type = 1;
        this.adapter = socialDirectList;
        this.item = socialDirectListAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            // Type 0 needs a ChatPersonalAdapter and a BooleanHolder item; any other pairing
            // throws ClassCastException here.
            case 0:
                SerializableHolders.BooleanHolder booleanHolder = (SerializableHolders.BooleanHolder) this.item;
                return ChatPersonalAdapter.handleLongClick((ChatPersonalAdapter) this.adapter, this.position, booleanHolder, view);
            case 1:
                SocialDirectListAdapter socialDirectListAdapter = (SocialDirectListAdapter) this.item;
                return SocialDirectListAdapter.confirmDelete((SocialApi.SocialDirectList) this.adapter, socialDirectListAdapter, this.position, view);
            // Every code other than 0 and 1 comes here, so the objects must then be a
            // WatcherTableAdapter and a Watcher.
            default:
                WatcherApi.Watcher watcher = (WatcherApi.Watcher) this.item;
                return WatcherTableAdapter.handleLongClick((WatcherTableAdapter) this.adapter, this.position, watcher, view);
        }
    }
}

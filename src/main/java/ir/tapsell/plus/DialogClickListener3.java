/*
 * One click listener serves two screens, chosen by mode, which the constructor sets. Mode 0 is the
 * shift confirmation dialog of a filter condition and mode 1 is the watcher group selection.
 * Arguments are kept in four Object fields plus a position. onClick casts them back and passes
 * them, with the clicked view, to a static handler in the matching adapter. Field roles differ per
 * mode, so the casts in onClick must match the constructor that filled them.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import ir.lorritor.bourse.adapters.FilterModelConditionAdapter;
import ir.lorritor.bourse.adapters.WatcherGroupSelectAdapter;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.calls.WatcherApi;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object adapter;
    public final Object model;
    public final Object input;
    public final int position;

    public DialogClickListener3(Dialog dialog, FilterModelConditionAdapter filterModelConditionAdapter, CallFilterModel.FilterModel filterModel, EditText editText, int i) {
        this.mode = 0;
        this.target = dialog;
        this.adapter = filterModelConditionAdapter;
        this.model = filterModel;
        this.input = editText;
        this.position = i;
    }

    /**
     * In this mode the field roles shift: adapter holds the Watcher, model holds the adapter, and
     * input holds the WatcherGroup.
     */
    public DialogClickListener3(WatcherGroupSelectAdapter.WatcherGroupHolder holder, WatcherApi.Watcher watcher, WatcherGroupSelectAdapter adapter, int position, WatcherApi.WatcherGroup watcherGroup) {
        this.mode = 1;
        this.target = holder;
        this.adapter = watcher;
        this.model = adapter;
        this.position = position;
        this.input = watcherGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FilterModelConditionAdapter.onShiftConfirmClick(
                        (Dialog) this.target,
                        (FilterModelConditionAdapter) this.adapter,
                        (CallFilterModel.FilterModel) this.model,
                        (EditText) this.input,
                        this.position,
                        view);
                return;
            // Any mode other than 0 lands here; only the second constructor sets a different
            // value, namely 1.
            default:
                WatcherGroupSelectAdapter.onGroupItemClick(
                        (WatcherGroupSelectAdapter.WatcherGroupHolder) this.target,
                        (WatcherApi.Watcher) this.adapter,
                        (WatcherGroupSelectAdapter) this.model,
                        this.position,
                        (WatcherApi.WatcherGroup) this.input,
                        view);
                return;
        }
    }
}

/*
 * A dialog fragment that shows a list the user can narrow with a search field and pick from.
 * newInstance stores the items in the fragment arguments, and onCreateDialog later reads them back
 * into the list adapter. Typing filters that adapter and informs the optional query listener. A
 * tap goes through SearchDialogItemClickListener, which calls the item handler and dismisses the
 * dialog. The button label and listener are read only when the dialog is built, so they must be
 * set before it is shown. The item handler is saved to and restored from instance state.
 */
package ir.lorritor.bourse.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.Helpers;
import ir.tapsell.plus.SpinnerAdapter;

import java.io.Serializable;
import java.util.List;

public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    public SearchableListDialog() {}

    /**
     * The argument is ignored, so this behaves like the no-argument constructor and sets no
     * arguments.
     */
    public SearchableListDialog(int i) {}

    /**
     * The list is cast to Serializable for the bundle, so a list type that is not Serializable
     * fails here with a ClassCastException.
     */
    public static SearchableListDialog newInstance(List items) {
        SearchableListDialog fragment = new SearchableListDialog();
        Bundle args = new Bundle();
        args.putSerializable("items", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restored from the saved bundle under the key "item", which is why its interface extends
     * Serializable.
     */
    public SearchableItemClickHandler itemClickListener;
    public SearchQueryListener queryTextListener;
    /**
     * When this is null at build time, the button gets a fixed default label.
     */
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    /**
     * Shared with SearchDialogItemClickListener, which reads the tapped item from it.
     */
    public SpinnerAdapter adapter;
    public SearchView searchView;
    public ListView listView;

    public final void setQueryTextListener(SearchQueryListener queryTextListener) {
        this.queryTextListener = queryTextListener;
    }

    public final void setItemClickListener(SearchableItemClickHandler itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setHint(String hint) {
        // intentionally does nothing
    }

    public final void setPositiveButtonText(String newLabel) {
        positiveButtonText = newLabel;
    }

    public final void setPositiveButton(String newLabel, DialogInterface.OnClickListener newListener) {
        positiveButtonText = newLabel;
        positiveButtonListener = newListener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The handler is not rebuilt when the fragment is restored, so it is recovered from the
        // same key that onSaveInstanceState wrote.
        if (null != savedInstanceState) {
            itemClickListener = (SearchableItemClickHandler) savedInstanceState.getSerializable("item");
        }
        View customView = inflater.inflate(R.layout.dialog_searchable_list, null);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = customView.findViewById(R.id.search);
        // Uses the host activity's searchable configuration, looked up by its component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // Clearing focus and making the field non-focusable keeps the keyboard from opening as
        // soon as the dialog appears.
        searchView.clearFocus();
        searchView.setFocusable(false);
        // hide the keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        // The arguments exist only when the fragment was made through newInstance. Without them,
        // getArguments() is null and this line throws.
        List items = (List) getArguments().getSerializable("items");
        listView = customView.findViewById(R.id.listItems);
        adapter = new SpinnerAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // Lets the list narrow itself by typed text, on top of the explicit filtering in
        // onQueryTextChange.
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new SearchDialogItemClickListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(customView);
        // With a null listener, the button simply closes the dialog.
        builder.setPositiveButton(positiveButtonText == null ? "بستن" : positiveButtonText, positiveButtonListener);
        Dialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Helpers.Factory.applyBoldFontToViewGroup((ViewGroup) customView.findViewById(R.id.linearLayout), false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // to hide the keyboard from the very beginning
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, such as rotation or switching apps, closes the dialog instead of keeping it
        // across the pause.
        dismiss();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting only drops focus, because filtering already happens as the text changes.
        // Returning true marks the submit as handled.
        searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Empty text filters with null. For example, typing "ab" and then deleting both letters
        // ends with filter(null), which brings back the whole list.
        if (TextUtils.isEmpty(newText)) {
            ((ArrayAdapter) listView.getAdapter()).getFilter().filter(null);
        } else {
            ((ArrayAdapter) listView.getAdapter()).getFilter().filter(newText);
        }
        // The query listener is optional, so a null listener is skipped.
        if (null != queryTextListener) {
            queryTextListener.onQueryChanged(newText);
        }

        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("item", itemClickListener);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onClose() {
        // Returning false keeps the search view's default close behaviour.
        return false;
    }

    public interface SearchableItemClickHandler<T> extends Serializable {
        void onSearchableItemClicked(T item, int position);
    }

    /**
     * Callback for SearchView query text listener.
     */
    public interface SearchQueryListener {

        /**
         * Called when the query has changed.
         *
         * @param newQuery the string that is currently in the search text field
         */
        void onQueryChanged(String newQuery);
    }
}

/*
 * Handles clicks on the advanced multi-filter screen, with one listener instance per control,
 * chosen by the action code. Action 0 re-triggers the search button, and 1 appends the spinner's
 * selected filter model to the selected list and refreshes its adapter. Action 2 opens a Jalali
 * date picker whose result goes to MultipleFilterModelAdvanceManager.onDateSet, and any other code
 * reloads the filter models. All state lives on the fragment; this class keeps only the fragment
 * and the fixed action.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import ir.lorritor.bourse.App;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager;

import java.util.Calendar;

public final class FilterActionClickListener implements View.OnClickListener {
    /**
     * The action is fixed at construction. Any value other than 0, 1 or 2 falls through to the
     * default branch.
     */
    public final int action;
    public final MultipleFilterModelAdvanceManager fragment;

    public FilterActionClickListener(MultipleFilterModelAdvanceManager fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultipleFilterModelAdvanceManager searchFragment = this.fragment;
                // This is cleared before the click is forwarded, so whatever the search view's
                // click handler does already sees isLoadComplete as false.
                searchFragment.setLoadComplete(false);
                View searchView = searchFragment.searchButton;
                searchView.performClick();
                return;
            case 1:
                MultipleFilterModelAdvanceManager selectFragment = this.fragment;
                AdapterView spinner = selectFragment.addFilterSpinner;
                int position = spinner.getSelectedItemPosition();
                // A negative position means the spinner has nothing selected, so nothing is added.
                if (position < 0) {
                    break;
                }
                // Spinner positions index directly into getFilterModels, so the spinner's items
                // must stay in the same order as that list.
                CallFilterModel.FilterModels filterModel = (CallFilterModel.FilterModels) selectFragment.getFilterModels().get(position);
                // A new entry is appended on every click, so choosing the same model twice adds it
                // twice.
                selectFragment.getSelectedModels().add(new CallFilterModel.FilterModelMultipleAdvance(filterModel.get_id(), filterModel.getName(), 1440));
                RecyclerView.Adapter adapter = selectFragment.selectAdapter;
                adapter.notifyDataSetChanged();
                break;
            case 2:
                MultipleFilterModelAdvanceManager dateFragment = this.fragment;
                DatePickerDialog.OnDateSetListener listener = (dialog, year, month, day) ->
                        MultipleFilterModelAdvanceManager.onDateSet(dateFragment, year, month, day);
                Calendar calendar = new JalaliCalendar();
                // selectedDateMillis is kept in seconds; 1,700,000,000 becomes 1,700,000,000,000 ms. A
                // value of zero or less skips this block.
                if (dateFragment.selectedDateMillis > 0) {
                    JalaliDate startCalendar = new JalaliDate();
                    startCalendar.setTimeInMillis(dateFragment.selectedDateMillis * 1000);
                    // The stored day is set at 12:00:00, and the picker reads only its year, month
                    // and date.
                    calendar.set(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay(), 12, 0, 0);
                }
                // The picker opens on the year, month and day read from calendar, which is the
                // stored date when one exists.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        DatePickerDialog.d.JALALI,
                        listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                );
                datePickerDialog.setFont(App.fontPersian);
                datePickerDialog.setOkText("انتخاب");
                datePickerDialog.setCancelText("انصراف");
                datePickerDialog.autoDismiss(true);
                if (Helpers.Factory.isDarkTheme()) {
                    datePickerDialog.setThemeDark(true);
                }
                // Dates after today cannot be chosen.
                datePickerDialog.setMaxDate(new JalaliCalendar());
                datePickerDialog.show(dateFragment.getFragmentManager(), "Datepickerdialog");
                break;
            default:
                MultipleFilterModelAdvanceManager loadFragment = this.fragment;
                loadFragment.loadFilterModels();
                break;
        }
    }
}

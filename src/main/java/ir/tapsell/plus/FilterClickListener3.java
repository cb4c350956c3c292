/*
 * A click listener bound to one adapter row. It keeps the adapter, that row's FilterModelsShare
 * and its position, and passes these, together with the clicked view, to one of two static adapter
 * handlers chosen by mode.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.adapters.FilterModelShareAdapter;
import ir.lorritor.bourse.calls.CallFilterModel;

public final class FilterClickListener3 implements View.OnClickListener {
   // selects which adapter action handles the click
   public final int mode;
   public final FilterModelShareAdapter adapter;
   public final CallFilterModel.FilterModelsShare filterModel;
   public final int position;

   public FilterClickListener3(FilterModelShareAdapter adapter, CallFilterModel.FilterModelsShare filterModel, int position, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.filterModel = filterModel;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            FilterModelShareAdapter.onEditClick(this.adapter, this.filterModel, this.position, view);
            return;
         // Any mode other than 0, not only 1, runs the remove handler.
         default:
            FilterModelShareAdapter.onRemoveClick(this.adapter, this.filterModel, this.position, view);
            return;
      }
   }
}

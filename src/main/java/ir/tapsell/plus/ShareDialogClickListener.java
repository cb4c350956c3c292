/*
 * Click handler for the share and portfolio bottom-sheet dialogs. It stores the dialog's views,
 * item and position, and on click forwards them to the matching adapter's static
 * handleDialogClick. The kind field picks one of three adapters. The two constructors store the
 * same fields in different roles, and onClick casts them back to the types its branch expects.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

import ir.lorritor.bourse.adapters.FilterModelShareAdapter;
import ir.lorritor.bourse.adapters.PortfolioAdapter;
import ir.lorritor.bourse.adapters.StrategyShareAdapter;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.calls.CallPortfolio;
import ir.lorritor.bourse.calls.CallStrategy;

public final class ShareDialogClickListener implements View.OnClickListener {
   // 0: filter model share, 1: portfolio, otherwise: strategy share.
   public final int kind;
   /**
    * Holds the adapter for kind 0 and the default branch, and a Ref.BooleanRef for kind 1.
    */
   public final Object owner;
   public final View rootView;
   public final EditText firstInput;
   public final EditText secondInput;
   /**
    * Declared as Button but holds a CheckBox when built by the first constructor. CheckBox extends
    * Button, so the branches cast it back.
    */
   public final Button firstButton;
   /**
    * Holds an EditText when built by the first constructor. EditText extends TextView, so the
    * branches cast it back.
    */
   public final TextView thirdInput;
   public final Button secondButton;
   public final TextView label;
   /**
    * Holds a View for kind 0 and the default branch, and the PortfolioAdapter for kind 1.
    */
   public final Object extra;
   public final Object item;
   public final BottomSheetDialog dialog;
   public final int position;

   /**
    * Generic constructor. The stored fields fit the FilterModelShareAdapter and
    * StrategyShareAdapter branches, whose casts in onClick expect the adapter in owner and the
    * view in extra.
    */
   public ShareDialogClickListener(RecyclerView.Adapter adapter, View rootView, EditText firstInput, EditText secondInput, CheckBox firstCheckBox, EditText thirdInput, CheckBox secondCheckBox, TextView label, View extraView, Object item, BottomSheetDialog dialog, int position, int kind) {
      this.kind = kind;
      this.owner = adapter;
      this.rootView = rootView;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.firstButton = firstCheckBox;
      this.thirdInput = thirdInput;
      this.secondButton = secondCheckBox;
      this.label = label;
      this.extra = extraView;
      this.item = item;
      this.dialog = dialog;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Each branch passes the clicked view last and returns at once. The item is cast to the
         // model type of that adapter.
         FilterModelShareAdapter.handleDialogClick((FilterModelShareAdapter) this.owner, this.rootView, this.firstInput, this.secondInput, (CheckBox) this.firstButton, (EditText) this.thirdInput, (CheckBox) this.secondButton, this.label, (View) this.extra, (CallFilterModel.FilterModelsShare) this.item, this.dialog, this.position, view);
         return;
      case 1:
         // The portfolio branch uses a different argument order and reads the adapter from extra
         // and the BooleanRef from owner.
         PortfolioAdapter.handleDialogClick((Ref.BooleanRef) this.owner, (PortfolioAdapter) this.extra, this.firstInput, this.secondInput, this.rootView, this.label, this.thirdInput, this.firstButton, this.secondButton, (CallPortfolio.Portfolio) this.item, this.position, this.dialog, view);
         return;
      default:
         StrategyShareAdapter.handleDialogClick((StrategyShareAdapter) this.owner, this.rootView, this.firstInput, this.secondInput, (CheckBox) this.firstButton, (EditText) this.thirdInput, (CheckBox) this.secondButton, this.label, (View) this.extra, (CallStrategy.StrategyShare) this.item, this.dialog, this.position, view);
         return;
      }
   }

   /**
    * Portfolio-only constructor. It fixes kind to 1 and stores the holder and adapter in the slots
    * the portfolio branch reads.
    */
   public ShareDialogClickListener(Ref.BooleanRef holder, PortfolioAdapter adapter, EditText firstInput, EditText secondInput, View rootView, TextView label, TextView thirdInput, Button firstButton, Button secondButton, CallPortfolio.Portfolio portfolio, int position, BottomSheetDialog dialog) {
      this.kind = 1;
      this.owner = holder;
      this.extra = adapter;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.rootView = rootView;
      this.label = label;
      this.thirdInput = thirdInput;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.item = portfolio;
      this.position = position;
      this.dialog = dialog;
   }
}

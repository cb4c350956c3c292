/*
 * Click listener for the portfolio group sheet, where kind picks one action on the shared sheet.
 * Kind 0 clears the current group and redraws, 1 dismisses the dialog, 2 calls updateGroup, and 3
 * closes the new-group form. Any other kind toggles move mode, and leaving move mode sends the
 * current item order to the server.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.RetrofitClient;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.calls.CallPortfolio;

import java.util.ArrayList;

public final class PortfolioActionListener implements View.OnClickListener {
    public final int kind;
    public final PortfolioGroupSheet sheet;

    public PortfolioActionListener(PortfolioGroupSheet portfolioGroupSheet, int i) {
        this.kind = i;
        this.sheet = portfolioGroupSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    PortfolioGroupSheet sheet = this.sheet;
                    sheet.currentGroup = null;
                    sheet.refreshView();
                    return;
                }
            case 1:
                {
                    PortfolioGroupSheet sheet = this.sheet;
                    BottomSheetDialog dialog = sheet.dialog;
                    // Enabling animated dismissal before dismiss makes the bottom sheet slide away
                    // instead of vanishing.
                    dialog.setDismissWithAnimation(true);
                    AppCompatDialog sameDialog = sheet.dialog;
                    sameDialog.dismiss();
                    return;
                }
            case 2:
                {
                    PortfolioGroupSheet sheet = this.sheet;
                    sheet.updateGroup(null);
                    return;
                }
            case 3:
                {
                    PortfolioGroupSheet sheet = this.sheet;
                    View groupsLayout = sheet.linear_portfolio_groups;
                    // 0 is View.VISIBLE and 8 is View.GONE: the group list is shown and the
                    // new-group form hidden.
                    groupsLayout.setVisibility(0);
                    View newGroupLayout = sheet.linear_new_portfolio_group;
                    newGroupLayout.setVisibility(8);
                    // Clearing editingGroup and the name field makes the form start empty next
                    // time.
                    sheet.editingGroup = null;
                    EditText nameInput = sheet.edit_name;
                    nameInput.getText().clear();
                    return;
                }
            default:
                {
                    PortfolioGroupSheet sheet = this.sheet;
                    // moving keeps the value before the toggle, so the first branch runs when move
                    // mode is being turned on.
                    boolean moving = sheet.moveMode;
                    sheet.moveMode = !moving;
                    Context context = sheet.context;
                    // Entering move mode turns the label green and shows a hint message.
                    if (!moving) {
                        TextView txtMove = sheet.txt_move;
                        txtMove.setText("\u0630\u062e\u06cc\u0631\u0647 \u062c\u0627\u0628\u062c\u0627\u06cc\u06cc");
                        TextView txtMoveColor = sheet.txt_move;
                        txtMoveColor.setTextColor(ContextCompat.getColor(context, ir.lorritor.bourse.R.color.newUIGreen));
                        Helpers.Factory.showMessage(context,
                                "\u0628\u0627 \u06a9\u0634\u06cc\u062f\u0646 \u0631\u062f\u06cc\u0641\u200c\u0647\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646\u0647\u0627 \u0631\u0627 \u062c\u0627\u0628\u062c\u0627 \u06a9\u0646\u06cc\u062f",
                                true);
                    } else {
                        // Leaving move mode clears the label, turns it blue and saves the order.
                        TextView txtMove = sheet.txt_move;
                        txtMove.setText("");
                        TextView txtMoveColor = sheet.txt_move;
                        txtMoveColor.setTextColor(ContextCompat.getColor(context, ir.lorritor.bourse.R.color.newUIBlue));
                        // Collect the ids in their current order and save it
                        ArrayList<String> ids = new ArrayList<>();
                        CallPortfolio.PortfolioGroup group = sheet.currentGroup;
                        // Items are read in their current list order and null ids are skipped, so
                        // [a, null, b] sends [a, b].
                        for (Object item : group.getItems()) {
                            String id = ((CallPortfolio.PortfolioItem) item).getId();
                            if (id != null) {
                                ids.add(id);
                            }
                        }
                        ((CallPortfolio) RetrofitClient.Companion.createDefault(RetrofitClient.Companion,
                                CallPortfolio.class, null, 0, 6, null))
                                .saveOrder(ids.toArray(new String[0]))
                                .enqueue(new PortfolioGroupSheet.OrderCallback(sheet));
                    }
                    // Runs in both branches with the already toggled value.
                    sheet.applyMoveMode(sheet.moveMode);
                    return;
                }
        }
    }
}

package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.RetrofitClient;
import ir.lorritor.bourse.calls.PollApi;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The poll dialog's submit (SharedClickListener kind 2, and PollDialog's submit button): one vote per
 * row; with no answer a toast asks for one, else the votes are sent, a thank-you toast shows, a
 * rating is asked for when a checked row requests it, and the dialog closes.
 */
public final class PollVoteSubmit {
    private PollVoteSubmit() {
    }

    public static void submit(Object host, Object first, Object second) {
          PollDialog owner = (PollDialog) host;
          Intrinsics.checkNotNullParameter(owner, "this$0");
          Activity activity = (Activity) first;
          Intrinsics.checkNotNullParameter(activity, "$activity");
          Dialog dialog = (Dialog) second;
          Intrinsics.checkNotNullParameter(dialog, "$dialog");
          // One vote per row, in row order; the vote index is the row's position.
          ArrayList<PollApi.PollVote> voteList = new ArrayList<>();
          int rateRequested = 0;
          Iterator iterator = owner.rows.iterator();
          int index = 0;
          while (iterator.hasNext()) {
            int nextIndex = index + 1;
            PollDialog.Row filterRow = (PollDialog.Row) iterator.next();
            CompoundButton compoundButton = filterRow.button;
            // A row with no button counts as unchecked.
            boolean checked = compoundButton != null && compoundButton.isChecked();
            // One checked row that requests rating is enough to ask for a rating after submit.
            if (checked && filterRow.requestsRating) {
              rateRequested = 1;
            }
            CompoundButton compoundButton2 = filterRow.button;
            EditText answerInput = filterRow.input;
            // Row with button and input: trimmed text only if checked. Input only: trimmed text
            // always. Otherwise an empty string.
            String answer = (compoundButton2 == null || answerInput == null || !compoundButton2.isChecked()) ? (filterRow.button != null || answerInput == null) ? "" : StringsKt.trim(answerInput.getText().toString()).toString() : StringsKt.trim(answerInput.getText().toString()).toString();
            PollApi.Poll poll = owner.poll;
            // Poll must be set once any row exists, or this throws; with no rows the poll is never
            // read.
            if (poll != null) {
              voteList.add(new PollApi.PollVote(poll.getKey(), index, checked, answer));
              index = nextIndex;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("poll");
              throw null;
            }
          }
          // This loop ends only by return: after the missing-answer toast or after submitting.
          Iterator it2 = voteList.iterator();
          boolean answered = false;
          while (true) {
            if (it2.hasNext()) {
              Object next2 = it2.next();
              Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
              PollApi.PollVote pollVote = (PollApi.PollVote) next2;
              // A vote counts as answered if selected or if its text is not blank.
              if (pollVote.getSelectedVote() || !StringsKt.isBlank(pollVote.getTextContent())) {
                answered = true;
              }
            } else if (!answered) {
              Helpers.Factory.showToast(activity, "\u0647\u0646\u0648\u0632 \u0646\u0638\u0631\u0633\u0646\u062c\u06cc \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f!", true);
              return;
            } else {
              ((PollApi) RetrofitClient.factory.createService(RetrofitClient.factory, PollApi.class, null, 0, 6, null)).submitVotes(voteList).enqueue(new PollVoteCallback());
              Helpers.Factory.showToast(activity, "\u0628\u0627 \u0633\u067e\u0627\u0633 \u0627\u0632 \u0634\u0631\u06a9\u062a \u0634\u0645\u0627 \u062f\u0631 \u0646\u0638\u0631\u0633\u0646\u062c\u06cc", true);
              if (rateRequested != 0) {
                // The rating prompt runs only when the activity is a MainActivity.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                  mainActivity.rateApp(false);
                }
              }
              // The dialog is dismissed only on the submit path.
              dialog.dismiss();
              return;
            }
          }
    }
}

package ir.tapsell.plus;

import ir.lorritor.bourse.calls.ContactApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of the poll's vote submit (SharedClickListener kind 2): the thank-you toast is shown
 * at once, so the answer and a failure are dropped.
 */
public final class PollVoteCallback implements Callback<ContactApi.ContactResult> {
    @Override
    public void onResponse(Call<ContactApi.ContactResult> call, Response<ContactApi.ContactResult> response) {
    }

    @Override
    public void onFailure(Call<ContactApi.ContactResult> call, Throwable t) {
    }
}

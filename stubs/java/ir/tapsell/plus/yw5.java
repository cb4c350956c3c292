// Stand-in for Play services' SMS retriever client (the client RegisterFragment starts): asking for
// the user's consent does nothing, as no Play services run here.
package ir.tapsell.plus;

import android.app.Activity;

public class yw5 {
    public yw5(Activity activity, int flags) {
    }

    /** Starts listening for one SMS from the given sender (null: any sender). */
    public void n(String senderPhoneNumber) {
    }
}

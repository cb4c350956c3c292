// Stand-in for Myket's in-app billing helper (the one MembershipFragment starts): there is no store
// here, so setup succeeds, every purchase answers unpaid (a failed result, no purchase) and the
// inventory of earlier purchases is empty.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class iz1 {
    /** The outcome of a billing call: a failure carries its message in b. */
    public static class Result {
        public final boolean a;
        public final String b;

        public Result(boolean success, String message) {
            this.a = success;
            this.b = message;
        }

        /** Failed. */
        public boolean c() {
            return !a;
        }

        /** Succeeded. */
        public boolean d() {
            return a;
        }
    }

    /** The purchases the store still holds for this user. */
    public static class Inventory {
        private final List<em3> purchases = new ArrayList<>();

        public List<em3> f() {
            return purchases;
        }
    }

    public interface SetupListener {
        void onSetupFinished(Result result);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(Result result, em3 purchase);
    }

    public interface InventoryListener {
        void onInventoryLoaded(Result result, Inventory inventory);
    }

    public iz1(Context context, String publicKey) {
    }

    /** Starts setup. */
    public void x(SetupListener listener) {
        listener.onSetupFinished(new Result(true, "Setup successful"));
    }

    /** Starts buying sku. */
    public void m(Activity activity, String sku, PurchaseListener listener, String payload) {
        listener.onPurchaseFinished(new Result(false, "Billing unavailable"), null);
    }

    /** Lists the purchases the store holds. */
    public void u(boolean querySkuDetails, List<String> moreSkus, InventoryListener listener) {
        listener.onInventoryLoaded(new Result(true, "Inventory refresh successful"), new Inventory());
    }

    /** Releases the helper. */
    public void f() {
    }
}

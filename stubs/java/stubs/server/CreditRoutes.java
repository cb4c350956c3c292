package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The credit wallet on the bourse server (CreditApi): top-ups through a bank gateway, their check,
 * payouts, and membership packages bought with credit. Nothing is paid by itself: a gateway payment
 * counts only once a test's own call (_stub/credit/pay) says the bank took it.
 */
final class CreditRoutes {

    /** A gateway payment: who started it, for how much, whether the bank took it, whether it was credited. */
    static final class Payment {
        final Store.User user;
        final int amount;
        boolean paid;
        boolean credited;

        Payment(Store.User user, int amount) {
            this.user = user;
            this.amount = amount;
        }
    }

    /** The price list: top-up packages and membership packages sold for credit (sku, name, tier, price, days, amount). */
    private static final Object[][] CREDIT_PACKAGES = {
            {"credit_20000", "۲۰ هزار تومان", 20000},
            {"credit_50000", "۵۰ هزار تومان", 50000},
            {"credit_100000", "۱۰۰ هزار تومان", 100000},
    };
    private static final Object[][] MEMBERSHIP_PACKAGES = {
            {"bronze_30", "برنزی یک ماهه", 1, 30, 49000},
            {"silver_30", "نقره‌ای یک ماهه", 2, 30, 79000},
            {"gold_30", "طلایی یک ماهه", 3, 30, 119000},
    };

    final Map<String, Payment> payments = new ConcurrentHashMap<>();

    private CreditRoutes() {}

    static void register(StubServer server) {
        CreditRoutes credit = new CreditRoutes();

        server.route("GET", "v2/credit/refresh", r -> r.user == null ? null : credit.verify(r.user, true, null));
        server.route("GET", "v2/credit/request", r -> {
            if (r.user == null) return null;
            int amount = Integer.parseInt(r.param("amount"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", amount > 0);
            if (amount <= 0) return out;
            String authority = UUID.randomUUID().toString().replace("-", "");
            credit.payments.put(authority, new Payment(r.user, amount));
            out.put("url", r.baseUrl + "/_stub/gateway?authority=" + authority);
            out.put("authority", authority);
            out.put("amount", amount);
            out.put("gates", null);
            return out;
        });
        // The bank's answer for one payment: credited once, and only if the bank took it.
        server.route("GET", "v2/credit/verified", r -> {
            if (r.user == null) return null;
            Payment payment = credit.payments.get(r.param("authority"));
            if (payment == null || payment.user != r.user || !payment.paid) {
                return credit.verify(r.user, false, "پرداخت انجام نشده است");
            }
            credit.credit(payment);
            return credit.verify(r.user, true, null);
        });
        // A payment the bank took that was never checked (the user left the gateway page early).
        server.route("GET", "v2/credit/unverified", r -> {
            if (r.user == null) return null;
            boolean found = false;
            for (Payment payment : credit.payments.values()) {
                if (payment.user == r.user && payment.paid && !payment.credited) {
                    credit.credit(payment);
                    found = true;
                }
            }
            return credit.verify(r.user, found, found ? null : "پرداخت تایید نشده‌ای یافت نشد");
        });
        // A payout of the whole credit to the given bank account.
        server.route("POST", "v2/credit/checkout", r -> {
            if (r.user == null) return null;
            boolean filled = !blank(r.param("name")) && !blank(r.param("melli")) && !blank(r.param("birth")) && !blank(r.param("sheba"));
            if (!filled) return credit.verify(r.user, false, "اطلاعات حساب کامل نیست");
            if (r.user.credit <= 0) return credit.verify(r.user, false, "اعتباری برای تسویه ندارید");
            r.user.credit = 0;
            return credit.verify(r.user, true, null);
        });
        // A membership package bought with credit: its days are added after the current membership.
        server.route("POST", "v2/credit/exchange", r -> {
            if (r.user == null) return null;
            Object[] pkg = null;
            for (Object[] p : MEMBERSHIP_PACKAGES) if (p[0].equals(r.param("sku"))) pkg = p;
            Map<String, Object> out = new LinkedHashMap<>();
            if (pkg == null || r.user.credit < (Integer) pkg[4]) {
                out.put("result", false);
                out.put("message", pkg == null ? "اشتراک یافت نشد" : "اعتبار شما کافی نیست");
                return out;
            }
            r.user.credit -= (Integer) pkg[4];
            r.user.extendMembership((Integer) pkg[3], (Integer) pkg[2]);
            return BourseRoutes.membership(r.user, true, "اشتراک " + pkg[1] + " فعال شد");
        });
        // For tests only: the bank took the payment of this authority.
        server.route("POST", "_stub/credit/pay", r -> {
            Payment payment = credit.payments.get(r.param("authority"));
            if (payment != null) payment.paid = true;
            return BourseRoutes.result(payment != null, payment == null ? "no such payment" : null);
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private synchronized void credit(Payment payment) {
        if (payment.credited) return;
        payment.credited = true;
        payment.user.credit += payment.amount;
    }

    /** CreditApi.ResultVerify: the user's credit and the price lists. */
    private Map<String, Object> verify(Store.User user, boolean ok, String message) {
        List<Map<String, Object>> creditPackages = new ArrayList<>();
        for (Object[] p : CREDIT_PACKAGES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sku", p[0]);
            row.put("name", p[1]);
            row.put("price", p[1]);
            row.put("amount", p[2]);
            creditPackages.add(row);
        }
        List<Map<String, Object>> membershipPackages = new ArrayList<>();
        for (Object[] p : MEMBERSHIP_PACKAGES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sku", p[0]);
            row.put("name", p[1]);
            row.put("tier", p[2]);
            row.put("price", String.format("%,d تومان", (Integer) p[4]));
            row.put("days", p[3]);
            row.put("amount", p[4]);
            row.put("id", p[0]);
            row.put("title", p[1]);
            row.put("discount", null);
            row.put("description", null);
            row.put("type", p[2]);
            membershipPackages.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", ok);
        out.put("credit", user.credit);
        out.put("error", !ok);
        out.put("message", message);
        out.put("creditPackages", creditPackages);
        out.put("membershipPackages", membershipPackages);
        out.put("tax", "۱۰٪ مالیات بر ارزش افزوده به مبلغ اضافه می‌شود");
        return out;
    }
}

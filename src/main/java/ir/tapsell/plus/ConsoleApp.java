/*
 * Runs a text menu on standard input that sends fixed requests through one ApiClient for login,
 * account, order, password and broker-change operations, and through one MarketDataClient for
 * symbol and price data. Each request gets its own callback object, so results are handled there
 * and not in the loop. The same client and captcha listener serve every iteration, so state held
 * by the client carries over from one command to the next. Static fields link the password-reset
 * commands: 23 stores its request for 24, 24 also sends forgetPasswordId, and 25 sends
 * resetPasswordToken. None of these steps is enforced except the null check in 24, so running them
 * out of order sends whatever the fields hold, possibly null.
 */
package ir.tapsell.plus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Cookie;

/**
 * Interactive menu: each number runs one fixed request through ApiClient or MarketDataClient. Command
 * 0 ends the process, and the end of standard input returns from the loop.
 */
public class ConsoleApp {

    /**
     * Set by command 23 before its request is sent; command 24 reads its username, mobile number
     * and captcha text, and stops with a message while it is null.
     */
    public static ForgetPasswordRequest pendingLoginRequest;
    /**
     * Sent by command 25 as the reset token; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    public static String resetPasswordToken;
    /**
     * Passed into the verification request by command 24; like resetPasswordToken, it is never
     * assigned in this class.
     */
    public static String forgetPasswordId;

    /**
     * Reads the first three lines of authCookie.txt in the working directory as the cookie name,
     * value and domain, in that order.
     */
    public static Cookie readAuthCookie() {
        try (final BufferedReader reader = new BufferedReader(new FileReader("authCookie.txt"))) {
            Cookie cookie = new Cookie.Builder()
                    .name(reader.readLine())
                    .value(reader.readLine())
                    .domain(reader.readLine())
                    .build();
            reader.close();
            return cookie;
        } catch (Exception ex) {
            // Any failure, such as a missing file or a line the builder rejects, is printed and
            // turned into a null return; command 2 passes that null straight to setCookie.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Loops without end: prints the menu, reads one line, trims and parses it as a command number,
     * dispatches it, then sleeps two seconds before the next prompt; args is not read.
     */
    public static void runCommandLoop(String[] args) {
        ApiClient client = new ApiClient();
        MarketDataClient marketDataClient = new MarketDataClient();
        // One captcha listener is shared by commands 1 and 23, and each of them requests a captcha
        // before prompting for its text.
        CaptchaCallback captchaIdResponseListener = new CaptchaCallback(client);
        String id;
        // The same reader serves the command line and the follow-up prompts for captcha, code and
        // passwords, so each answer is taken from the next input line.
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        int userInput;
        while (true) {
            try {
                System.out.print("1) login\n" +
                        "2) set auth cookie\n" +
                        "3) get daily portfolio\n" +
                        "4) get accounting remain\n" +
                        "5) get client side alert\n" +
                        "6) get customer today trades\n" +
                        "7) get customer today accounts\n" +
                        "8) get remain asset\n" +
                        "9) get symbol\n" +
                        "10) get customer today orders\n" +
                        "11) get open orders\n" +
                        "12) create order\n" +
                        "13) edit order\n" +
                        "14) delete order\n" +
                        "15) get order list\n" +
                        "16) get account transactions\n" +
                        "17) get ligth symbol info and queue\n" +
                        "18) get etf nav info\n" +
                        "19) get ind inst trade\n" +
                        "20) get symbol fundamental info\n" +
                        "21) get stock price\n" +
                        "22) get price history\n" +
                        "23) send forget password request\n" +
                        "24) verify reset forgoten password code response body\n" +
                        "25) reset password\n" +
                        "26) resend otp\n" +
                        "27) get change broker requests\n" +
                        "28) send change broker request\n" +
                        "29) delete change broker request\n" +
                        "0) exit\n" +
                        "please enter your command number>");
                id = reader.readLine();
                if (id == null) {
                    return;
                }
                // Strip leading and trailing whitespace code points
                int start = 0;
                // Trimming walks code points rather than chars, so a surrogate pair counts as one
                // unit; for example "  12\t" gives start 2 and end 4, which parses to 12.
                int end = id.length();
                while (start < end) {
                    int codePoint = id.codePointAt(start);
                    if (!Character.isWhitespace(codePoint)) {
                        break;
                    }
                    start += Character.charCount(codePoint);
                }
                // This loop stops at start, so a line of only whitespace becomes an empty string,
                // which parseInt rejects with a NumberFormatException that the catch below prints.
                while (end > start) {
                    int codePoint = Character.codePointBefore(id, end);
                    if (!Character.isWhitespace(codePoint)) {
                        break;
                    }
                    end -= Character.charCount(codePoint);
                }
                // Input such as "abc" or "1a" also throws NumberFormatException here, and the menu
                // appears again after the sleep.
                userInput = Integer.parseInt(id.substring(start, end));
                switch (userInput) {
                    case 0:
                        System.out.println("GoodBye!!!");
                        // Ends the JVM at once with status 0, so the loop never finishes on its
                        // own and the reader is never closed.
                        System.exit(0);
                        break;
                    case 1:
                        // The captcha is requested first, the typed text is read from the next
                        // line, and the login is sent with a fixed username and password plus that
                        // text.
                        client.fetchLatest(captchaIdResponseListener);
                        System.out.println("enter captcha:");
                        id = reader.readLine();
                        LoginRequest loginRequest = new LoginRequest("0000000000",
                                "YOUR_PASSWORD", id);
                        client.login(loginRequest, new CookieLoginListener(client));
                        break;
                    case 2:
                        // A null from readAuthCookie reaches setCookie unchanged, and the success
                        // message prints either way.
                        Cookie cookie = readAuthCookie();
                        client.setCookie(cookie);
                        System.out.println("cookie set successfully");
                        break;
                    case 3:
                        client.fetchSummary(new PortfolioCallback());
                        break;

                    case 4:
                        client.fetchInfo(new AccountingCallback());
                        break;

                    case 5:
                        client.fetchUnits(new ClientAlertCallback());
                        break;

                    case 6:
                        client.fetchCharges(new TodayTradesCallback());
                        break;

                    case 7:
                        client.fetchPrices(new TodayAccountsCallback());
                        break;

                    case 8:
                        client.fetchByCode("IRO1SAHD0001",
                                new RemainAssetCallback());
                        break;

                    case 9:
                        client.fetchAll("موج", new SymbolCallback());
                        break;

                    case 10:
                        client.fetchSettings(new TodayOrdersCallback());
                        break;

                    case 11:
                        client.fetchByName(null, new OpenOrdersCallback());
                        break;

                    case 12:
                        client.createOrder(
                                new BuyOrderRequest("IRO1SAHD0001", "86", 400L,
                                        13480L), new CreateOrderCallback());
                        break;

                    case 13:
                        // Uses the fixed order id 3025011500025517, the same id that command 14
                        // passes as a string.
                        client.editOrder(new TimedEntry(3025011500025517L,
                                "IRO1SAHD0001", "86", 500L, 13480L), new EditOrderListener());
                        break;

                    case 14:
                        client.fetchByKeys("3025011500025517", new LoggingCallback());
                        break;

                    case 15:
                        // Dates are plain strings with no validation here, and the second one is
                        // not zero-padded; the trailing 0 and 20 repeat in commands 16 and 27.
                        client.getOrderList(
                                new OrderListRequest(
                                        "2024-12-19",
                                        "2025-1-19",
                                        0,
                                        20), new OrderListCallback());
                        break;
                    case 16:
                        client.getAccountTransactions(new AccountTransactionsRequest("2024-12-19",
                                "2025-1-19", "0", "1", 0, 20), new TransactionsCallback());
                        break;
                    case 17:
                        marketDataClient.getLightSymbolInfo("IRO3MPGZ0001",
                                new LightSymbolCallback());
                        break;
                    case 18:
                        marketDataClient.getEtfNavInfo("IRTKMOFD0001",
                                new EtfNavCallback());
                        break;
                    case 19:
                        marketDataClient.getIndInstTrade("IRTKMOFD0001",
                                new IndInstTradeCallback());
                        break;
                    case 20:
                        marketDataClient.getSymbolFundamentalInfo("IRTKMOFD0001",
                                new FundamentalCallback());
                        break;
                    case 21:
                        marketDataClient.getStockPrice(new String[]{"IRO1SAHD0001",
                                        "IRO3MPGZ0001", "IRO3SUGZ0001", "IRO1MNZN0001"},
                                new PrintingCallback());
                        break;
                    case 22:
                        marketDataClient.getPriceHistory("IRO1SAHD0001", 'D',
                                30, "candlestick", new PriceHistoryCallback());
                        break;
                    case 23:
                        // Starts the password reset: like login, it fetches a captcha and reads
                        // its text, and the request is kept in pendingLoginRequest for command 24.
                        client.fetchLatest(captchaIdResponseListener);
                        System.out.println("enter captcha:");
                        id = reader.readLine();
                        ForgetPasswordRequest request =
                                new ForgetPasswordRequest("0000000000",
                                        "", "", id);
                        // Stored before sending, so the value stays whatever the outcome of the
                        // send.
                        pendingLoginRequest = request;
                        client.sendForgetPassword(request, new ForgetPasswordCallback());
                        break;
                    case 24:
                        System.out.println("enter code:");
                        // The code is read and parsed before the null check below, so the user is
                        // prompted even without command 23, and non-numeric input throws
                        // NumberFormatException and skips the command.
                        int code = Integer.parseInt(reader.readLine());
                        ForgetPasswordRequest requestData = pendingLoginRequest;
                        if (requestData == null) {
                            System.out.println("run command 23 first");
                            break;
                        }
                        VerificationRequest verificationRequest =
                                new VerificationRequest(requestData.username, requestData.mobileNumber,
                                        requestData.captchaText, code, forgetPasswordId);
                        client.verifyResetCode(verificationRequest, new ApprovalCallback());
                        break;
                    case 25:
                        System.out.println("enter password:");
                        String password = reader.readLine();
                        System.out.println("confirm password:");
                        String confirmation = reader.readLine();
                        // The two passwords are not compared here; both go into the request as
                        // typed, together with the current resetPasswordToken.
                        client.resetPassword(new ResetPasswordRequest(resetPasswordToken,
                                password, confirmation), new PasswordChangeCallback());
                        break;
                    case 26:
                        // Sends a fixed purpose string and a fixed identifier, not
                        // forgetPasswordId or anything saved by commands 23 and 24.
                        client.resendOtp(new OtpRequest("ForgetPasswordBySMS",
                                        "00000000-0000-0000-0000-000000000000"),
                                new ResendOtpCallback());
                        break;

                    case 27:
                        client.getChangeBrokerRequests(new ChangeBrokerListRequest("2024-1-25",
                                "2025-1-25", "", 0, 20), new ChangeBrokerCallback());
                        break;

                    case 28:
                        client.sendChangeBrokerRequest(new SendBrokerRequest(2, "IRO1SSAP0001",
                                ""), new SendChangeBrokerCallback());
                        break;

                    case 29:
                        client.deleteChangeBrokerRequest(new RequestIdBody(72545L),
                                new DeleteChangeBrokerCallback());
                        break;
                    default:
                        System.out.println("unknown command");
                        break;
                }
            } catch (IOException | NumberFormatException ex) {
                // Only IOException and NumberFormatException are caught; any other runtime
                // exception from a command leaves runCommandLoop.
                System.out.println(ex);
            }
            try {
                // The pause follows every command, including unknown and failed ones; an interrupt
                // is printed and the loop goes on.
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

}

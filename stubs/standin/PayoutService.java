package standin;

/**
 * Stand-in for the payout (billing) service that pays coins out to a WeChat or Alipay account,
 * which is not rebuilt here: it pays nothing and answers "not paid". Each payout asked for is
 * recorded in {@link CallLog} as "PayoutService.withdraw" (way, coins).
 */
public class PayoutService {

    /**
     * Asks to pay the coins out to the user's account of that way; true when paid.
     */
    public static boolean withdraw(String way, long coins) {
        CallLog.record("PayoutService.withdraw", way, coins);
        return false;
    }
}

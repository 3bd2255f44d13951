// Stand-in for a price helper bundled with Play Billing (shrunk name
// com.android.billingclient.api.h0_2): a price amount as text with two decimals.
package com.android.billingclient.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class h0_2 {
    private h0_2() {
    }

    /** For example 59.999f gives "60.00" and 2.5f gives "2.50". */
    public static String b(float amount) {
        return b((double) amount);
    }

    public static String b(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

/*
 * Holds one string, looked up once from SecureStrings at class load.
 */
package app.util;

import app.crypto.SecureStrings;

public final class Constants {
    public static final String VALUE;

    static {
        VALUE = SecureStrings.lookup(108);
    }
}

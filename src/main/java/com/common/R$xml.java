/*
 * Maps two XML resource names to integer identifiers.
 */
package com.common;

public final class R$xml {
    public static final int file_paths = 2132082689;
    public static final int network_security_config = 2132082693;

    private R$xml() {
    }
}

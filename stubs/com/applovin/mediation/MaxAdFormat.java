// Stand-in for AppLovin MAX's MaxAdFormat (com.applovin.mediation).
package com.applovin.mediation;

/**
 * Only two formats exist here; the SDK defines more.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label='" + label + "'}";
    }
}

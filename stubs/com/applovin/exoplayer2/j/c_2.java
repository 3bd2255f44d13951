// Stand-in for an internal of AppLovin's bundled ExoPlayer (shrunk name com.applovin.exoplayer2.j.c_2,
// track selection): only the format-value ordering the app's SortComparator names.
package com.applovin.exoplayer2.j;

public final class c_2 {
    /** A format value that is not set (ExoPlayer's Format.NO_VALUE). */
    public static final int NO_VALUE = -1;

    private c_2() {}

    /** Orders two format values, an unset one first: -1 vs 5 is negative, 5 vs 3 is 2. */
    public static int c(Integer first, Integer second) {
        int a = first == null ? NO_VALUE : first;
        int b = second == null ? NO_VALUE : second;
        if (a == NO_VALUE) {
            return b == NO_VALUE ? 0 : -1;
        }
        return b == NO_VALUE ? 1 : a - b;
    }
}

// Stand-in for an ironSource SDK internal list adapter (shrunk name com.ironsource.x6_2): holds the
// item listener its click handler calls with the picked item.
package com.ironsource;

public class x6_2 {
    /** The listener told of a picked item, or null. */
    public a_2 i;

    public interface a_2 {
        void a(b_2 item);
    }

    /** One item of the list. */
    public static class b_2 {
    }
}

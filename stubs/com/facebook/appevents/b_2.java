// Stand-in for a Facebook SDK task (shrunk name com.facebook.appevents.b_2): kind 0 stores the
// analytics user id.
package com.facebook.appevents;

public final class b_2 implements Runnable {
    private final Object value;
    private final int kind;

    public b_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            d_2.set((String) value);
        }
    }
}

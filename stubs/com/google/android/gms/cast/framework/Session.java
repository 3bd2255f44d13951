// Stand-in for the Cast SDK's Session (com.google.android.gms.cast.framework): one connection to a
// route, with its id and state.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    private volatile boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}

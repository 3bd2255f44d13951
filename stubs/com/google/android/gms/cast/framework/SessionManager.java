// Stand-in for the Cast SDK's SessionManager (com.google.android.gms.cast.framework): starts a
// cast session when the stand-in device is picked in the route chooser and ends it on request,
// telling the listeners as the SDK does.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private final MediaRouter router;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;

    SessionManager(MediaRouter router) {
        this.router = router;
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null || !sessionClass.isAssignableFrom(CastSession.class)) {
            return;
        }
        SessionManagerListener<CastSession> castListener = (SessionManagerListener<CastSession>) listener;
        if (!listeners.contains(castListener)) {
            listeners.add(castListener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /**
     * Ends the current session. stopCasting also stops the media on the device; either way the
     * route is unselected, so the route button shows it is no longer casting.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        end(session);
        router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }

    /** A route was picked: a session with its device starts and is connected. */
    void onDeviceSelected(String deviceId, String friendlyName) {
        CastSession previous = current;
        if (previous != null) {
            end(previous);
        }
        CastSession session = new CastSession(UUID.randomUUID().toString(), new CastDevice(deviceId, friendlyName));
        current = session;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        session.setConnected(true);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    /** The route was left from outside (another route picked, or disconnect in the dialog). */
    void onDeviceUnselected() {
        CastSession session = current;
        if (session != null) {
            end(session);
        }
    }

    private void end(CastSession session) {
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        session.setConnected(false);
        current = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}

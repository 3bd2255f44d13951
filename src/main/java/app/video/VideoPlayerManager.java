package app.video;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The players in use, one per key (a screen's or a list row's): each key's manager knows the
 * player that plays for it, so a screen can pause, resume or release its players by key.
 */
public final class VideoPlayerManager {
    public static final Map<String, VideoPlayerManager> players = new LinkedHashMap<>();

    private StandardGSYVideoPlayer listener;

    /** The manager of key, made on first use. */
    public static synchronized VideoPlayerManager getPlayer(String key) {
        VideoPlayerManager manager = players.get(key);
        if (manager == null) {
            manager = new VideoPlayerManager();
            players.put(key, manager);
        }
        return manager;
    }

    /** The player playing for this key, null when none. */
    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(StandardGSYVideoPlayer player) {
        listener = player;
    }

    /** Releases the player of key (the manager stays). */
    public static synchronized void release(String key) {
        VideoPlayerManager manager = players.get(key);
        if (manager != null && manager.listener != null) {
            manager.listener.release();
            manager.listener = null;
        }
    }

    /** Releases every key's player. */
    public static synchronized void releaseAll() {
        for (String key : new ArrayList<>(players.keySet())) {
            release(key);
        }
    }
}

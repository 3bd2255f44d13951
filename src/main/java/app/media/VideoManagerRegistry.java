/*
 * Lets the local player screen reach VideoPlayerManager's players under its own names, with each
 * member handing straight to VideoPlayerManager.
 */
package app.media;

import app.video.VideoPlayerManager;

import java.util.Map;

/** VideoPlayerManager's keys under the names the local player screen uses. */
public final class VideoManagerRegistry {
    /**
     * Holds the same map object as VideoPlayerManager.players, so changes made through either name
     * show in both.
     */
    public static final Map<String, VideoPlayerManager> instances = VideoPlayerManager.players;

    private VideoManagerRegistry() {
    }

    public static VideoPlayerManager getManager(String key) {
        return VideoPlayerManager.getPlayer(key);
    }

    public static void releaseAll(String key) {
        VideoPlayerManager.release(key);
    }
}
